// Stand-in for the media player's track-selection commands.
package playback;

import trackselection.TrackSelectionSettings;

public interface PlayerCommands {
    TrackSelectionSettings getTrackSelectionSettings();

    void setTrackSelectionSettings(TrackSelectionSettings settings);
}
