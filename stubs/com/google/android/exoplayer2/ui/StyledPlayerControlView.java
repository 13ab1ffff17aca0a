// Stand-in for the media player's control view (a renderer's UI, not rebuilt here): it tells its
// visibility listener when it shows or hides, holds the player, the settings summaries, the
// settings popup with its anchor, and the speed and audio track lists. It starts hidden.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import playback.PlayerInstance;

public class StyledPlayerControlView extends FrameLayout {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public static class Settings {
        /** Row 0 the playback speed, row 1 the audio track. */
        public final String[] summaries = new String[2];
    }

    public PlayerInstance player;
    public final Settings settings = new Settings();
    public final PopupWindow settingsWindow;
    public View settingsButton;
    public RecyclerView.Adapter playbackSpeedAdapter, audioTrackSelectionAdapter;
    VisibilityListener visibilityListener;
    private final RecyclerView settingsList;

    public StyledPlayerControlView(Context context) {
        super(context);
        setVisibility(GONE);
        settingsButton = new View(context);
        addView(settingsButton, new LayoutParams(1, 1));
        settingsList = new RecyclerView(context);
        settingsList.setLayoutManager(new LinearLayoutManager(context));
        settingsWindow = new PopupWindow(settingsList, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
    }

    public void show() {
        setShown(VISIBLE);
    }

    public void hide() {
        setShown(GONE);
    }

    /** Back to the state of new media: shown, with no settings popup. */
    public void reset() {
        settingsWindow.dismiss();
        show();
    }

    private void setShown(int visibility) {
        if (getVisibility() != visibility) {
            setVisibility(visibility);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(visibility);
            }
        }
    }

    /** Shows the settings popup with the adapter's list at the anchor. */
    public void displaySettingsWindow(RecyclerView.Adapter adapter, View anchor) {
        settingsList.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor);
    }

    /** Opens the playback speed list at the settings anchor. */
    public static void openPlaybackSpeedList(StyledPlayerControlView view) {
        view.displaySettingsWindow(view.playbackSpeedAdapter, view.settingsButton);
    }

    /** Sets the player's playback speed and marks its row in the speed list as chosen. */
    public static void setPlaybackSpeed(StyledPlayerControlView view, float speed) {
        if (view.player != null) {
            view.player.setPlaybackSpeed(speed);
        }
        PlaybackSpeedAdapter speeds = (PlaybackSpeedAdapter) view.playbackSpeedAdapter;
        for (int i = 0; i < speeds.playbackSpeeds.length; i++) {
            if (speeds.playbackSpeeds[i] == speed) speeds.selectedIndex = i;
        }
    }
}
