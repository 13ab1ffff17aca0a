// Stand-in for the builder of the media player's track-selection parameters, from a copy.
package trackselection;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Edits copies of a settings value's overrides, disabled track types and text flags, then builds a
 * new settings value from them.
 */
public class TrackSelectionSettingsBuilder {
    private final Map<Integer, Object> overrides;
    private final Set<Integer> disabledTypes;
    public int ignoredTextSelectionFlags;

    public TrackSelectionSettingsBuilder(TrackSelectionSettings settings) {
        overrides = new HashMap<>(settings.overrides);
        disabledTypes = new HashSet<>(settings.disabledTypes);
        ignoredTextSelectionFlags = settings.ignoredTextSelectionFlags;
    }

    public TrackSelectionSettingsBuilder clearOverridesOfType(int trackType) {
        overrides.remove(trackType);
        return this;
    }

    public TrackSelectionSettingsBuilder setTrackTypeDisabled(int trackType, boolean disabled) {
        if (disabled) {
            disabledTypes.add(trackType);
        } else {
            disabledTypes.remove(trackType);
        }
        return this;
    }

    public TrackSelectionSettings build() {
        return new TrackSelectionSettings(overrides, disabledTypes, ignoredTextSelectionFlags);
    }
}
