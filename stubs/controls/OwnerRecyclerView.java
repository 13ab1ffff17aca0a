// Stand-in for the settings list of the control view: getAdapterPositionInRecyclerView gives a row's position in this list, or
// -1 when the row is not one of its children.
package controls;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class OwnerRecyclerView extends RecyclerView {
    public OwnerRecyclerView(Context context) {
        super(context);
    }

    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return getChildAdapterPosition(holder.itemView);
    }
}
