/*
 * Multi-stream player. onCreate reads the url and name lists, selects stream 0, and wires eight
 * control buttons and two locks. It prepares stream 0 before requesting the interstitial, whose
 * outcome goes to PlayerCallbackListener. onStreamsExhausted stores where a retry starts, and the
 * retry dialog leads to retryLoad. A pick in the quality dialog ends in selectQuality.
 */
package com.player.medplayer1;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.player.medplayer1.Ads.AdUtils;

import java.util.List;

import app.favourite.HideUiTask;
import app.favourite.LockToggleClickListener;
import app.favourite.PlaybackStartRunnable;
import app.favourite.PlayerCallbackListener;
import app.favourite.PlayerControlClickListener;
import app.favourite.PlayerEventHandler;
import app.favourite.RetryDialogListener;
import app.favourite.ControllerVisibilityListener;
import app.favourite.UrlListAdapter;
import app.player.ActionHandler;

/**
 * Plays a list of streams (extras "urls" and "names") after the ad step. With several streams a
 * failing one hands over to the next; when none is left, or the only one fails, a dialog offers
 * to retry. The quality list picks a stream.
 */
public class Videoplayer2 extends BasePlayerActivity {
    /**
     * Static fields outlive this instance and are shared with any other. onCreate resets
     * streamIndex, selectedPosition and playbackStarted, while adDismissed and
     * selectedQualityIndex keep their last values.
     */
    public static boolean playbackStarted, adDismissed;
    public static int selectedQualityIndex, selectedPosition, streamIndex;
    /**
     * Parallel lists: the name at an index labels the url at the same index, so streamNames needs
     * at least as many entries as streamUrls.
     */
    public List<String> streamUrls, streamNames;
    public View controlsView, controlsOverlay;
    public boolean isContentLoaded, isReady;
    private TextView titleView;
    private int retryIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlayerContentView(R.layout.activity_videoplayer2);
        controlsView = findViewById(R.id.controls);
        controlsOverlay = findViewById(R.id.controls_overlay);
        titleView = findViewById(R.id.stream_title);
        streamUrls = getIntent().getStringArrayListExtra("urls");
        streamNames = getIntent().getStringArrayListExtra("names");
        streamIndex = 0;
        // Both lists must be non-empty. This sets videoUrl, which the media source built further
        // down reads, so it must stay ahead of that step.
        showStream(streamUrls.get(0), 0, streamNames.get(0));
        updateRunnable = new PlaybackStartRunnable(this, 0);
        // Kind 0 is chosen for two or more urls, kind 1 for exactly one.
        player.addListener(new PlayerEventHandler(this, streamUrls.size() > 1 ? 0 : 1));
        playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this, 0));
        int[] controls = {R.id.quality, R.id.privacy, R.id.fullscreen, R.id.control,
                R.id.quality_overlay, R.id.privacy_overlay, R.id.fullscreen_overlay, R.id.control_overlay};
        // The kind is the button's index in controls: 0 to 3 are the quality, privacy, fullscreen
        // and control buttons, and 4 to 7 are their overlay copies.
        for (int kind = 0; kind < controls.length; kind++) {
            findViewById(controls[kind]).setOnClickListener(new PlayerControlClickListener(this, kind));
        }
        ImageView lock = findViewById(R.id.lock);
        lock.setOnClickListener(new LockToggleClickListener(this, lock, 0));
        ImageView lockOverlay = findViewById(R.id.lock_overlay);
        lockOverlay.setOnClickListener(new LockToggleClickListener(this, lockOverlay, 1));

        // The first stream loads during the ad step: a loaded ad resumes it, else it is rebuilt.
        player.setMediaSource(buildMediaSource(Uri.parse(videoUrl)));
        player.prepare();
        playbackStarted = false;
        AdUtils.loadInterstitial(this, new AdUtils.LoadCallBack() {
            @Override
            public void onLoad() {
                new PlayerCallbackListener(Videoplayer2.this, 0).onComplete();
            }

            @Override
            public void onFail() {
                new PlayerCallbackListener(Videoplayer2.this, 1).onComplete();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Posted instead of run inline, so the UI is hidden after the focus change has been
        // handled.
        if (hasFocus) {
            handler.post(new HideUiTask(this, 0));
        }
    }

    private void showStream(String url, int index, String name) {
        videoUrl = url;
        selectedPosition = index;
        titleView.setText(name);
    }

    /**
     * Updates the title and videoUrl first, then replaces the media source, prepares it and asks
     * the player to play as soon as it is ready.
     */
    public void playStream(String url, int index, String name) {
        showStream(url, index, name);
        player.setMediaSource(buildMediaSource(Uri.parse(url)));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    /** Every stream failed: the retry dialog starts over from startIndex. */
    public void onStreamsExhausted(int startIndex) {
        // retryIndex stays 0 until this runs, so a retry with no earlier call starts from the
        // first stream.
        retryIndex = startIndex;
        errorDialog();
    }

    public void errorDialog() {
        showErrorDialog(new RetryDialogListener(this, 0), new RetryDialogListener(this, 1));
    }

    public void retryLoad() {
        streamIndex = retryIndex;
        showStream(streamUrls.get(streamIndex), streamIndex, streamNames.get(streamIndex));
        playbackStarted = false;
        new PlaybackStartRunnable(this, 1).run();
    }

    public void resumePlayback(int positionMs) {
        player.seekTo(positionMs);
        player.setPlayWhenReady(true);
    }

    /** Content counts as loaded from the first update while playing. */
    @Override
    public void runPendingTask() {
        isContentLoaded = true;
        super.runPendingTask();
    }

    /** Locked, the controls hide and the controller no longer brings the overlay back. */
    public void applyLock(boolean locked) {
        // INVISIBLE hides the controls but keeps their space in the layout. Listener kind 1 only
        // schedules the controller hide and leaves the overlay gone; kind 0, set on unlock, makes
        // the overlay follow the controller again.
        controlsView.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        controlsOverlay.setVisibility(View.GONE);
        playerView.setControllerVisibilityListener(new ControllerVisibilityListener(this, locked ? 1 : 0));
    }

    /** The numbered list of the streams, the playing one highlighted. */
    public void buildQualityDialog() {
        // Each call builds a new dialog and stores it in qualityDialog, which selectQuality
        // dismisses, so this must have run before selectQuality.
        UrlListAdapter adapter = new UrlListAdapter(1);
        adapter.context = new ActionHandler(this, 0);
        adapter.titles = this;
        adapter.urls = streamUrls;
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        qualityDialog = new AlertDialog.Builder(this).setTitle(R.string.qualitySelector).setView(list).create();
    }

    public void selectQuality(int index) {
        qualityDialog.dismiss();
        // index must be valid in both lists. Example: index 2 closes the dialog, stores 2 in
        // streamIndex and plays streamUrls[2] titled streamNames[2].
        streamIndex = index;
        playStream(streamUrls.get(index), index, streamNames.get(index));
    }
}
