// Stand-in for the media player's control view (a renderer's UI, not rebuilt here): it tells its
// visibility listener when it shows or hides, holds the player (E0), the settings summaries (C),
// the settings popup (H) with its anchor (W), and the speed (D) and audio track (F) lists. It
// starts hidden.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import playback.PlayerInstance;
import r2.h_2;
import r2.r_2;

public class StyledPlayerControlView extends FrameLayout {
    public static class Settings {
        /** Row 0 the playback speed, row 1 the audio track. */
        public final String[] summaries = new String[2];
    }

    public PlayerInstance E0;
    public final Settings C = new Settings();
    public final PopupWindow H;
    public View W;
    public RecyclerView.Adapter D, F;
    h_2 visibilityListener;
    private final RecyclerView settingsList;

    public StyledPlayerControlView(Context context) {
        super(context);
        setVisibility(GONE);
        W = new View(context);
        addView(W, new LayoutParams(1, 1));
        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        H = new PopupWindow(settingsList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    public void show() {
        setShown(VISIBLE);
    }

    public void hide() {
        setShown(GONE);
    }

    /** Back to the state of new media: shown, with no settings popup. */
    public void reset() {
        H.dismiss();
        show();
    }

    private void setShown(int visibility) {
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (visibilityListener != null) {
                visibilityListener.h(visibility);
            }
        }
    }

    /** Shows the settings popup with the adapter's list at the anchor. */
    public void e(RecyclerView.Adapter adapter, View anchor) {
        settingsList.setAdapter(adapter);
        H.dismiss();
        H.showAsDropDown(anchor);
    }

    /** Opens the playback speed list at the settings anchor. */
    public static void a(StyledPlayerControlView view) {
        view.e(view.D, view.W);
    }

    /** Sets the player's playback speed and marks its row in the speed list as chosen. */
    public static void b(StyledPlayerControlView view, float speed) {
        if (view.E0 != null) {
            view.E0.setPlaybackSpeed(speed);
        }
        r_2 speeds = (r_2) view.D;
        for (int i = 0; i < speeds.e.length; i++) {
            if (speeds.e[i] == speed) speeds.f = i;
        }
    }
}
