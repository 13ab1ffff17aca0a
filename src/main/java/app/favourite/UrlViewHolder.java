/*
 * Holds one link row's view references, which start null and are assigned by UrlListAdapter right
 * after inflation rather than in the constructor.
 */
package app.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class UrlViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteButton;
    public LinearLayout cardLayout;
    public ImageView modifyButton;
    public TextView countView;
    public TextView titleView;

    public UrlViewHolder(View view) {
        super(view);
    }
}
