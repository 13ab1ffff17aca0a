/*
 * Tasks for the Videoplayer screen, chosen by kind: kind 0 starts playback once, and every other
 * kind runs the activity's pending task. The start is skipped while AdUtils.isWatching is true or
 * once the static Videoplayer.playbackStarted flag is set. Otherwise it builds a media source from
 * videoUrl, binds and prepares the player with autoplay on, and swaps the progress view for the
 * player view.
 */
package app.favourite;

import android.net.Uri;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.player.medplayer1.Ads.AdUtils;
import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer;

import source.PlaybackSource;

/**
 * Runnable tasks for the Videoplayer activity, including starting playback.
 */
public final class VideoPlaybackRunnable implements Runnable {
    public final int kind;
    public final Videoplayer videoPlayer;

    public VideoPlaybackRunnable(Videoplayer videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void run() {
        Videoplayer videoPlayer = this.videoPlayer;
        switch (kind) {
            case 0:
                if (!AdUtils.isWatching && !Videoplayer.playbackStarted) {
                    // Set first so that any later run finds the flag true and leaves the running
                    // player alone.
                    Videoplayer.playbackStarted = true;
                    videoPlayer.progressView.setVisibility(View.GONE);
                    PlaybackSource mediaSource = videoPlayer.buildMediaSource(Uri.parse(videoPlayer.videoUrl));
                    // The view is bound to the player before the player receives the source.
                    videoPlayer.playerView.setPlayer(videoPlayer.player);
                    videoPlayer.playerView.setKeepScreenOn(true);
                    videoPlayer.playerView.requestFocus();
                    videoPlayer.player.setMediaSource(mediaSource);
                    videoPlayer.player.prepare();
                    videoPlayer.playerView.setVisibility(View.VISIBLE);
                    videoPlayer.progressView.setVisibility(View.GONE);
                    videoPlayer.player.setPlayWhenReady(true);
                    // The exit-fullscreen icon and the hidden info layout give the fullscreen
                    // look, but orientation and isFullscreen are left unchanged.
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                    videoPlayer.infoLayout.setVisibility(View.GONE);
                }
                return;
            default:
                videoPlayer.runPendingTask();
        }
    }
}
