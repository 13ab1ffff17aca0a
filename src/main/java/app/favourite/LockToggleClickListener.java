/*
 * Flips a player's lock state when the lock icon is tapped and updates the icon to match. The icon
 * is chosen from the state before the flip, then the flag is inverted and written back to the
 * activity. Kinds 0 and 1 expect a Videoplayer2 host and pass the new state to applyLock. Any
 * other kind expects a Videoplayer host and hides or shows two control rows itself.
 */
package app.favourite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer;
import com.player.medplayer1.Videoplayer2;

/**
 * Toggles the lock icon and notifies the host activity of the new state.
 */
public final class LockToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final AppCompatActivity activity;
    public final ImageView icon;

    public LockToggleClickListener(AppCompatActivity activity, ImageView icon, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.icon = icon;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Videoplayer2 videoPlayer = (Videoplayer2) activity;
                // Chosen from the old state. Unlocked (false) shows the closed lock, then the flag
                // becomes true and applyLock(true) runs. Locked (true) shows the open lock and
                // unlocks.
                icon.setImageDrawable(ContextCompat.getDrawable(videoPlayer.getApplicationContext(),
                        videoPlayer.isLocked ? R.drawable.ic_outline_lock_open : R.drawable.ic_baseline_lock));
                boolean locked = !videoPlayer.isLocked;
                videoPlayer.isLocked = locked;
                videoPlayer.applyLock(locked);
                return;
            case 1:
                Videoplayer2 videoPlayer2 = (Videoplayer2) activity;
                icon.setImageDrawable(ContextCompat.getDrawable(videoPlayer2.getApplicationContext(),
                        videoPlayer2.isLocked ? R.drawable.ic_outline_lock_open : R.drawable.ic_baseline_lock));
                boolean locked2 = !videoPlayer2.isLocked;
                videoPlayer2.isLocked = locked2;
                videoPlayer2.applyLock(locked2);
                return;
            default:
                Videoplayer videoPlayer3 = (Videoplayer) activity;
                icon.setImageDrawable(ContextCompat.getDrawable(videoPlayer3.getApplicationContext(),
                        videoPlayer3.isLocked ? R.drawable.ic_outline_lock_open : R.drawable.ic_baseline_lock));
                boolean locked3 = !videoPlayer3.isLocked;
                videoPlayer3.isLocked = locked3;
                // The default path changes only these two rows, unlike the Videoplayer2 paths,
                // which call applyLock instead.
                LinearLayout controls1 = videoPlayer3.findViewById(R.id.sec_controlvid1);
                LinearLayout controls2 = videoPlayer3.findViewById(R.id.sec_controlvid2);
                // Locking makes the rows INVISIBLE, which keeps their space in the layout;
                // unlocking makes them VISIBLE.
                int visibility = locked3 ? View.INVISIBLE : View.VISIBLE;
                controls1.setVisibility(visibility);
                controls2.setVisibility(visibility);
        }
    }
}
