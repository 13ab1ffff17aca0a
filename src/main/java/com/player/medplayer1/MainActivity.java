package com.player.medplayer1;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.medplayer1.Ads.AdUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the saved links, an add button and the banner container.
 */
public class MainActivity extends AppCompatActivity {
    public static final int NO_FLAGS = 0;
    public LinearLayout bannerAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        AdUtils.initSDK(this);

        // Titles and urls come from two queries in the same row order, as Linklist expects.
        LinkListDatabase db = new LinkListDatabase(this);
        List<String> title = column(db.getdataurl());
        List<String> url = column(db.getdatathumb());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Linklist(url, title, this));

        findViewById(R.id.add).setOnClickListener(v -> startActivity(new Intent(this, AddLink.class)));
    }

    private static List<String> column(Cursor cursor) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}
