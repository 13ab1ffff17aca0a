/*
 * Form for a new link. onCreate opens the link database and finds both inputs before it wires the
 * buttons. AddLinkClickListener kind 1 saves from those fields, and kind 0 is the back button.
 */
package com.player.medplayer1;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.favourite.AddLinkClickListener;

/**
 * Form for a new saved link: title and url, saved through AddLinkClickListener.
 */
public class AddLink extends AppCompatActivity {
    public String title, url;
    public EditText titleInput, urlInput;
    public LinkListDatabase dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_link);
        dbHelper = new LinkListDatabase(this);
        titleInput = findViewById(R.id.edt_title);
        urlInput = findViewById(R.id.edt_url);
        // Both buttons use one listener class and differ only by kind.
        findViewById(R.id.btn_save).setOnClickListener(new AddLinkClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new AddLinkClickListener(this, 0));
    }
}
