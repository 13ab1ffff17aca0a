/*
 * Tasks for the Videoplayer2 screen, chosen by kind. Kind 0 runs the activity's pending task, and
 * kind 1 or any higher kind tries to start playback. Two static flags guard the start,
 * AdUtils.isWatching and Videoplayer2.playbackStarted. It is skipped while isWatching is true and
 * happens only once while playbackStarted stays true. A start builds a media source from the
 * activity's videoUrl, binds the player to its view, prepares it with autoplay on and switches the
 * screen to its fullscreen look.
 */
package app.favourite;

import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.player.medplayer1.Ads.AdUtils;
import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer2;

import source.PlaybackSource;

/**
 * Runnable tasks for the Videoplayer2 activity, including starting playback.
 */
public final class PlaybackStartRunnable implements Runnable {
    public final int kind;
    public final Videoplayer2 videoPlayer;

    public PlaybackStartRunnable(Videoplayer2 videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void run() {
        Videoplayer2 videoPlayer = this.videoPlayer;
        switch (kind) {
            case 0:
                videoPlayer.runPendingTask();
                return;
            case 1:
                // playbackStarted is set before any other work, so any later run of this task, or
                // any other path that checks the flag, sees true and returns early.
                if (!AdUtils.isWatching && !Videoplayer2.playbackStarted) {
                    Videoplayer2.playbackStarted = true;
                    videoPlayer.progressView.setVisibility(View.GONE);
                    PlaybackSource mediaSource = videoPlayer.buildMediaSource(Uri.parse(videoPlayer.videoUrl));
                    videoPlayer.playerView.setPlayer(videoPlayer.player);
                    videoPlayer.playerView.setKeepScreenOn(true);
                    videoPlayer.playerView.requestFocus();
                    videoPlayer.player.setMediaSource(mediaSource);
                    // prepare() comes after setMediaSource because the player needs a source to
                    // load; setPlayWhenReady(true) below then starts playback once buffering
                    // allows.
                    videoPlayer.player.prepare();
                    videoPlayer.playerView.setVisibility(View.VISIBLE);
                    videoPlayer.progressView.setVisibility(View.GONE);
                    videoPlayer.player.setPlayWhenReady(true);
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                    // Unlike Videoplayer, starting here forces sensor landscape, matching the
                    // fullscreen-exit icon just set.
                    videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    // Hiding the info layout completes the fullscreen look without changing
                    // isFullscreen.
                    videoPlayer.infoLayout.setVisibility(View.GONE);
                }
                return;
            default:
                // Same start sequence as kind 1.
                if (!AdUtils.isWatching && !Videoplayer2.playbackStarted) {
                    Videoplayer2.playbackStarted = true;
                    videoPlayer.progressView.setVisibility(View.GONE);
                    PlaybackSource mediaSource = videoPlayer.buildMediaSource(Uri.parse(videoPlayer.videoUrl));
                    videoPlayer.playerView.setPlayer(videoPlayer.player);
                    videoPlayer.playerView.setKeepScreenOn(true);
                    videoPlayer.playerView.requestFocus();
                    videoPlayer.player.setMediaSource(mediaSource);
                    videoPlayer.player.prepare();
                    videoPlayer.playerView.setVisibility(View.VISIBLE);
                    videoPlayer.progressView.setVisibility(View.GONE);
                    videoPlayer.player.setPlayWhenReady(true);
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                    videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    videoPlayer.infoLayout.setVisibility(View.GONE);
                }
        }
    }
}
