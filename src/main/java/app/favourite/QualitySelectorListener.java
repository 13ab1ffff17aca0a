/*
 * Applies the result of the track selection dialog to Videoplayer's player. The player's current
 * track selection settings are copied, every override on video tracks is cleared, video is turned
 * off or on by the dialog's flag, and the result replaces the old settings. When video stays on, a
 * short toast shows a track name.
 */
package app.favourite;

import android.widget.Toast;

import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;
import com.player.medplayer1.Videoplayer;

import playback.PlayerInstance;
import trackselection.TrackSelectionSettingsBuilder;

/**
 * Applies the quality dialog's choice to the video tracks (type 2) of Videoplayer's player: the
 * automatic selection, or no video.
 */
public final class QualitySelectorListener implements TrackSelectionDialogBuilder.Listener {
    public final int kind;
    public final Videoplayer videoPlayer;
    public final DefaultTrackNameProvider trackNames;

    public QualitySelectorListener(int kind, Videoplayer videoPlayer, DefaultTrackNameProvider trackNames) {
        this.kind = kind;
        this.videoPlayer = videoPlayer;
        this.trackNames = trackNames;
    }

    @Override
    public final void onTracksSelected(boolean isDisabled) {
        PlayerInstance player = videoPlayer.player;
        // Clearing the video overrides first means an earlier pick made through an override can't
        // outlive this choice. Other track types keep their settings, because the builder starts
        // from the current ones.
        player.setTrackSelectionSettings(new TrackSelectionSettingsBuilder(player.getTrackSelectionSettings())
                .clearOverridesOfType(2)
                .setTrackTypeDisabled(2, isDisabled)
                .build());
        if (!isDisabled) {
            Toast.makeText(videoPlayer, trackNames.getTrackName(null), Toast.LENGTH_SHORT).show();
        }
    }
}
