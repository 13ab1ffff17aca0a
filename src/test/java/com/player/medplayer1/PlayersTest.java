/*
 * Robolectric tests of Videoplayer and Videoplayer2 that drive real playback against two sources.
 * One is a small readable temporary file written before each test; the other is a file URI with
 * nothing behind it, which makes loading fail. Loading does not finish within one looper pass, so
 * tests poll with waitFor, which alternates idling the main looper and sleeping. Delayed UI work,
 * such as controls that hide after five seconds, is instead reached by advancing the paused
 * looper's clock with later. Error dialogs are found as the latest dialog still showing and
 * answered with press. Several checks read static fields of Videoplayer2, which keep their values
 * from one player instance to the next.
 */
package com.player.medplayer1;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/** The two video players, on the media-player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
    /**
     * A file URI with no file behind it, so the player's load fails and its error handling runs.
     */
    private static final String MISSING = "file:///nonexistent/video.mp4";
    private String readable;

    @Before
    public void writeVideo() throws Exception {
        // Each test gets its own small file that exists and can be opened; readable holds its file
        // URI.
        File video = File.createTempFile("video", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        readable = Uri.fromFile(video).toString();
    }

    /** Runs the main looper until the condition holds; the player reads its source off it. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 300 rounds of idling plus a 10 ms sleep, about three seconds of waiting
        // besides the idle work, before the final assertion fails the test. The sleep gives work
        // running outside the main looper time to post its results.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static void later(long ms) {
        // Advances the main looper's clock by exactly ms and runs the tasks that come due. A task
        // posted with a 5000 ms delay therefore runs after later(4999) plus later(1), and not
        // before.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int icon(ImageView view) {
        // Icons are compared by the resource id the shadow records when a drawable is loaded from
        // a resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void press(int button) {
        // Idling after the click runs what the button's handler posted, such as a retry, before
        // the caller checks anything.
        dialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog dialog() {
        // A dismissed dialog yields null, so a wait for a dialog skips one that was already
        // answered. The cast assumes the latest dialog is an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private ActivityController<Videoplayer> videoplayerController(String url) {
        // Same extras a list row sends: the stream URL and the code "yp".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Videoplayer.class).putExtra("url", url).putExtra("code", "yp");
        return Robolectric.buildActivity(Videoplayer.class, intent).setup();
    }

    private Videoplayer videoplayer(String url) {
        return videoplayerController(url).get();
    }

    private Videoplayer2 videoplayer2(String... urls) {
        ArrayList<String> names = new ArrayList<>();
        // Names are numbered from 1 alongside the URLs, so two URLs get "Stream 1" and "Stream 2",
        // which is what the stream title shows.
        for (int i = 0; i < urls.length; i++) names.add("Stream " + (i + 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Videoplayer2.class)
                .putStringArrayListExtra("urls", new ArrayList<>(Arrays.asList(urls)))
                .putStringArrayListExtra("names", names);
        return Robolectric.buildActivity(Videoplayer2.class, intent).setup().get();
    }

    @Test
    public void videoplayerPlaysTheUrlAfterTheAdStep() throws Exception {
        Videoplayer player = videoplayer(readable);
        // Right after setup the video surface shows, the progress view and placeholder are hidden,
        // and the fullscreen button already shows the exit icon.
        assertEquals(VISIBLE, player.playerView.getVisibility());
        assertEquals(GONE, player.progressView.getVisibility());
        assertEquals(GONE, player.placeholderView.getVisibility());
        assertEquals(R.drawable.ic_baseline_fullscreen_exit, icon(player.fullscreenButton));
        waitFor(() -> player.player.isPlaying());
        // Once playing, both the loading and overlay views are hidden.
        assertEquals(GONE, player.loadingView.getVisibility());
        assertEquals(GONE, player.overlayView.getVisibility());
        // Preparing again sends the player back through buffering. The loading view must show
        // until the player is ready again and then hide.
        player.player.prepare();
        assertEquals(VISIBLE, player.loadingView.getVisibility());
        waitFor(() -> player.loadingView.getVisibility() == GONE);

        player.findViewById(R.id.control).performClick();
        assertFalse(player.player.isPlaying());
    }

    @Test
    public void videoplayerErrorDialogRetriesThenCloses() throws Exception {
        // The missing file yields an error dialog and no playback.
        Videoplayer player = videoplayer(MISSING);
        waitFor(() -> dialog() != null);
        assertFalse(player.player.isPlaying());
        AlertDialog first = dialog();
        // Positive retries, and the wait passes only once a dialog other than the first shows,
        // from the retry failing again. Negative then closes the activity.
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> dialog() != null && dialog() != first);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoplayerControls() throws Exception {
        ActivityController<Videoplayer> controller = videoplayerController(readable);
        Videoplayer player = controller.get();
        waitFor(() -> player.player.isPlaying());
        player.findViewById(R.id.fullscreen).performClick();
        // 6 and 1 are ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE and
        // SCREEN_ORIENTATION_PORTRAIT; the first fullscreen click requests landscape.
        assertEquals(6, player.getRequestedOrientation());
        // The new configuration is built by hand, landscape with width and height swapped, so the
        // activity sees the rotation the request would bring.
        Configuration turned = new Configuration(player.getResources().getConfiguration());
        turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
        turned.screenWidthDp = player.getResources().getConfiguration().screenHeightDp;
        turned.screenHeightDp = player.getResources().getConfiguration().screenWidthDp;
        controller.configurationChange(turned);
        // Robolectric recreates an activity on a configuration change unless the activity declares
        // that it handles that change. Getting the same instance back shows Videoplayer handles
        // rotation itself and keeps its fullscreen flag and playback.
        assertSame(player, controller.get());
        assertTrue(player.isFullscreen);
        assertTrue(player.player.isPlaying());
        assertEquals(GONE, player.infoLayout.getVisibility());
        // A second click requests portrait, shows the info layout again and switches back to the
        // enter-fullscreen icon.
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(1, player.getRequestedOrientation());
        assertEquals(VISIBLE, player.infoLayout.getVisibility());
        assertEquals(R.drawable.ic_baseline_fullscreen, icon(player.fullscreenButton));

        ImageView lock = player.findViewById(R.id.lock);
        // Lock makes both secondary control rows INVISIBLE, which keeps their space, and swaps the
        // icon; a second click restores them.
        lock.performClick();
        assertEquals(INVISIBLE, player.findViewById(R.id.sec_controlvid1).getVisibility());
        assertEquals(INVISIBLE, player.findViewById(R.id.sec_controlvid2).getVisibility());
        assertEquals(R.drawable.ic_baseline_lock, icon(lock));
        lock.performClick();
        assertEquals(VISIBLE, player.findViewById(R.id.sec_controlvid1).getVisibility());
        assertEquals(R.drawable.ic_outline_lock_open, icon(lock));

        // The quality dialog is built on first use and kept, so after a dismissal the next click
        // shows the same instance again.
        player.findViewById(R.id.quality).performClick();
        Dialog quality = player.qualityDialog;
        assertTrue(quality.isShowing());
        quality.dismiss();
        player.findViewById(R.id.quality).performClick();
        assertSame(quality, player.qualityDialog);
        assertTrue(quality.isShowing());

        player.findViewById(R.id.privacy).performClick();
        // The privacy button opens the policy page with ACTION_VIEW.
        Intent page = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://docs.app.example/p/privacy-policy.html", page.getDataString());

        View decor = player.getWindow().getDecorView();
        // The system UI flags are cleared first, so the check can see them being set again.
        decor.setSystemUiVisibility(0);
        // A tap on the player hides the navigation 5000 ms later. At 4999 ms the flags are still
        // 0, and one more millisecond sets HIDE_NAVIGATION.
        player.playerView.performClick();
        later(4999);
        assertEquals(0, decor.getSystemUiVisibility());
        later(1);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void videoplayer2SwitchesStreamsUntilNoneIsLeft() throws Exception {
        // With MISSING first and the readable file second, the first failure switches to the
        // backup with a toast. streamIndex is left at 1, videoUrl at the readable file and the
        // title at "Stream 2".
        Videoplayer2 player = videoplayer2(MISSING, readable);
        waitFor(() -> player.player.isPlaying());
        assertEquals("Switching to backup stream...", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Videoplayer2.streamIndex);
        assertEquals(readable, player.videoUrl);
        assertEquals("Stream 2", ((TextView) player.findViewById(R.id.stream_title)).getText().toString());

        // With both streams missing, streamIndex is 2 by the time the error dialog shows, one past
        // the last index of two streams; Negative closes that player. streamIndex is static, so
        // both players use the same field.
        Videoplayer2 failing = videoplayer2(MISSING, MISSING);
        waitFor(() -> dialog() != null);
        assertEquals(2, Videoplayer2.streamIndex);
        press(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(failing.isFinishing());
    }

    @Test
    public void videoplayer2SingleStreamErrorRetries() throws Exception {
        // With a single stream there is no backup, so the first failure shows the dialog.
        Videoplayer2 player = videoplayer2(MISSING);
        waitFor(() -> dialog() != null);
        AlertDialog first = dialog();
        // Positive retries in landscape, orientation 6, and a second failure shows a new dialog.
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals(6, player.getRequestedOrientation());
        waitFor(() -> dialog() != null && dialog() != first);
    }

    @Test
    public void videoplayer2ResumesAfterALoadedAd() throws Exception {
        Videoplayer2 player = videoplayer2(readable);
        waitFor(() -> player.player.isPlaying());
        // Playback is paused and the controls hidden, so the callback's effect on both can be
        // seen.
        player.player.setPlayWhenReady(false);
        player.controlsView.setVisibility(GONE);
        // Both flags are static and keep values from setup, so they are reset to the state before
        // an ad is dismissed.
        Videoplayer2.playbackStarted = false;
        Videoplayer2.adDismissed = false;
        // Calls the ad callback's completion directly; it must mark the ad dismissed, show the
        // controls and resume playback.
        new app.favourite.PlayerCallbackListener(player, 0).onComplete();
        assertTrue(Videoplayer2.adDismissed);
        assertEquals(VISIBLE, player.controlsView.getVisibility());
        assertTrue(player.player.isPlaying());
    }

    @Test
    public void videoplayer2QualityListPicksAStream() throws Exception {
        // Three copies of the readable file give three entries in the quality list.
        Videoplayer2 player = videoplayer2(readable, readable, readable);
        // Before playback starts the button only shows a toast and builds no dialog.
        player.findViewById(R.id.quality).performClick();
        assertEquals("Content Loading Please Wait", ShadowToast.getTextOfLatestToast());
        assertNull(player.qualityDialog);

        waitFor(() -> player.player.isPlaying());
        later(1000);
        player.findViewById(R.id.quality).performClick();
        assertTrue(player.qualityDialog.isShowing());
        // Idling runs the work the dialog posted on showing, before its list is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // list searches the dialog's view tree for the first RecyclerView. Laying it out at 600 by
        // 600 binds its holders, as row does for the main list.
        RecyclerView list = list(player.qualityDialog.getWindow().getDecorView());
        list.measure(0, 0);
        list.layout(0, 0, 600, 600);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View third = list.findViewHolderForAdapterPosition(2).itemView;
        // Entries are labelled from 1, so position 2 shows "3". The playing stream, index 0, has
        // the selected background and the others the unselected one.
        assertEquals("3", ((TextView) third.findViewById(R.id.txt)).getText().toString());
        assertEquals(R.drawable.selected, shadowOf(first.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.unselected, shadowOf(third.getBackground()).getCreatedFromResId());

        // Picking the third entry stores index 2, closes the dialog and switches the title to
        // "Stream 3".
        third.performClick();
        assertEquals(2, Videoplayer2.selectedQualityIndex);
        assertFalse(player.qualityDialog.isShowing());
        assertEquals("Stream 3", ((TextView) player.findViewById(R.id.stream_title)).getText().toString());
        // The RecyclerView found earlier is laid out again rather than searched for anew. It shows
        // the selection moved from position 0 to 2, so the reopened dialog reuses the same list.
        player.findViewById(R.id.quality).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.layout(0, 0, 600, 600);
        assertEquals(R.drawable.unselected, shadowOf(list.findViewHolderForAdapterPosition(0).itemView.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.selected, shadowOf(list.findViewHolderForAdapterPosition(2).itemView.getBackground()).getCreatedFromResId());
    }

    @Test
    public void videoplayer2Controls() throws Exception {
        Videoplayer2 player = videoplayer2(readable);
        // A tap shows the overlay controls, and they hide again 5000 ms later.
        player.playerView.performClick();
        assertEquals(VISIBLE, player.controlsOverlay.getVisibility());
        later(5000);
        assertEquals(GONE, player.controlsOverlay.getVisibility());

        // In fullscreen the info layout is hidden, and the overlay's own fullscreen button returns
        // to portrait.
        player.findViewById(R.id.fullscreen).performClick();
        assertEquals(6, player.getRequestedOrientation());
        assertEquals(GONE, player.infoLayout.getVisibility());
        player.findViewById(R.id.fullscreen_overlay).performClick();
        assertEquals(1, player.getRequestedOrientation());

        ImageView lock = player.findViewById(R.id.lock);
        // Locking sets the controls INVISIBLE and swaps the icon. While locked, the overlay is
        // still hidden after taps on the player, and the overlay's lock button unlocks and shows
        // the controls again.
        lock.performClick();
        assertTrue(player.isLocked);
        assertEquals(INVISIBLE, player.controlsView.getVisibility());
        assertEquals(R.drawable.ic_baseline_lock, icon(lock));
        player.playerView.performClick();
        player.playerView.performClick();
        assertEquals(GONE, player.controlsOverlay.getVisibility());
        player.findViewById(R.id.lock_overlay).performClick();
        assertFalse(player.isLocked);
        assertEquals(VISIBLE, player.controlsView.getVisibility());

        // The overlay's privacy button opens the same policy page.
        player.findViewById(R.id.privacy_overlay).performClick();
        assertEquals("https://docs.app.example/p/privacy-policy.html", shadowOf(player).getNextStartedActivity().getDataString());
    }

    private static RecyclerView list(View view) {
        // Depth-first search that returns the first RecyclerView found, or null when the tree has
        // none; for a view that is not a ViewGroup the loop never runs.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
