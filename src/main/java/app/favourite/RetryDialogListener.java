/*
 * Dialog button handler for Videoplayer2: kind 0 asks the activity to retry loading, and any other
 * kind closes the activity with finish(). The dialog and the pressed button index are ignored, so
 * the result depends only on kind.
 */
package app.favourite;

import android.content.DialogInterface;

import com.player.medplayer1.Videoplayer2;

/**
 * Click behaviour for simple dialog buttons that retry a load or close the player.
 */
public final class RetryDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Videoplayer2 videoPlayer;

    public RetryDialogListener(Videoplayer2 videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Videoplayer2 videoPlayer = this.videoPlayer;
        switch (kind) {
            case 0:
                videoPlayer.retryLoad();
                return;
            default:
                videoPlayer.finish();
        }
    }
}
