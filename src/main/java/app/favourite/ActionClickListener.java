/*
 * Routes clicks from several player screens to one action, chosen by an int code together with the
 * kind of target it was built with. Instances built with a YoutubePlayer are handled in onClick:
 * pinning the overlay, toggling repeat-one, or seeking forward. Every other target goes to
 * onTargetClick. There the code selects one of several jobs: opening the privacy policy page,
 * opening the playback speed list, resetting track selection settings, moving between settings
 * menu rows, or running the overflow menu animations. Most of these jobs cast the target to the
 * type they need.
 */
package app.favourite;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.player.medplayer1.MainActivity;
import com.player.medplayer1.R;
import com.player.medplayer1.YoutubePlayer;

import base.PlayerCommandAvailability;
import controls.OverflowMenuController;
import controls.PlayerControlHolder;
import controls.TrackSelectionItemHolder;
import playback.PlayerCommands;
import playback.PlayerInstance;
import trackselection.TrackSelectionSettings;
import trackselection.TrackSelectionSettingsBuilder;

public final class ActionClickListener implements View.OnClickListener {
    
   /**
    * kind and action both receive the constructor's code; onClick switches on kind for
    * player-bound instances, and onTargetClick switches on action for the rest.
    */
   public final int kind;
   /**
    * Non-null only when built through the YoutubePlayer constructor; a null value is what routes a
    * click to onTargetClick.
    */
   public final YoutubePlayer player;
   public final int action;
   public final Object target;

   /**
    * Java picks this overload when the argument's static type is YoutubePlayer, so the same object
    * becomes both player and target.
    */
   public ActionClickListener(YoutubePlayer player, int kind) {
        this.kind = kind;
        this.player = player;
        this.action = kind;
        this.target = player;
    }

   /**
    * Used for every other target; its runtime class must match the cast made for the given action
    * code, or onTargetClick throws ClassCastException.
    */
   public ActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
        this.kind = i;
        this.player = null;
    }

    @Override
    public final void onClick(View view) {
        // A YoutubePlayer target takes the switch below; any other target the one of onTargetClick.
        if (player == null) {
            onTargetClick(view);
            return;
        }
        YoutubePlayer youtubePlayer = player;

        switch (kind) {
            default:
                // Flips the pin flag and lets updateOverlay apply it; PlayerTask reads the same
                // flag when it schedules showing and hiding of the overlay.
                youtubePlayer.overlayPinned = !youtubePlayer.overlayPinned;
                youtubePlayer.updateOverlay();
                return;

            case 1:
                // repeatOne is static, so this toggle is shared by every YoutubePlayer;
                // PlaybackStateUpdater reads it to restart playback when a video ends.
                boolean repeat = YoutubePlayer.repeatOne;
                if (!repeat) {
                    YoutubePlayer.repeatOne = true;
                    youtubePlayer.repeatButton.setColorFilter(Color.parseColor("#ffcdd2"));
                    Toast.makeText(player, "Done!\nRepeat one enabled", Toast.LENGTH_SHORT).show();
                } else {
                    YoutubePlayer.repeatOne = false;
                    youtubePlayer.repeatButton.setColorFilter(Color.parseColor("#ffffff"));
                }
                return;

            case 0:
                // A duration of 0 means no length is known yet, so the click does nothing;
                // otherwise the stored position moves ahead by 10 and is sent to the player with
                // the negated seeking flag.
                if (youtubePlayer.duration != 0) {
                    youtubePlayer.position += 10;
                    youtubePlayer.iFrameApi.seekTo(youtubePlayer.position, !youtubePlayer.seeking);
                    return;
                }
                return;
        }
    }

    /**
     * The clicks of targets other than YoutubePlayer.
     */
    private void onTargetClick(View view) {
        Object obj = this.target;
        switch (action) {
            case 0: {
                Context context = (MainActivity) obj;
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://policy.example/p/privacy-policy.html")));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No app can view web links, so the user is told instead.
                    Toast.makeText(context, "No app can open the privacy policy", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 1:
                StyledPlayerControlView.openPlaybackSpeedList((StyledPlayerControlView) obj);
                return;
            case 2: {
                PlayerControlHolder playerControlHolder = (PlayerControlHolder) obj;
                StyledPlayerControlView styledPlayerControlView = playerControlHolder.controlView;
                PlayerInstance playerInstance = styledPlayerControlView.player;
                // Settings are read and written only when that command is available. Otherwise the
                // click does nothing and nothing is dismissed.
                if (playerInstance != null && ((PlayerCommandAvailability) playerInstance).isCommandAvailable(PlayerInstance.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionSettings parameters = ((PlayerCommands) styledPlayerControlView.player).getTrackSelectionSettings();
                    PlayerInstance player = styledPlayerControlView.player;
                    TrackSelectionSettingsBuilder builder = new TrackSelectionSettingsBuilder(parameters);
                    // Both changes touch only track type 1: its overrides are cleared and the type
                    // is re-enabled, so selection for it falls back to automatic; summary slot 1
                    // then shows the auto label.
                    builder.clearOverridesOfType(1);
                    builder.setTrackTypeDisabled(1, false);
                    TrackSelectionSettings updated = builder.build();
                    ((PlayerCommands) player).setTrackSelectionSettings(updated);
                    String string = styledPlayerControlView.getResources().getString(R.string.exo_track_selection_auto);
                    styledPlayerControlView.settings.summaries[1] = string;
                    styledPlayerControlView.settingsWindow.dismiss();
                    return;
                }
                return;
            }
            case 3: {
                TrackSelectionItemHolder trackSelectionItemHolder = (TrackSelectionItemHolder) obj;
                RecyclerView.Adapter recyclerViewAdapter = trackSelectionItemHolder.bindingAdapter;
                // Stays -1 unless the holder has a binding adapter, sits in a RecyclerView that
                // has an adapter, has a real adapter position, and its binding adapter is that
                // same adapter.
                int position = -1;
                if (recyclerViewAdapter != null) {
                    RecyclerView ancestorView = trackSelectionItemHolder.ownerRecyclerView;
                    if (ancestorView != null) {
                        RecyclerView.Adapter adapter = ancestorView.getAdapter();
                        if (adapter != null) {
                            int adapterPosition = trackSelectionItemHolder.ownerRecyclerView.getAdapterPositionInRecyclerView(trackSelectionItemHolder);
                            if (adapterPosition != -1 && trackSelectionItemHolder.bindingAdapter == adapter) {
                                position = adapterPosition;
                            }
                        }
                    }
                }
                StyledPlayerControlView styledPlayerControlView = trackSelectionItemHolder.controlView;
                View anchorView = styledPlayerControlView.settingsButton;
                // Row 0 opens the playback speed list and row 1 the audio track list, each in the
                // settings window anchored to the settings button; any other row, including -1,
                // closes the window.
                if (position == 0) {
                    // getClass() makes a null anchor throw NullPointerException before any window
                    // is shown.
                    anchorView.getClass();
                    styledPlayerControlView.displaySettingsWindow(styledPlayerControlView.playbackSpeedAdapter, anchorView);
                    return;
                } else if (position == 1) {
                    anchorView.getClass();
                    styledPlayerControlView.displaySettingsWindow(styledPlayerControlView.audioTrackSelectionAdapter, anchorView);
                    return;
                } else {
                    styledPlayerControlView.settingsWindow.dismiss();
                    return;
                }
            }
            case 4: {
                PlayerControlHolder playerControlHolder = (PlayerControlHolder) obj;
                StyledPlayerControlView styledPlayerControlView = playerControlHolder.controlView;
                PlayerInstance playerInstance = styledPlayerControlView.player;
                if (playerInstance != null && ((PlayerCommandAvailability) playerInstance).isCommandAvailable(PlayerInstance.COMMAND_SET_TRACK_SELECTION_PARAMETERS)) {
                    TrackSelectionSettings parameters = ((PlayerCommands) styledPlayerControlView.player).getTrackSelectionSettings();
                    PlayerInstance player = styledPlayerControlView.player;
                    TrackSelectionSettingsBuilder builder = new TrackSelectionSettingsBuilder(parameters);
                    // Clears overrides for track type 3 and sets ignoredTextSelectionFlags to -3
                    // before applying; unlike action 2, no summary text is changed.
                    builder.clearOverridesOfType(3);
                    builder.ignoredTextSelectionFlags = -3;
                    TrackSelectionSettings updated = builder.build();
                    ((PlayerCommands) player).setTrackSelectionSettings(updated);
                    styledPlayerControlView.settingsWindow.dismiss();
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
                    return;
                }
                valueAnimator.start();
                return;
            }
        }
    }
}
