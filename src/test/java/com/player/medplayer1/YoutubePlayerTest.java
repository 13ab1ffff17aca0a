/*
 * Robolectric tests of YoutubePlayer, whose page runs in a WebView that Robolectric does not
 * execute. The tests take the page's part: they fetch the object the activity registered as the
 * JavaScript interface "Android" and call its callbacks with states, durations and positions. They
 * then read the last script the activity evaluated to see what it told the page to do. Delayed UI
 * refreshes are reached by advancing the main looper's clock.
 */
package com.player.medplayer1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/** The YouTube player; the page's callbacks are called as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class YoutubePlayerTest {
    private YoutubePlayer player;
    private ShadowWebView web;
    private YoutubeIFrameAPI page;

    @Before
    public void start() {
        // repeatOne is static and would otherwise keep its value from an earlier test.
        YoutubePlayer.repeatOne = false;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YoutubePlayer.class)
                .putExtra("url", "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        player = Robolectric.buildActivity(YoutubePlayer.class, intent).setup().get();
        web = shadowOf((WebView) player.findViewById(R.id.web_view));
        page = (YoutubeIFrameAPI) web.getJavascriptInterface("Android");
    }

    private void click(int id) {
        player.findViewById(id).performClick();
    }

    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void playPauseFollowsThePageStateAndClosePauses() {
        // The video id is taken from the v parameter of the watch URL and written into the loaded
        // HTML.
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("videoId: 'dQw4w9WgXcQ'"));
        assertEquals(View.VISIBLE, player.loadingView.getVisibility());
        // Before the page reports any state, play/pause evaluates no script.
        click(R.id.play_pause);
        assertEquals(null, web.getLastEvaluatedJavascript());

        // States follow the YouTube IFrame API: 1 playing, 2 paused, 3 buffering, 0 ended. Playing
        // sets the tag and the pause icon and hides the loading view.
        page.onStateChange(1);
        assertEquals("PLAYING", player.playPauseButton.getTag());
        assertEquals(R.drawable.icon_pause, shadowOf(player.playPauseButton.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, player.loadingView.getVisibility());
        click(R.id.play_pause);
        assertEquals("player.pauseVideo()", web.getLastEvaluatedJavascript());
        // Buffering counts as playing, so the button still pauses; from paused it plays.
        page.onStateChange(3);
        assertEquals("BUFFERING", player.playPauseButton.getTag());
        click(R.id.play_pause);
        assertEquals("player.pauseVideo()", web.getLastEvaluatedJavascript());
        page.onStateChange(2);
        click(R.id.play_pause);
        assertEquals("player.playVideo()", web.getLastEvaluatedJavascript());

        page.onStateChange(1);
        // Close pauses the video, hides the controls and finishes the activity.
        click(R.id.close);
        assertEquals("player.pauseVideo()", web.getLastEvaluatedJavascript());
        assertEquals(View.GONE, player.controls.getVisibility());
        assertTrue(player.isFinishing());
    }

    @Test
    public void seekingRepeatPinAndProgress() {
        // Without a duration both seek buttons do nothing, leaving position 0 and no script.
        click(R.id.forward);
        click(R.id.rewind);
        assertEquals(0, player.position);
        assertEquals(null, web.getLastEvaluatedJavascript());
        page.onDuration(120);
        // Once 120 s is known, forward jumps 10 s from 0 and rewind goes back 10 s to 0.
        click(R.id.forward);
        assertEquals("player.seekTo(10, true)", web.getLastEvaluatedJavascript());
        click(R.id.rewind);
        assertEquals("player.seekTo(0, true)", web.getLastEvaluatedJavascript());

        // An end with repeat off leaves the last script unchanged, so playback does not restart;
        // with repeat on, the same end plays again.
        page.onStateChange(0);
        assertEquals("player.seekTo(0, true)", web.getLastEvaluatedJavascript());
        click(R.id.repeat);
        assertTrue(YoutubePlayer.repeatOne);
        assertEquals("Done!\nRepeat one enabled", ShadowToast.getTextOfLatestToast());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#ffcdd2"), PorterDuff.Mode.SRC_ATOP), player.repeatButton.getColorFilter());
        page.onStateChange(0);
        assertEquals("player.playVideo()", web.getLastEvaluatedJavascript());
        click(R.id.repeat);
        assertFalse(YoutubePlayer.repeatOne);

        SeekBar bar = player.progressBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        // During a drag, progress 50 is half of 120 s, so the page seeks to 60 with seeking ahead
        // off. Releasing clears seeking and resumes.
        drag.onStartTrackingTouch(bar);
        bar.setProgress(50);
        drag.onProgressChanged(bar, 50, true);
        assertEquals("player.seekTo(60, false)", web.getLastEvaluatedJavascript());
        drag.onStopTrackingTouch(bar);
        assertFalse(player.seeking);
        assertEquals("player.playVideo()", web.getLastEvaluatedJavascript());

        // Position 30 of 120 s gives progress 25 and buffered 0.4 gives 40. These show once the
        // looper has advanced 1050 ms, and the time reads position over duration in minutes and
        // seconds.
        page.onPosition(30);
        page.onBuffered(0.4f);
        later(1050);
        assertEquals(25, bar.getProgress());
        assertEquals(40, bar.getSecondaryProgress());
        assertEquals("0:30 / 2:00", ((TextView) player.findViewById(R.id.time)).getText().toString());
        assertEquals(View.VISIBLE, player.overlayView.getVisibility());

        // With the overlay pinned it is still showing 5000 ms later, but it is hidden by 6000 ms.
        click(R.id.pin);
        assertTrue(player.overlayPinned);
        later(5000);
        assertEquals(View.VISIBLE, player.overlayView.getVisibility());
        later(1000);
        assertEquals(View.GONE, player.overlayView.getVisibility());
    }
}
