/*
 * The base that both video player screens share. A subclass calls setPlayerContentView from
 * onCreate to inflate its layout, find the common views and create the player. It then sets
 * updateRunnable, which runPendingTask keeps requeuing through scheduleUpdates. That gives a
 * one-second loop on the main-thread handler, which onDestroy clears before stopping the player.
 */
package com.player.medplayer1;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import playback.PlayerInstance;
import source.PlaybackSource;

/**
 * What the two video players share: the player with its view, the screen's views, and the update
 * that runs every second while the player plays.
 */
public abstract class BasePlayerActivity extends AppCompatActivity {
    public PlayerInstance player;
    public StyledPlayerView playerView;
    public View progressView, placeholderView, loadingView, overlayView, infoLayout;
    public ImageView fullscreenButton;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable updateRunnable;
    public String videoUrl;
    public boolean isFullscreen, isLocked;
    public Dialog qualityDialog;

    /**
     * Must run before anything touches playerView or player, both of which stay null until here.
     * The layout passed in is expected to contain every id looked up below.
     */
    protected void setPlayerContentView(int layout) {
        setContentView(layout);
        playerView = findViewById(R.id.player_view);
        progressView = findViewById(R.id.progress);
        placeholderView = findViewById(R.id.placeholder);
        loadingView = findViewById(R.id.loading);
        overlayView = findViewById(R.id.overlay);
        infoLayout = findViewById(R.id.info_layout);
        fullscreenButton = findViewById(R.id.fullscreen);
        player = new PlayerInstance(this);
    }

    public PlaybackSource buildMediaSource(Uri uri) {
        return new PlaybackSource(uri);
    }

    public void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    /**
     * Removing the pending post first keeps at most one copy of updateRunnable queued. Calling
     * this repeatedly restarts the one-second delay instead of stacking updates.
     */
    public void scheduleUpdates() {
        handler.removeCallbacks(updateRunnable);
        handler.postDelayed(updateRunnable, 1000);
    }

    /** The update while playing: keeps the loading view hidden and runs again a second later. */
    public void runPendingTask() {
        loadingView.setVisibility(View.GONE);
        scheduleUpdates();
    }

    /** The control button plays or pauses. */
    public void onControlButtonClick() {
        player.setPlayWhenReady(!player.getPlayWhenReady());
    }

    protected void showErrorDialog(DialogInterface.OnClickListener retry, DialogInterface.OnClickListener close) {
        // The dialog can't be cancelled, so it closes only through its retry or close button.
        new AlertDialog.Builder(this)
                .setTitle(R.string.error_title)
                .setMessage(R.string.error_message)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, retry)
                .setNegativeButton(R.string.close, close)
                .show();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every callback and message on this handler, so no queued update
        // runs against the stopped player.
        handler.removeCallbacksAndMessages(null);
        player.stop();
        super.onDestroy();
    }
}
