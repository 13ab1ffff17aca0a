package app.favourite;

import android.view.View;

import com.player.medplayer1.Videoplayer2;

/**
 * The hide timer of Videoplayer2's controls: kind 0 hides the controls overlay, any other kind
 * the player's controller.
 */
public final class DelayedHideRunnable implements Runnable {
    public final Videoplayer2 videoPlayer;
    public final int kind;

    public DelayedHideRunnable(Videoplayer2 videoPlayer, int kind) {
        this.videoPlayer = videoPlayer;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                videoPlayer.controlsOverlay.setVisibility(View.GONE);
                return;
            default:
                videoPlayer.playerView.controller.hide();
        }
    }
}
