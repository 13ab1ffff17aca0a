/*
 * Task posted with a delay that re-hides the system bars in a Videoplayer activity; every kind
 * value ends in the same hideSystemUI call, so kind changes nothing about what runs.
 */
package app.favourite;

import com.player.medplayer1.Videoplayer;

/**
 * Re-applies immersive mode in the Videoplayer activity.
 */
public final class HideSystemUiRunnable implements Runnable {
    public final int kind;
    public final Videoplayer videoPlayer;

    public HideSystemUiRunnable(Videoplayer videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                videoPlayer.hideSystemUI();
                return;
            default:
                videoPlayer.hideSystemUI();
        }
    }
}
