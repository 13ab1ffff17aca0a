/*
 * Edit form for one saved link. onCreate fills the title and url inputs from the intent extras,
 * then wires LinkEditClickListener: kind 1 saves, kind 0 goes back and kind 2 handles clicks on
 * the title input. All three reach dbHelper and the inputs through this activity.
 */
package com.player.medplayer1;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.favourite.LinkEditClickListener;

/**
 * Edits the url of the saved link named by the "title" extra; the title itself stays fixed.
 */
public class Modifylink extends AppCompatActivity {
    public EditText titleInput, urlInput;
    public LinkListDatabase dbHelper;
    public Boolean isUpdated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifylink);
        dbHelper = new LinkListDatabase(this);
        titleInput = findViewById(R.id.edt_title);
        urlInput = findViewById(R.id.edt_url);
        // A missing extra leaves the input empty, because TextView shows null text as empty.
        titleInput.setText(getIntent().getStringExtra("title"));
        urlInput.setText(getIntent().getStringExtra("url"));
        findViewById(R.id.btn_save).setOnClickListener(new LinkEditClickListener(this, 1));
        findViewById(R.id.btn_back).setOnClickListener(new LinkEditClickListener(this, 0));
        titleInput.setOnClickListener(new LinkEditClickListener(this, 2));
    }
}
