// Stand-in for the media player's track-selection parameters: overrides by track type (1 audio,
// 2 video, 3 text), the disabled types and the text selection flags to ignore.
package trackselection;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class TrackSelectionSettings {
    public final Map<Integer, Object> overrides;
    public final Set<Integer> disabledTypes;
    public final int ignoredTextSelectionFlags;

    public TrackSelectionSettings(Map<Integer, Object> overrides, Set<Integer> disabledTypes, int ignoredTextSelectionFlags) {
        this.overrides = Collections.unmodifiableMap(overrides);
        this.disabledTypes = Collections.unmodifiableSet(disabledTypes);
        this.ignoredTextSelectionFlags = ignoredTextSelectionFlags;
    }
}
