package app.favourite;

import android.view.View;

import z0.Z_2;

/**
 * View holder for a list row.
 */
public final class OptionViewHolder extends Z_2 {
    /**
     * Not set by the constructor, so it stays null until assigned.
     */
    public a1.s_2 holder;

    public OptionViewHolder(View itemView) {
        super(itemView);
    }
}
