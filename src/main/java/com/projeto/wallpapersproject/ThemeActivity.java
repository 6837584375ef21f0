/*
 * Shows one wallpaper full size and saves it as a PNG on request. onCreate reads a position from
 * the PATH_PICTURE string extra, looks that address up in MainActivity.link and has Picasso load
 * it into the view. save is a click handler that writes whatever bitmap the view currently holds
 * into the public Pictures directory and reports the outcome in a toast.
 */
package com.projeto.wallpapersproject;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ThemeActivity extends AppCompatActivity {

    private ImageView imageView;
    private String link;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        imageView = findViewById(R.id.imageView);
        // The extra must be decimal text within the bounds of MainActivity.link. A missing or
        // non-numeric extra makes parseInt throw.
        link = MainActivity.link[Integer.parseInt(getIntent().getStringExtra("PATH_PICTURE"))];
        Picasso.with(this).load(link).into(imageView);
    }

    public void save(View view) {
        BitmapDrawable picture = (BitmapDrawable) imageView.getDrawable();
        // The loading message stays unless a drawable is present, so a click before Picasso has
        // finished only shows that message and writes nothing.
        String message = getString(R.string.loading);
        if (picture != null) {
            // The file name is the last path segment of the address. For example, an address
            // ending in /3D.png is written to Pictures/3D.png, and an existing file of that name
            // is overwritten.
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new File(link).getName());
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                message = getString(R.string.saved, file);
            } catch (IOException e) {
                // Failures such as a missing directory or a missing permission are shown as the
                // exception's text in place of the saved message.
                message = e.toString();
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
