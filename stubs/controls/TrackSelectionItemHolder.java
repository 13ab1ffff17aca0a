// Stand-in for a row of the control view's settings list: the adapter that bound it and the list
// that shows it.
package controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public class TrackSelectionItemHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;
    public RecyclerView.Adapter bindingAdapter;
    public OwnerRecyclerView ownerRecyclerView;

    public TrackSelectionItemHolder(View itemView, StyledPlayerControlView controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
