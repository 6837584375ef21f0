/*
 * Shows an about screen whose text is the about string resource filled in with the build's version
 * name.
 */
package com.projeto.wallpapersproject;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class InfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.about, BuildConfig.VERSION_NAME));
    }
}
