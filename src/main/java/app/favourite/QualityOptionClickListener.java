package app.favourite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlaybackSpeedAdapter;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.player.medplayer1.Videoplayer2;
import app.player.ActionHandler;

/**
 * Click behaviour when the user picks an entry in a selection list.
 */
public final class QualityOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final int index;

    public QualityOptionClickListener(RecyclerView.Adapter owner, int index, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // kind 0 needs owner to be a UrlListAdapter whose context is an ActionHandler targeting
        // Videoplayer2. Other kinds need a PlaybackSpeedAdapter owner. A mismatch throws ClassCastException.
        switch (kind) {
            case 0:
                UrlListAdapter adapter = (UrlListAdapter) owner;
                // The chosen index is stored in a static field before the player is told.
                Videoplayer2.selectedQualityIndex = index;
                adapter.notifyDataSetChanged();
                ActionHandler handler = (ActionHandler) adapter.context;
                ((Videoplayer2) handler.target).selectQuality(index);
                return;
            default:
                PlaybackSpeedAdapter qualityPicker = (PlaybackSpeedAdapter) owner;
                int previous = qualityPicker.selectedIndex;
                StyledPlayerControlView controlView = qualityPicker.controlView;
                // Picking the current entry again changes nothing but still dismisses the popup.
                if (index != previous) {
                    StyledPlayerControlView.setPlaybackSpeed(controlView, qualityPicker.playbackSpeeds[index]);
                }
                controlView.settingsWindow.dismiss();
        }
    }
}
