/*
 * The activity around the IFrame player. onCreate finds the views and wires the buttons:
 * ControlClickListener kinds 0 to 2 for close, play/pause and rewind, and ActionClickListener
 * kinds 0 to 2 for forward, repeat and pin. It attaches SeekBarController, sets the repeat and pin
 * tints, and then creates YoutubeIFrameAPI. PlayerTask objects posted on the main handler do the
 * deferred work at start, on pause and when focus returns.
 */
package com.player.medplayer1;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import app.favourite.ActionClickListener;
import app.favourite.ControlClickListener;
import app.favourite.PlayerTask;
import app.favourite.SeekBarController;

/**
 * Plays the YouTube video of the "url" extra in the IFrame player, with play/pause, 10 s back and
 * forward, repeat one, a pinnable overlay, a seek bar and close. Times are in seconds.
 */
public class YoutubePlayer extends AppCompatActivity {
    /**
     * Static, so the repeat choice carries over to the next YoutubePlayer in the same process.
     * onCreate tints the repeat button from it.
     */
    public static boolean repeatOne;
    public YoutubeIFrameAPI iFrameApi;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Whole seconds, as updateProgress formats them.
     */
    public int duration, position;
    public float buffered;
    public boolean seeking, overlayPinned, overlayAnimating, busy;
    public View controls, overlayView, loadingView;
    public ImageView playPauseButton, repeatButton;
    public SeekBar progressBar;
    private ImageView pinButton;
    private TextView timeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youtube_player);
        controls = findViewById(R.id.controls);
        overlayView = findViewById(R.id.overlay);
        loadingView = findViewById(R.id.loading);
        playPauseButton = findViewById(R.id.play_pause);
        repeatButton = findViewById(R.id.repeat);
        pinButton = findViewById(R.id.pin);
        progressBar = findViewById(R.id.seek);
        timeView = findViewById(R.id.time);

        findViewById(R.id.close).setOnClickListener(new ControlClickListener(this, 0));
        playPauseButton.setOnClickListener(new ControlClickListener(this, 1));
        findViewById(R.id.rewind).setOnClickListener(new ControlClickListener(this, 2));
        findViewById(R.id.forward).setOnClickListener(new ActionClickListener(this, 0));
        repeatButton.setOnClickListener(new ActionClickListener(this, 1));
        pinButton.setOnClickListener(new ActionClickListener(this, 2));
        progressBar.setOnSeekBarChangeListener(new SeekBarController(this));
        repeatButton.setColorFilter(Color.parseColor(repeatOne ? "#ffcdd2" : "#ffffff"));
        updateOverlay();

        // Created after every view is found, since the bridge's callbacks can start arriving once
        // the page loads.
        iFrameApi = new YoutubeIFrameAPI(this, (WebView) findViewById(R.id.web_view), getIntent().getStringExtra("url"));
        handler.post(new PlayerTask(this, 0));
    }

    /** The pin's tint shows it: pale red when pinned, white when not. */
    public void updateOverlay() {
        pinButton.setColorFilter(Color.parseColor(overlayPinned ? "#ffcdd2" : "#ffffff"));
    }

    public void updateProgress() {
        // Shows minutes and zero-padded seconds. Example: position 125 and duration 3600 give 2:05
        // / 60:00.
        timeView.setText(String.format(Locale.US, "%d:%02d / %d:%02d", position / 60, position % 60, duration / 60, duration % 60));
    }

    public void hideSystemUI() {
        // Sets only immersive sticky, hide navigation and fullscreen, leaving out the layout flags
        // that BasePlayerActivity adds.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            handler.post(new PlayerTask(this, 4));
        }
    }

    /** Leaving the screen pauses the video and covers it. */
    @Override
    protected void onPause() {
        // Posted, so the task runs after onPause has finished. It stays queued unless onDestroy
        // clears it first.
        handler.post(new PlayerTask(this, 1));
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Drops every task still queued, including a pending PlayerTask from onPause, so none runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
