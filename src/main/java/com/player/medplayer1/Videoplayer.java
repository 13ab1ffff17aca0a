/*
 * Single-stream player. onCreate sets up the shared views and player, parses the url extra,
 * installs VideoPlaybackRunnable kind 1 as the periodic update and wires the controls. It then
 * requests an interstitial, and PlayerAdListener leads from that to playback. The error dialog's
 * retry and close buttons go to DialogButtonListener kinds 0 and 1.
 */
package com.player.medplayer1;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.player.medplayer1.Ads.AdUtils;

import adcallbacks.PlayerAdListener;
import app.favourite.DialogButtonListener;
import app.favourite.LockToggleClickListener;
import app.favourite.PlayerEventHandler;
import app.favourite.ControllerVisibilityListener;
import app.favourite.VideoPlaybackRunnable;
import app.favourite.VideoPlayerClickListener;

/**
 * Plays the "url" extra after the ad step, with fullscreen, lock, quality and play/pause controls.
 */
public class Videoplayer extends BasePlayerActivity {
    /**
     * Static, so one value is shared by every Videoplayer instance. onCreate and retryLoad reset
     * it to false before playback starts again.
     */
    public static boolean playbackStarted;
    public Uri videoUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlayerContentView(R.layout.activity_videoplayer);
        videoUrl = getIntent().getStringExtra("url");
        videoUri = Uri.parse(videoUrl);
        updateRunnable = new VideoPlaybackRunnable(this, 1);
        player.addListener(new PlayerEventHandler(this, 2));
        playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this, 2));
        findViewById(R.id.privacy).setOnClickListener(new VideoPlayerClickListener(this, 0));
        fullscreenButton.setOnClickListener(new VideoPlayerClickListener(this, 1));
        findViewById(R.id.control).setOnClickListener(new VideoPlayerClickListener(this, 2));
        findViewById(R.id.quality).setOnClickListener(new VideoPlayerClickListener(this, 3));
        ImageView lock = findViewById(R.id.lock);
        lock.setOnClickListener(new LockToggleClickListener(this, lock, 2));

        playbackStarted = false;
        AdUtils.loadInterstitial(this, new PlayerAdListener(this));
    }

    public void errorDialog() {
        showErrorDialog(new DialogButtonListener(this, 0), new DialogButtonListener(this, 1));
    }

    public void retryLoad() {
        playbackStarted = false;
        // Runs at once on the calling thread instead of being posted.
        new VideoPlaybackRunnable(this, 0).run();
    }
}
