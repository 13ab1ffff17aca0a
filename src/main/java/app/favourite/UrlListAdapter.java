/*
 * Feeds a RecyclerView in one of two layouts chosen by mode. Mode 0 shows saved links with a
 * number, a title, and delete, play and edit buttons, and any other mode shows numbered option
 * tiles. The public context, titles and urls fields must be set before use, and urls gives the row
 * count in both modes. In mode 0, ItemActionListener reads and shrinks titles and urls together,
 * so the two lists must stay equal in length and order.
 */
package app.favourite;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer2;

import java.util.List;

import binding.ServerListBinding;

public final class UrlListAdapter extends RecyclerView.Adapter {

    /**
     * Zero selects the link rows, and every other value selects the option tiles, in both view
     * creation and binding.
     */
    public final int mode;

    public Object context;
    // Holds the title list in mode 0 and the hosting activity otherwise
    public Object titles;
    /**
     * Its size is the item count in every mode, and in mode 0 it is indexed in parallel with
     * titles.
     */
    public List urls;

    public UrlListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final int getItemCount() {
        // The default label shares case 0's branch, so each mode returns the url count.
        switch (mode) {
            default:
            case 0:
                return this.urls.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                UrlViewHolder urlViewHolder = (UrlViewHolder) viewHolder;
                // Numbers are 1-based, so position 0 shows "1".
                String valueOf = String.valueOf(position + 1);
                urlViewHolder.titleView.setText((CharSequence) ((List) this.titles).get(position));
                urlViewHolder.countView.setText(valueOf);
                // Each listener reads the holder's current position on click. Actions 0, 1 and 2
                // map to delete, play and edit in ItemActionListener.
                urlViewHolder.deleteButton.setOnClickListener(new ItemActionListener(this, urlViewHolder, 0));
                urlViewHolder.cardLayout.setOnClickListener(new ItemActionListener(this, urlViewHolder, 1));
                urlViewHolder.modifyButton.setOnClickListener(new ItemActionListener(this, urlViewHolder, 2));
                return;
            default:
                OptionViewHolder optionViewHolder = (OptionViewHolder) viewHolder;
                int number = position + 1;
                // The static selection is compared on every bind, so a recycled tile always gets
                // one drawable or the other and never keeps a stale highlight.
                if (Videoplayer2.selectedPosition == position) {
                    optionViewHolder.binding.layout.setBackground(ContextCompat.getDrawable((Activity) this.titles, R.drawable.selected));
                } else {
                    optionViewHolder.binding.layout.setBackground(ContextCompat.getDrawable((Activity) this.titles, R.drawable.unselected));
                }
                optionViewHolder.binding.label.setText("" + number);
                // The position is captured at bind time here, unlike the link rows, which read it
                // from the holder on each click.
                optionViewHolder.binding.layout.setOnClickListener(new QualityOptionClickListener(this, position, 0));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        switch (mode) {
            case 0: {
                // Inflated without attaching to the parent, since RecyclerView adds the view
                // itself.
                View inflate = LayoutInflater.from((Context) this.context).inflate(R.layout.urlbucket, viewGroup, false);
                UrlViewHolder urlViewHolder = new UrlViewHolder(inflate);
                urlViewHolder.titleView = (TextView) inflate.findViewById(R.id.title);
                urlViewHolder.countView = (TextView) inflate.findViewById(R.id.count);
                urlViewHolder.modifyButton = (ImageView) inflate.findViewById(R.id.modify);
                urlViewHolder.deleteButton = (ImageView) inflate.findViewById(R.id.delete);
                urlViewHolder.cardLayout = (LinearLayout) inflate.findViewById(R.id.card);
                return urlViewHolder;
            }
            default: {
                // Other modes inflate through the activity held in titles, and the cast on the
                // next line requires the layout's root to be a RelativeLayout.
                View inflate = ((Activity) this.titles).getLayoutInflater().inflate(R.layout.server_list, viewGroup, false);
                RelativeLayout layout = (RelativeLayout) inflate;
                View view = null;
                if (inflate instanceof ViewGroup) {
                    ViewGroup group = (ViewGroup) inflate;
                    int childCount = group.getChildCount();
                    // Only the root's children and their descendants are searched, not the root
                    // itself, and the first match wins.
                    for (int index = 0; index < childCount; index++) {
                        View findViewById = group.getChildAt(index).findViewById(R.id.txt);
                        if (findViewById != null) {
                            view = findViewById;
                            break;
                        }
                    }
                }
                TextView textView = (TextView) view;
                if (textView != null) {
                    ServerListBinding binding = new ServerListBinding(layout, layout, textView);
                    OptionViewHolder optionViewHolder = new OptionViewHolder(layout);
                    optionViewHolder.binding = binding;
                    return optionViewHolder;
                }
                // A layout without the txt view fails here, and the message names the missing
                // resource ID.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.txt)));
            }
        }
    }
}
