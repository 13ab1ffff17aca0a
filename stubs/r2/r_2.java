// Stand-in for the control view's playback speed list: the speeds (e), the one chosen (f) and the
// control view (g). A row's click goes to QualityOptionClickListener.
package r2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;

import app.favourite.QualityOptionClickListener;

public class r_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final float[] e;
    public int f;
    public final StyledPlayerControlView g;

    public r_2(StyledPlayerControlView g, float[] e, int f) {
        this.g = g;
        this.e = e;
        this.f = f;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(e[position] + "x");
        holder.itemView.setOnClickListener(new QualityOptionClickListener(this, position, 1));
    }

    @Override
    public int getItemCount() {
        return e.length;
    }
}
