/*
 * Handles taps on the Videoplayer2 controls, with kinds paired to the same action. Kinds 0 and 4
 * open the quality dialog, 1 and 5 open the privacy policy page, 2 and 6 toggle fullscreen, and 3
 * or any kind above 6 forward to onControlButtonClick. The activity holds the state:
 * isContentLoaded gates the quality dialog, qualityDialog caches the built dialog, and
 * isFullscreen records which of the two screen layouts is showing.
 */
package app.favourite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer2;

/**
 * Click behaviour for the Videoplayer2 activity's controls.
 */
public final class PlayerControlClickListener implements View.OnClickListener {
    public final int kind;
    public final Videoplayer2 videoPlayer;

    public PlayerControlClickListener(Videoplayer2 videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onClick(View v) {
        Videoplayer2 videoPlayer = this.videoPlayer;
        switch (kind) {
            case 0:
                // Before content has loaded, the dialog is neither built nor shown; the toast asks
                // the user to wait, and a later tap tries again.
                if (videoPlayer.isContentLoaded) {
                    // The dialog is built on first use and kept in qualityDialog, so later taps
                    // reuse the same instance; buildQualityDialog has to set qualityDialog, since
                    // show() is called on it right after.
                    if (videoPlayer.qualityDialog == null) {
                        videoPlayer.buildQualityDialog();
                    }
                    videoPlayer.qualityDialog.show();
                } else {
                    Toast.makeText(videoPlayer, "Content Loading Please Wait", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                try {
                    Uri uri = Uri.parse("https://docs.app.example/p/privacy-policy.html");
                    // The VIEW action with an https URI lets the system pick a browser or other
                    // app to show the page.
                    videoPlayer.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No app can view web links, so the user is told instead.
                    Toast.makeText(videoPlayer, "No app can open the privacy policy", Toast.LENGTH_SHORT).show();
                }
                return;
            case 2:
                // Entering fullscreen uses sensor landscape and hides the info layout. Leaving
                // restores portrait and shows it. System UI is hidden either way.
                if (!videoPlayer.isFullscreen) {
                    videoPlayer.hideSystemUI();
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                    videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    videoPlayer.infoLayout.setVisibility(View.GONE);
                } else {
                    videoPlayer.hideSystemUI();
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen));
                    videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    videoPlayer.infoLayout.setVisibility(View.VISIBLE);
                }
                // XOR with true inverts the flag, so after entering fullscreen it reads true and
                // the next tap takes the restoring branch.
                videoPlayer.isFullscreen ^= true;
                return;
            case 3:
                // The tapped view is not passed on; the activity's onControlButtonClick decides
                // what the control does.
                videoPlayer.onControlButtonClick();
                return;
            case 4:
                // Same lazy, load-gated quality dialog as kind 0.
                if (videoPlayer.isContentLoaded) {
                    if (videoPlayer.qualityDialog == null) {
                        videoPlayer.buildQualityDialog();
                    }
                    videoPlayer.qualityDialog.show();
                } else {
                    Toast.makeText(videoPlayer, "Content Loading Please Wait", Toast.LENGTH_SHORT).show();
                }
                return;
            case 5:
                try {
                    Uri uri = Uri.parse("https://docs.app.example/p/privacy-policy.html");
                    videoPlayer.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No app can view web links, so the user is told instead.
                    Toast.makeText(videoPlayer, "No app can open the privacy policy", Toast.LENGTH_SHORT).show();
                }
                return;
            case 6:
                // Same toggle as kind 2: false enters sensor landscape with the info layout GONE,
                // and true returns to portrait with it VISIBLE.
                if (!videoPlayer.isFullscreen) {
                    videoPlayer.hideSystemUI();
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                    videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    videoPlayer.infoLayout.setVisibility(View.GONE);
                } else {
                    videoPlayer.hideSystemUI();
                    videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen));
                    videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    videoPlayer.infoLayout.setVisibility(View.VISIBLE);
                }
                // Flipped only after the branch, because the branch reads the old value.
                videoPlayer.isFullscreen ^= true;
                return;
            default:
                videoPlayer.onControlButtonClick();
        }
    }
}
