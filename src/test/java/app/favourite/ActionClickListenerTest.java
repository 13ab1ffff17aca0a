/*
 * Robolectric tests that build MainActivity, attach a StyledPlayerControlView wired to a
 * PlayerInstance and two adapters, and then call the onClick methods of ActionClickListener,
 * QualityOptionClickListener and DialogButtonListener directly. Each test checks the result on the
 * player's track settings and speed, on the control's settings window and summaries, or on the
 * intents the activity started. The @Before method gives every test a fresh activity and control.
 * The click helper always passes that control as the clicked view, so between calls only the
 * target object and the action number change.
 */
package app.favourite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlaybackSpeedAdapter;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.onesignal.notifications.internal.registration.impl.GooglePlayServicesUpgradePrompt;
import com.player.medplayer1.MainActivity;
import com.player.medplayer1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.Set;

import controls.OverflowMenuController;
import controls.OwnerRecyclerView;
import controls.PlayerControlHolder;
import controls.TrackSelectionItemHolder;
import playback.PlayerInstance;
import source.PlaybackSource;
import trackselection.TrackSelectionSettings;

/** The privacy policy link on MainActivity, and the player-UI callbacks of ActionClickListener and its neighbours. */
@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    /**
     * Rebuilt before each test; the tests read and set public fields of the control and player
     * directly instead of going through the UI.
     */
    private MainActivity main;
    private StyledPlayerControlView control;
    private PlayerInstance player;

    @Before
    public void controlView() {
        main = Robolectric.setupActivity(MainActivity.class);
        control = new StyledPlayerControlView(main);
        main.addContentView(control, new ViewGroup.LayoutParams(100, 100));
        player = new PlayerInstance(main);
        control.player = player;
        // The speed list offers three speeds with index 1 (1f) selected; the audio adapter reuses
        // the same class with a single entry so the tests can tell the two lists apart by
        // identity.
        control.playbackSpeedAdapter = new PlaybackSpeedAdapter(control, new float[]{0.5f, 1f, 2f}, 1);
        control.audioTrackSelectionAdapter = new PlaybackSpeedAdapter(control, new float[]{1f}, 0);
    }

    @Test
    public void privacyPolicyOpensThePage() {
        main.findViewById(R.id.privacy).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The first click must resolve to a view intent carrying the policy page address.
        assertEquals("https://policy.example/p/privacy-policy.html", page.getDataString());

        // With activity checking on, Robolectric makes startActivity fail for an intent nothing
        // can handle, so the second click must fall back to the toast instead of crashing.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.privacy).performClick();
        assertEquals("No app can open the privacy policy", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fires one ActionClickListener callback; the action number picks what the listener does with
     * the target.
     */
    private void click(Object target, int action) {
        new ActionClickListener(target, action).onClick(control);
    }

    @Test
    public void trackChoicesNeedTheTrackSelectionCommand() {
        // Type 1 is both overridden and disabled, while types 3 and 2 carry their own overrides;
        // the test later checks which of these survive.
        TrackSelectionSettings chosen = new TrackSelectionSettings(Map.of(1, "en", 3, "de", 2, "720p"), Set.of(1), 0);
        player.setTrackSelectionSettings(chosen);
        PlayerControlHolder row = new PlayerControlHolder(new View(main), control);
        // Without a media source, action 2 must leave the very same settings object on the player
        // and write no summary for row 1.
        click(row, 2);
        assertSame(chosen, player.getTrackSelectionSettings());
        assertNull(control.settings.summaries[1]);

        // With a source set and the speed list open, the same click replaces the settings: the
        // type-1 override and its disabled entry go, the other overrides stay, row 1 reads "Auto"
        // and the window closes.
        player.setMediaSource(new PlaybackSource(Uri.parse("file:///video.mp4")));
        StyledPlayerControlView.openPlaybackSpeedList(control);
        click(row, 2);
        TrackSelectionSettings auto = player.getTrackSelectionSettings();
        assertEquals(Map.of(3, "de", 2, "720p"), auto.overrides);
        assertTrue(auto.disabledTypes.isEmpty());
        assertEquals("Auto", control.settings.summaries[1]);
        assertFalse(control.settingsWindow.isShowing());

        // Action 4 then drops the type-3 override as well, keeping only type 2, and sets
        // ignoredTextSelectionFlags to -3.
        click(row, 4);
        assertEquals(Map.of(2, "720p"), player.getTrackSelectionSettings().overrides);
        assertEquals(-3, player.getTrackSelectionSettings().ignoredTextSelectionFlags);
    }

    @Test
    public void settingsRowsOpenTheirListsAndTheSpeedListSetsTheSpeed() {
        OwnerRecyclerView list = new OwnerRecyclerView(main);
        list.setLayoutManager(new LinearLayoutManager(main));
        // Three rows whose holders point back at their adapter and list, so each holder can report
        // its own adapter position to the listener.
        RecyclerView.Adapter<TrackSelectionItemHolder> rows = new RecyclerView.Adapter<TrackSelectionItemHolder>() {
            public TrackSelectionItemHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new TrackSelectionItemHolder(new View(parent.getContext()), control);
            }

            public void onBindViewHolder(TrackSelectionItemHolder holder, int position) {
                holder.bindingAdapter = this;
                holder.ownerRecyclerView = list;
            }

            public int getItemCount() {
                return 3;
            }
        };
        list.setAdapter(rows);
        // Measuring and laying out the list creates the view holders;
        // findViewHolderForAdapterPosition returns null for rows that have not been laid out.
        list.measure(0, 0);
        list.layout(0, 0, 100, 300);
        // Action 3 on row 1 opens the settings window on the audio adapter, row 0 swaps the same
        // window's content to the speed adapter, and row 2 closes it.
        click(list.findViewHolderForAdapterPosition(1), 3);
        assertTrue(control.settingsWindow.isShowing());
        RecyclerView shown = (RecyclerView) control.settingsWindow.getContentView();
        assertSame(control.audioTrackSelectionAdapter, shown.getAdapter());
        click(list.findViewHolderForAdapterPosition(0), 3);
        assertSame(control.playbackSpeedAdapter, shown.getAdapter());
        click(list.findViewHolderForAdapterPosition(2), 3);
        assertFalse(control.settingsWindow.isShowing());

        StyledPlayerControlView.openPlaybackSpeedList(control);
        // The second argument indexes the speed array, so 2 picks 2f and dismisses the window, and
        // 1 goes back to 1f.
        new QualityOptionClickListener(control.playbackSpeedAdapter, 2, 1).onClick(control);
        assertEquals(2f, player.getPlaybackSpeed(), 0);
        assertFalse(control.settingsWindow.isShowing());
        new QualityOptionClickListener(control.playbackSpeedAdapter, 1, 1).onClick(control);
        assertEquals(1f, player.getPlaybackSpeed(), 0);
    }

    @Test
    public void overflowButtonsAnimateAndTheUpdatePromptOpensTheStore() {
        View controls = new View(main);
        OverflowMenuController overflow = new OverflowMenuController(controls, new View(main));
        View show = new View(main);
        show.setId(R.id.exo_overflow_show);
        // Action 5 on the overflow controller chooses by the clicked view's id: the show id starts
        // only the show animator, and the hide id starts the hide animator.
        new ActionClickListener(overflow, 5).onClick(show);
        assertTrue(overflow.overflowShowAnimator.isStarted());
        assertFalse(overflow.overflowHideAnimator.isStarted());
        View hide = new View(main);
        hide.setId(R.id.exo_overflow_hide);
        new ActionClickListener(overflow, 5).onClick(hide);
        assertTrue(overflow.overflowHideAnimator.isStarted());

        // A real dialog is shown first so the test can check that the positive button under action
        // 2 both starts the store intent and dismisses the dialog.
        AlertDialog prompt = new AlertDialog.Builder(main).create();
        prompt.show();
        new DialogButtonListener(new GooglePlayServicesUpgradePrompt(main), 2).onClick(prompt, DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.google.android.gms", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(prompt.isShowing());
    }
}
