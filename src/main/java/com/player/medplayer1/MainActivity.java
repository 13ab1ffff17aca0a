/*
 * The launcher screen. onCreate starts the ad SDK and runs the consent request with a dispatcher
 * that later also receives the privacy options form's result. It then lists the saved links read
 * from LinkListDatabase. The options menu holds one privacy item, whose visibility is read from
 * MobileAdsConsent when the menu is built; selecting it reopens the privacy options form.
 */
package com.player.medplayer1;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.medplayer1.Ads.AdUtils;

import java.util.ArrayList;
import java.util.List;

import app.favourite.ActionClickListener;
import app.favourite.ItemDispatcher;
import app.player.ActionHandler;

/**
 * The launcher: the saved links, an add button, the privacy policy link and the banner, which
 * shows once the consent step allows ads. The menu offers the privacy options when the consent
 * service requires them.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Menu.FIRST is the id of the only menu item, and onOptionsItemSelected matches on it.
     */
    private static final int PRIVACY_OPTIONS = Menu.FIRST;
    public LinearLayout bannerAdContainer;
    public MobileAdsConsent mobileAds;
    private ItemDispatcher consentDispatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bannerAdContainer = findViewById(R.id.bannerAdContainer);
        AdUtils.initSDK(this);
        mobileAds = new MobileAdsConsent(this);
        // Kept in a field so that the consent request and the later privacy form both report to
        // the same ActionHandler kind 0.
        consentDispatcher = new ItemDispatcher(new ActionHandler(this, 0));
        mobileAds.gatherConsent(this, consentDispatcher::dispatch);

        // Titles and urls come from two queries in the same row order, as Linklist expects.
        LinkListDatabase db = new LinkListDatabase(this);
        List<String> title = column(db.getTitles());
        List<String> url = column(db.getUrls());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new Linklist(url, title, this));

        findViewById(R.id.add).setOnClickListener(v -> startActivity(new Intent(this, AddLink.class)));
        findViewById(R.id.privacy).setOnClickListener(new ActionClickListener(this, 0));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Visible only when the stored privacy options value is REQUIRED; any other value, or
        // none, hides it.
        menu.add(Menu.NONE, PRIVACY_OPTIONS, Menu.NONE, R.string.privacy_options)
                .setVisible(mobileAds.isPrivacyOptionsRequired());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == PRIVACY_OPTIONS) {
            mobileAds.consent.showPrivacyOptionsForm(this, consentDispatcher::dispatch);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reads column 0 of each row into a list, then closes the cursor. An empty cursor gives an
     * empty list. Example: rows news and sport give [news, sport].
     */
    private static List<String> column(Cursor cursor) {
        List<String> values = new ArrayList<>();
        while (cursor.moveToNext()) {
            values.add(cursor.getString(0));
        }
        cursor.close();
        return values;
    }
}
