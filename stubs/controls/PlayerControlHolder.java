// Stand-in for a row of the control view's track lists (the automatic or "off" choice).
package controls;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

public class PlayerControlHolder extends RecyclerView.ViewHolder {
    public final StyledPlayerControlView controlView;

    public PlayerControlHolder(View itemView, StyledPlayerControlView controlView) {
        super(itemView);
        this.controlView = controlView;
    }
}
