/*
 * Handles taps on the Videoplayer controls by kind. Kind 0 opens the privacy policy page, 1
 * toggles fullscreen, 2 forwards to onControlButtonClick, and any other kind shows the quality
 * selector. The activity holds the state these actions share: isFullscreen for the current layout
 * and qualityDialog for the cached selector.
 */
package app.favourite;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer;

/**
 * Click behaviour for the Videoplayer activity's controls.
 */
public final class VideoPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Videoplayer videoPlayer;

    public VideoPlayerClickListener(Videoplayer videoPlayer, int kind) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
    }

    @Override
    public final void onClick(View v) {
        Videoplayer videoPlayer = this.videoPlayer;
        switch (kind) {
            case 0:
                try {
                    Uri uri = Uri.parse("https://docs.app.example/p/privacy-policy.html");
                    // If no installed app handles the VIEW intent, the catch below keeps the tap
                    // from crashing the activity.
                    videoPlayer.startActivity(new Intent("android.intent.action.VIEW", uri));
                } catch (ActivityNotFoundException e) {
                    // No app can view web links, so the user is told instead.
                    Toast.makeText(videoPlayer, "No app can open the privacy policy", Toast.LENGTH_SHORT).show();
                }
                return;
            case 1:
                {
                    // The flag is read before the toggle. False means entering fullscreen: sensor
                    // landscape and the info layout GONE. True restores portrait and VISIBLE.
                    boolean fullscreen = videoPlayer.isFullscreen;
                    // System UI is hidden both when entering and when leaving fullscreen, before
                    // the icon and orientation change.
                    videoPlayer.hideSystemUI();
                    if (!fullscreen) {
                        videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                        videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                        videoPlayer.infoLayout.setVisibility(View.GONE);
                    } else {
                        videoPlayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen));
                        videoPlayer.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        videoPlayer.infoLayout.setVisibility(View.VISIBLE);
                    }
                    // Inverting after the branch keeps the stored flag in step with the layout
                    // just applied; for example, false becomes true after entering landscape.
                    videoPlayer.isFullscreen ^= true;
                    return;
                }
            case 2:
                videoPlayer.onControlButtonClick();
                return;
            default:
                // Build the quality selector dialog once, then reuse it.
                if (videoPlayer.qualityDialog == null) {
                    // The track-selection dialog is tied to this activity's player and titled from
                    // the qualitySelector string; its listener gets the resource-backed name
                    // provider built here.
                    DefaultTrackNameProvider resourceProvider = new DefaultTrackNameProvider(videoPlayer.getResources());
                    TrackSelectionDialogBuilder dialogBuilder = new TrackSelectionDialogBuilder(videoPlayer, videoPlayer.getString(R.string.qualitySelector), videoPlayer.player);
                    dialogBuilder.listener = new QualitySelectorListener(0, videoPlayer, resourceProvider);
                    videoPlayer.qualityDialog = dialogBuilder.build();
                }
                // show() always finds a dialog here, since the branch above fills the cache when
                // it is empty.
                videoPlayer.qualityDialog.show();
        }
    }
}
