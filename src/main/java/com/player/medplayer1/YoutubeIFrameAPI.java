/*
 * Connects YoutubePlayer to an HTML page that hosts the YouTube IFrame player. The constructor
 * fills the page with the video id, loads it in the WebView with JavaScript and gesture-free
 * playback allowed, and registers itself as the page's Android object. Commands go out as short
 * scripts through evaluateJavascript. Reports come back through the annotated methods: the state
 * is stored and handed to the UI thread, and each number reaches its PlayerPropertySetter through
 * deliver.
 */
package com.player.medplayer1;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.favourite.PlaybackStateUpdater;
import app.favourite.PlayerPropertySetter;
import app.favourite.VideoChromeClient;
import task.DispatchRunnable;

/**
 * Drives the YouTube IFrame player in a WebView. play, pause, seekTo and showOverlay call the
 * page's player; the page reports the state, duration, buffered fraction and position back
 * through the "Android" interface, on the WebView's bridge thread.
 */
public class YoutubeIFrameAPI {
    /**
     * A String.format template: %s takes the video id, and %% produces the literal percent signs
     * of the size. Once ready, the page reports the duration and starts playing. Each state change
     * hides the cover and reports the duration, then the state. Every 500 ms the page reports the
     * position and the buffered fraction.
     */
    private static final String PAGE = """
            <!DOCTYPE html><html><body style="margin:0;background:#000">
            <div id="player"></div><div id="cover" style="display:none;position:fixed;inset:0;background:#000"></div>
            <script src="https://www.youtube.com/iframe_api"></script>
            <script>
            var player;
            function onYouTubeIframeAPIReady() {
              player = new YT.Player('player', {width: '100%%', height: '100%%', videoId: '%s',
                playerVars: {autoplay: 1, controls: 0, playsinline: 1},
                events: {
                  onReady: function () { Android.onDuration(player.getDuration()); player.playVideo(); },
                  onStateChange: function (e) {
                    document.getElementById('cover').style.display = 'none';
                    Android.onDuration(player.getDuration());
                    Android.onStateChange(e.data);
                  }
                }});
              setInterval(function () {
                Android.onPosition(player.getCurrentTime());
                Android.onBuffered(player.getVideoLoadedFraction());
              }, 500);
            }
            function showOverlay() { document.getElementById('cover').style.display = 'block'; }
            </script></body></html>""";

    private final YoutubePlayer player;
    private final WebView webView;
    private final PlaybackStateUpdater stateUpdater;
    private final PlayerPropertySetter duration, buffered, position;
    /** The page's last state: -1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering. */
    private volatile int playbackState = -1;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public YoutubeIFrameAPI(YoutubePlayer player, WebView webView, String url) {
        this.player = player;
        this.webView = webView;
        stateUpdater = new PlaybackStateUpdater(player);
        duration = new PlayerPropertySetter(player, 0);
        buffered = new PlayerPropertySetter(player, 1);
        position = new PlayerPropertySetter(player, 2);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new VideoChromeClient());
        webView.addJavascriptInterface(this, "Android");
        webView.loadDataWithBaseURL("https://www.youtube.com", String.format(PAGE, videoId(url)), "text/html", "utf-8", null);
    }

    /** The v parameter of a watch url, else the last path segment (youtu.be, embed, shorts). */
    static String videoId(String url) {
        // Example: a query with v=abc returns abc, and a path ending in /abc with no v returns
        // abc. With neither present, the result is null.
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }

    private void call(String script) {
        // The script's result is discarded. WebView expects these calls on the UI thread, so play,
        // pause, seekTo and showOverlay should be called from there.
        webView.evaluateJavascript(script, null);
    }

    public void play() {
        call("player.playVideo()");
    }

    public void pause() {
        call("player.pauseVideo()");
    }

    public void seekTo(int seconds, boolean allowSeekAhead) {
        // Example: seekTo(90, true) sends the script player.seekTo(90, true).
        call("player.seekTo(" + seconds + ", " + allowSeekAhead + ")");
    }

    public void showOverlay() {
        call("showOverlay()");
    }

    public int getPlaybackState() {
        return playbackState;
    }

    @JavascriptInterface
    public void onStateChange(int state) {
        // Stored before the update is queued, so getPlaybackState already returns the new state by
        // the time stateUpdater runs.
        playbackState = state;
        player.runOnUiThread(stateUpdater);
    }

    @JavascriptInterface
    public void onDuration(float seconds) {
        deliver(duration, seconds);
    }

    @JavascriptInterface
    public void onBuffered(float fraction) {
        deliver(buffered, fraction);
    }

    @JavascriptInterface
    public void onPosition(float seconds) {
        deliver(position, seconds);
    }

    private static void deliver(PlayerPropertySetter setter, float value) {
        // The value is offered before the setter is run, so it has been handed over by the time
        // the setter runs.
        DispatchRunnable.offer(setter, value);
        setter.runOnMainThread();
    }
}
