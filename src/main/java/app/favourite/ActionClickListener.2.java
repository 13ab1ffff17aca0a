package app.favourite;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.player.medplayer1.MainActivity;
import com.player.medplayer1.R;

import base.PlayerCommandAvailability;
import controls.OverflowMenuController;
import controls.PlayerControlHolder;
import controls.TrackSelectionItemHolder;
import playback.PlayerCommands;
import playback.PlayerInstance;
import recycler.RecyclerAdapter;
import trackselection.TrackSelectionSettings;
import trackselection.TrackSelectionSettingsBuilder;
import util.MathUtils;

/**
 * A single listener class for several unrelated click actions. The action value decides both the
 * branch and the runtime type target must have, so a mismatched pair throws ClassCastException on
 * click.
 */
public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (action) {
            case 0: {
                int i = MainActivity.NO_FLAGS;
                Context context = (MainActivity) obj;
                context.getClass();
                try {
                    // Opens the policy page through an ACTION_VIEW intent.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/p/privacy-policy.html")));
                    return;
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/p/privacy-policy.html")));
                    return;
                }
            }
            case 1:
                StyledPlayerControlView.a((StyledPlayerControlView) obj);
                return;
            case 2: {
                PlayerControlHolder playerControlHolder = (PlayerControlHolder) obj;
                StyledPlayerControlView styledPlayerControlView = playerControlHolder.controlView;
                PlayerInstance playerInstance = styledPlayerControlView.E0;
                // Settings are read and written only when command 29 is available. Otherwise the
                // click does nothing and nothing is dismissed.
                if (playerInstance != null && ((PlayerCommandAvailability) playerInstance).isCommandAvailable(29)) {
                    TrackSelectionSettings parameters = ((PlayerCommands) styledPlayerControlView.E0).getTrackSelectionSettings();
                    PlayerInstance player = styledPlayerControlView.E0;
                    int version = MathUtils.version;
                    parameters.getClass();
                    TrackSelectionSettingsBuilder builder = new TrackSelectionSettingsBuilder(parameters);
                    // Clears the type 1 overrides and re-enables that type. The summary is then
                    // set to the auto label to match.
                    builder.clearOverridesOfType(1);
                    builder.setTrackTypeDisabled(1, false);
                    TrackSelectionSettings updated = builder.build();
                    ((PlayerCommands) player).setTrackSelectionSettings(updated);
                    String string = styledPlayerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    // Only summary slot 1 is replaced, so other summaries keep their text.
                    styledPlayerControlView.C.summaries[1] = string;
                    styledPlayerControlView.H.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                TrackSelectionItemHolder trackSelectionItemHolder = (TrackSelectionItemHolder) obj;
                RecyclerAdapter recyclerViewAdapter = trackSelectionItemHolder.bindingAdapter;
                // position stays -1 unless the holder has a valid adapter position and is bound to
                // the adapter its RecyclerView currently shows.
                int position = -1;
                if (recyclerViewAdapter != null) {
                    RecyclerView ancestorView = trackSelectionItemHolder.ownerRecyclerView;
                    if (ancestorView != null) {
                        RecyclerAdapter adapter = ancestorView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = trackSelectionItemHolder.ownerRecyclerView.F(trackSelectionItemHolder);
                            if (adapterPosition != -1 && trackSelectionItemHolder.bindingAdapter == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                StyledPlayerControlView styledPlayerControlView = trackSelectionItemHolder.controlView;
                View anchorView = styledPlayerControlView.W;
                // Rows 0 and 1 pass different members to the same call, using the same anchor
                // view. Every other position, including -1, dismisses instead.
                if (position == 0) {
                    // getClass() works as a null check here: a null anchor throws
                    // NullPointerException before the call.
                    anchorView.getClass();
                    styledPlayerControlView.e(styledPlayerControlView.D, anchorView);
                    return;
                } else if (position == 1) {
                    anchorView.getClass();
                    styledPlayerControlView.e(styledPlayerControlView.F, anchorView);
                    return;
                } else {
                    styledPlayerControlView.H.dismiss();
                    return;
                }
            }
            case 4: {
                PlayerControlHolder playerControlHolder = (PlayerControlHolder) obj;
                StyledPlayerControlView styledPlayerControlView = playerControlHolder.controlView;
                PlayerInstance playerInstance = styledPlayerControlView.E0;
                if (playerInstance != null && ((PlayerCommandAvailability) playerInstance).isCommandAvailable(29)) {
                    TrackSelectionSettings parameters = ((PlayerCommands) styledPlayerControlView.E0).getTrackSelectionSettings();
                    PlayerInstance player = styledPlayerControlView.E0;
                    parameters.getClass();
                    TrackSelectionSettingsBuilder builder = new TrackSelectionSettingsBuilder(parameters);
                    builder.clearOverridesOfType(3);
                    // -3 in two's complement has every bit set except the bit with value 2.
                    builder.ignoredTextSelectionFlags = -3;
                    TrackSelectionSettings updated = builder.build();
                    ((PlayerCommands) player).setTrackSelectionSettings(updated);
                    styledPlayerControlView.H.dismiss();
                    return;
                }
                return;
            }
            default: {
                ValueAnimator valueAnimator;
                ((OverflowMenuController) obj).resetHideCallbacks();
                if (view.getId() == R.id.exo_overflow_show) {
                    valueAnimator = ((OverflowMenuController) obj).overflowShowAnimator;
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    valueAnimator = ((OverflowMenuController) obj).overflowHideAnimator;
                } else {
                    // Views other than the two overflow buttons start no animation.
                    return;
                }
                valueAnimator.start();
                return;
            }
        }
    }
}
