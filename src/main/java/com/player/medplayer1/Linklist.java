/*
 * Shows favourite links in a RecyclerView, one row per index of two parallel lists, url and title.
 * Each bound row shows its title and a number starting at one, and handles three clicks. Delete
 * removes the link from the database and from both lists. A tap on the row starts a player through
 * an implicit intent carrying the url. Edit opens Modifylink with the url and title. The lists are
 * kept by reference, not copied, so removals here also change the caller's lists. Every activity
 * launch goes through one static wrapper.
 */
package com.player.medplayer1;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import java.util.List;

public class Linklist extends RecyclerView.Adapter<Linklist.LinkHolder> {
    /**
     * Parallel lists: url.get(i) and title.get(i) describe the same favourite, so both must change
     * together.
     */
    List<String> url, title;
    Context context;
    /**
     * Set only when delete is clicked; each delete opens its own helper and closes it afterwards.
     */
    LinkListDatabase db;

    public Linklist(List<String> url, List<String> title, Context context) {
        this.url = url;
        this.context = context;
        this.title = title;
    }


    @Override
    public LinkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.urlbucket, parent, false);
        LinkHolder holder = new LinkHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final LinkHolder holder, final int position) {
        ads(position);
        // Numbers start at one, so position 0 shows 1.
        String count = String.valueOf(position + 1);
        holder.title.setText(title.get(position));
        holder.count.setText(count);
        // The bound position goes stale after removals, so read the current one on each click
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                // The database rows are removed by url before both in-memory lists are trimmed at
                // the same index.
                db = new LinkListDatabase(context);
                db.delete(url.get(current));
                db.close();
                title.remove(current);
                url.remove(current);
                // Example: with five links and a delete at index 2, the lists shrink to four, and
                // items 2 and 3 are bound again to show 3 and 4.
                notifyItemRemoved(current);
                // The rows below move up one place, so their shown numbers are bound again.
                notifyItemRangeChanged(current, url.size() - current);
            }
        });
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                // The title is only logged; sendcode reads the url from the list by position.
                sendcode(current, title.get(current));

            }
        });

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) return;
                // Modifylink receives the current url and title as bundle extras under the keys
                // url and title.
                Intent intent = new Intent(context, Modifylink.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", url.get(current));
                bundle.putString("title", title.get(current));
                intent.putExtras(bundle);
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the url list, so title must be at least as long or binding would
        // throw.
        return url.size();
    }


    /**
     * Holds a row's views, looked up once when the urlbucket layout is inflated.
     */
    public class LinkHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView count;
        ImageView edit, delete;
        LinearLayout card;

        public LinkHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            count = (TextView) itemView.findViewById(R.id.count);
            edit = (ImageView) itemView.findViewById(R.id.modify);
            delete = (ImageView) itemView.findViewById(R.id.delete);
            card = (LinearLayout) itemView.findViewById(R.id.card);
        }

    }

    private void sendcode(int position, String title) {
        // An implicit intent addressed by action string; the receiving activity gets the url plus
        // a fixed code extra.
        Intent intent = new Intent("com.black.blackplayer.Videoplayer");
        Log.d("position", "position" + title);
        intent.putExtra("url", url.get(position));
        intent.putExtra("code", "yp");
        safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context, intent);
    }

    private void ads(int i) {


    }

    /**
     * Logs the call, returns without starting anything when the intent is null, and otherwise
     * starts the activity on the given context.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context p0, Intent p1) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (p1 == null) {
            return;
        }
        p0.startActivity(p1);
    }
}
