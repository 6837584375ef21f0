/*
 * Turns single taps on a RecyclerView into item clicks. Every intercepted touch goes through a
 * GestureDetector, and a tap-up over a child reports that child and its adapter position to the
 * listener.
 */
package com.projeto.wallpapersproject;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener extends RecyclerView.SimpleOnItemTouchListener {

    public interface OnItemClickListener extends AdapterView.OnItemClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final GestureDetector gestureDetector;

    public RecyclerItemClickListener(Context context, RecyclerView recyclerView, OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    // getChildAdapterPosition can give NO_POSITION (-1) while adapter changes are
                    // pending, and the listener receives that value as is.
                    listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                // This result comes back out of onTouchEvent into onInterceptTouchEvent, so a tap
                // on a cell makes the RecyclerView intercept that event, and a tap on empty space
                // is left alone.
                return child != null;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        // Every touch the RecyclerView offers is fed to the detector, which needs the whole
        // down/up sequence to recognise a tap.
        return gestureDetector.onTouchEvent(e);
    }
}
