// Stand-in for the media player's track selection dialog builder: a dialog with the title whose
// choices are the automatic selection or no video; the choice goes to listener B.
package B2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.player.medplayer1.R;

import playback.PlayerInstance;

public class p_2 {
    public interface Listener {
        void onTracksSelected(boolean isDisabled);
    }

    public Listener B;
    private final Context context;
    private final CharSequence title;

    public p_2(Context context, CharSequence title, PlayerInstance player) {
        this.context = context;
        this.title = title;
    }

    public Dialog d() {
        CharSequence[] choices = {context.getString(R.string.exo_track_selection_auto), context.getString(R.string.exo_track_selection_none)};
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(choices, (dialog, which) -> B.onTracksSelected(which == 1))
                .create();
    }
}
