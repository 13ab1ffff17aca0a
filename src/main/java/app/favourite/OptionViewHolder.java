/*
 * Holds one RecyclerView row; the constructor only passes the view up and leaves the public
 * binding field null.
 */
package app.favourite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ServerListBinding;

/**
 * View holder for a list row.
 */
public final class OptionViewHolder extends RecyclerView.ViewHolder {
    public ServerListBinding binding;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
