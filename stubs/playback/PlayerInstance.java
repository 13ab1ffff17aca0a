// Stand-in for the media player (a renderer, not rebuilt here). It decodes nothing: prepare()
// reports buffering (2), then opens and reads the source's URI (a file, a content URI, or http)
// off the main thread and reports ready (3), or an error after which it is idle (1). It takes the
// track-selection command (29) while it holds a source.
package playback;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import base.PlayerCommandAvailability;
import source.PlaybackSource;
import trackselection.TrackSelectionSettings;

public class PlayerInstance implements PlayerCommandAvailability, PlayerCommands {
    public static final int STATE_IDLE = 1, STATE_BUFFERING = 2, STATE_READY = 3;
    public static final int COMMAND_SET_TRACK_SELECTION_PARAMETERS = 29;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<PlayerEventSink> listeners = new CopyOnWriteArrayList<>();
    private PlaybackSource source;
    private int state = STATE_IDLE;
    /** Counts sources and stops, so that a read still running for an older one is dropped. */
    private int generation;
    private boolean playWhenReady;
    private long positionMs;
    private float speed = 1f;
    private TrackSelectionSettings trackSelectionSettings =
            new TrackSelectionSettings(Collections.emptyMap(), Collections.emptySet(), 0);

    public PlayerInstance(Context context) {
        this.context = context.getApplicationContext();
    }

    public void addListener(PlayerEventSink listener) {
        listeners.add(listener);
    }

    public void setMediaSource(PlaybackSource source) {
        this.source = source;
        generation++;
        positionMs = 0;
    }

    public void prepare() {
        if (source == null) {
            return;
        }
        int current = ++generation;
        Uri uri = source.uri;
        setState(STATE_BUFFERING);
        new Thread(() -> {
            IOException error = read(uri);
            handler.post(() -> {
                if (current != generation) {
                    return;
                }
                if (error == null) {
                    setState(STATE_READY);
                    return;
                }
                state = STATE_IDLE;
                PlayerException exception = new PlayerException(error);
                for (PlayerEventSink listener : listeners) {
                    listener.onPlayerErrorChanged(exception);
                    listener.onPlayerError(exception);
                }
            });
        }).start();
    }

    private IOException read(Uri uri) {
        String scheme = uri.getScheme();
        try (InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            in.read(new byte[4096]);
            return null;
        } catch (IOException e) {
            return e;
        } catch (RuntimeException e) {
            return new IOException(e.getMessage(), e);
        }
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            for (PlayerEventSink listener : listeners) {
                listener.onPlaybackStateChanged(newState);
            }
        }
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    /**
     * Only stores the position, unlike the media player, whose seek also tells listeners of a
     * position discontinuity.
     */
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
    }

    public void stop() {
        generation++;
        setState(STATE_IDLE);
    }

    /**
     * Only stores the speed, while the media player's setPlaybackSpeed also tells listeners
     * through onPlaybackParametersChanged.
     */
    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
    }

    public float getPlaybackSpeed() {
        return speed;
    }

    /**
     * Reports only the track-selection command, and only while a source is set, where the media
     * player reports many commands available.
     */
    @Override
    public boolean isCommandAvailable(int command) {
        return command == COMMAND_SET_TRACK_SELECTION_PARAMETERS && source != null;
    }

    @Override
    public TrackSelectionSettings getTrackSelectionSettings() {
        return trackSelectionSettings;
    }

    @Override
    public void setTrackSelectionSettings(TrackSelectionSettings settings) {
        trackSelectionSettings = settings;
    }
}
