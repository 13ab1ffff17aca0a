// Stand-in for the control view's playback speed list: the speeds, the one chosen and the control
// view. A row's click goes to QualityOptionClickListener.
package com.google.android.exoplayer2.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.favourite.QualityOptionClickListener;

public class PlaybackSpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final float[] playbackSpeeds;
    public int selectedIndex;
    public final StyledPlayerControlView controlView;

    public PlaybackSpeedAdapter(StyledPlayerControlView controlView, float[] playbackSpeeds, int selectedIndex) {
        this.controlView = controlView;
        this.playbackSpeeds = playbackSpeeds;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    /**
     * Shows only the speed as text, such as "1.5x"; the media player's own list also marks the row
     * at selectedIndex as chosen, which this stub never does.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(playbackSpeeds[position] + "x");
        holder.itemView.setOnClickListener(new QualityOptionClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return playbackSpeeds.length;
    }
}
