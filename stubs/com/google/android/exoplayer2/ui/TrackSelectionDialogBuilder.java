// Stand-in for the media player's track selection dialog builder: a dialog with the title whose
// choices are the automatic selection or no video; the choice goes to the listener.
package com.google.android.exoplayer2.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.player.medplayer1.R;

import playback.PlayerInstance;

public class TrackSelectionDialogBuilder {
    public interface Listener {
        void onTracksSelected(boolean isDisabled);
    }

    public Listener listener;
    private final Context context;
    private final CharSequence title;

    public TrackSelectionDialogBuilder(Context context, CharSequence title, PlayerInstance player) {
        this.context = context;
        this.title = title;
    }

    public Dialog build() {
        CharSequence[] choices = {context.getString(R.string.exo_track_selection_auto), context.getString(R.string.exo_track_selection_none)};
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(choices, (dialog, which) -> listener.onTracksSelected(which == 1))
                .create();
    }
}
