/*
 * Packs many unrelated callbacks into one class: each instance holds a target object and a kind
 * number, and the interface methods cast the target (and often their argument) to the type they
 * expect, several switching on kind to pick a behaviour. Whoever creates an instance must pair the
 * right target type with the right kind and hand it to the matching interface; a mismatch only
 * shows up as a ClassCastException when the callback fires. The behaviours cover codec matching,
 * event-store cleanup and metrics queries, consent handling, content committed by an input method,
 * task-result unpacking, seek clamping, database helper creation, player event fan-out and
 * restarting playback after an ad closes.
 */
package app.player;

import rpc.GmsClient;

import results.MessageItem;
import results.ResultHolder;

import codec.CodecInfo;
import codec.MatchScorer;
import codec.ProfileFilter;

import dispatch.IntentDispatcher;
import dispatch.PendingSender;

import content.ClipDataBuilder;

import view.ContentInfoBuilder;
import view.ContentInfoBuilderCompat;
import view.ViewCompat;

import input.InputConnectionHolder;

import checks.StateChecks;

import dbcallback.OpenHelperCallback;

import androidx.core.content.ContextCompat;

import tracks.TrackInfo;

import adcallbacks.PlayerAdListener;

import consentform.ConsentInfo;

import scheduling.StoreHolder;
import scheduling.SyncWorker;

import consent.ConsentState;

import persistence.EventStore;
import persistence.TransportListener;

import sync.EventSink;

import playback.MediaItem;
import playback.PlaybackState;
import playback.PlayerEventSink;
import playback.TrackFormat;
import playback.VideoSize;

import util.Invokable;
import util.Numbers;

import analytics.RenderParams;
import analytics.RenderState;

import source.LoadData;
import source.LoadInfo;
import source.PlaybackSource;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputContentInfo;

import com.google.android.gms.internal.ads.FlacStreamMetadata;
import com.player.medplayer1.Ads.AdCallBack;
import com.player.medplayer1.Ads.AdUtils;
import com.player.medplayer1.MainActivity;
import com.player.medplayer1.R;
import com.player.medplayer1.Videoplayer;
import com.player.medplayer1.Videoplayer2;

import app.favourite.CursorMapper;
import app.favourite.PlayerCallbackListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;

import functions.Supplier;

import events.LogEventEntry;

import metrics.LogEventStats;
import metrics.LogReason;

import text.CueGroup;

import filters.EntryPredicate;

import framework.FrameworkOpenHelper;

import sqlite.OpenHelper;
import sqlite.OpenHelperConfig;
import sqlite.OpenHelperFactory;

import callbacks.Consumer;

import tasks.PendingTask;
import tasks.TaskException;
import tasks.TaskListener;
import tasks.TaskCompleteListener;

import seek.Callback;

public final class ActionHandler implements Callback, Supplier, Consumer, MatchScorer, TaskListener, TaskCompleteListener, OpenHelperFactory, EventSink, TransportListener, Invokable, AdCallBack {
    // Selects which of the shared behaviours below this instance performs.
    public final int kind;
    /**
     * Object the chosen behaviour acts on; its runtime type must be the one that kind's branch
     * casts it to.
     */
    public final Object target;

    public ActionHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Scores 1 only when the codec's name equals the format's MIME type or its alternative type
     * and the codec also reports support for the format with the false flag; a name match alone
     * still scores 0.
     */
    @Override
    public final int matches(Object record) {
        CodecInfo codecInfo = (CodecInfo) record;
        TrackFormat format = (TrackFormat) this.target;
        String mimeType = format.mimeType;
        String name = codecInfo.name;
        return (name.equals(mimeType) || name.equals(ProfileFilter.alternativeMimeType(format))) && codecInfo.isSupported(format, false) ? 1 : 0;
    }

    @Override
    public Object apply(Object source) {
        // Kind 1 hands the message item back unchanged after the getClass call throws if the
        // target is null; every other kind drains a cursor of dropped-event counts.
        switch (this.kind) {
            case 1:
                MessageItem messageItem = (MessageItem) source;
                ((ResultHolder) this.target).getClass();
                return messageItem;
            default:
                Cursor cursor = (Cursor) source;
                EventStore eventStore = (EventStore) this.target;
                eventStore.getClass();
                // Used by kind 22 from run(), where column 0 is the per-transport count of expired
                // events and column 1 the transport name; each row is recorded as dropped for
                // being too old, the cursor is read to its end and null is returned.
                while (cursor.moveToNext()) {
                    eventStore.recordDropped(cursor.getInt(0), LogReason.MESSAGE_TOO_OLD, cursor.getString(1));
                }
                return null;
        }
    }

    /**
     * Logs any consent error, loads the banner when ads may be requested, and invalidates the
     * options menu only when the stored requirement status reads REQUIRED.
     */
    public void onConsentUpdated(ConsentInfo consentInfo) {
        // Status codes: 1 is the default and stays in place when consent has not been updated or
        // the stored value is UNKNOWN, 2 is NOT_REQUIRED, 3 is REQUIRED.
        int requirementStatus = 1;
        MainActivity mainActivity = (MainActivity) this.target;
        if (consentInfo != null) {
            Log.w("GDPR", consentInfo.errorCode + ": " + consentInfo.message);
        }
        if (((ConsentState) mainActivity.mobileAds.consent).canRequestAds()) {
            AdUtils.loadBanner(mainActivity, mainActivity.bannerAdContainer);
        }
        ConsentState consentState = (ConsentState) mainActivity.mobileAds.consent;
        boolean updated = false;
        // The updated flag is read under the consent state's lock so a value written by another
        // thread is seen consistently.
        synchronized (consentState.lock) {
            updated = consentState.updated;
        }
        // The stored string is parsed only after an update; for example REQUIRED sets 3, which
        // later triggers the menu refresh.
        if (updated) {
            String string = consentState.store.preferences.getString("privacy_options_requirement_status", "UNKNOWN");
            if (string == null) {
                throw new NullPointerException("Name is null");
            }
            if (!string.equals("UNKNOWN")) {
                if (string.equals("NOT_REQUIRED")) {
                    requirementStatus = 2;
                } else if (string.equals("REQUIRED")) {
                    requirementStatus = 3;
                } else {
                    // A stored value outside the three known strings throws instead of being
                    // treated as unknown.
                    throw new IllegalArgumentException("No enum constant com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus.".concat(string));
                }
            }
        }
        if (requirementStatus == 3) {
            mainActivity.invalidateOptionsMenu();
        }
    }

    /**
     * Runs one database job chosen by kind; kinds 18 to 20 each wrap their work in a transaction
     * that is marked successful only when every step finished, so an exception lets endTransaction
     * in the finally block roll it back.
     */
    @Override
    public final Object run() {
        Object obj = this.target;
        switch (this.kind) {
            case 18:
                EventStore eventStore = (EventStore) obj;
                HashMap hashMap = new HashMap();
                ArrayList sources = new ArrayList(9);
                SQLiteDatabase database = eventStore.getDatabase();
                database.beginTransaction();
                try {
                    // Kind 18 reads every row of the dropped-event table into one stats object,
                    // giving the mapper the store, an empty map and an empty list of capacity 9 to
                    // work with.
                    LogEventStats logEventStats = (LogEventStats) EventStore.readCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorMapper(eventStore, hashMap, sources, 5));
                    database.setTransactionSuccessful();
                    return logEventStats;
                } finally {
                    database.endTransaction();
                }
            case 19:
                EventStore eventRecord = (EventStore) obj;
                long now = eventRecord.clock.getTime();
                // Kind 19 expires events older than the configured clean-up age; at a clock time
                // of 10,000 ms with an age of 3,000, rows stamped before 7,000 are counted and
                // deleted.
                long cutoff = now - eventRecord.config.cleanUpAge;
                SQLiteDatabase eventsDatabase = eventRecord.getDatabase();
                eventsDatabase.beginTransaction();
                try {
                    int droppedKind = 22;
                    // The per-transport counts must be recorded as dropped before the delete,
                    // since the same condition finds no rows afterwards.
                    EventStore.readCursor(eventsDatabase.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", new String[]{String.valueOf(cutoff)}), new ActionHandler(eventRecord, droppedKind));
                    int delete = eventsDatabase.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
                    eventsDatabase.setTransactionSuccessful();
                    // Returns how many event rows were deleted.
                    return Integer.valueOf(delete);
                } finally {
                    eventsDatabase.endTransaction();
                }
            case 20:
                EventStore eventStore2 = (EventStore) ((StoreHolder) obj).eventStore;
                SQLiteDatabase metricsDatabase = eventStore2.getDatabase();
                metricsDatabase.beginTransaction();
                try {
                    // Kind 20 clears the dropped-event counts and stamps the last metrics upload
                    // time with the clock's current time inside one transaction, so either both
                    // change or neither does.
                    metricsDatabase.compileStatement("DELETE FROM log_event_dropped").execute();
                    metricsDatabase.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore2.clock.getTime()).execute();
                    metricsDatabase.setTransactionSuccessful();
                    return null;
                } finally {
                    metricsDatabase.endTransaction();
                }
            default:
                // Any other kind loads the entries matching the predicate and passes each one to
                // the scheduler with 1 and false.
                SyncWorker syncWorker = (SyncWorker) obj;
                Iterable<LogEventEntry> entries = (Iterable<LogEventEntry>) ((EventStore) syncWorker.store).loadMatching(new EntryPredicate(15));
                for (LogEventEntry logEventEntry : entries) {
                    syncWorker.scheduler.schedule(logEventEntry, 1, false);
                }
                return null;
        }
    }

    /**
     * Turns content committed by an input method into a receive-content call on the target view,
     * returning true only when the view consumed all of it.
     */
    public boolean commitContent(ClipDataBuilder clipDataBuilder, int flags, Bundle bundle) {
        // On API 25 and above with flag bit 1 set, read permission is requested first and a
        // failure returns false; the platform content info is then put into a copy of the extras
        // so the caller's bundle is not changed.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                ((InputConnectionHolder) clipDataBuilder.contentInfo).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            InputContentInfo inputContentInfo = (InputContentInfo) ((InputConnectionHolder) clipDataBuilder.contentInfo).unwrap();
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        InputConnectionHolder inputConnectionHolder = (InputConnectionHolder) clipDataBuilder.contentInfo;
        // The clip holds one item for the content URI, described by the content's description.
        ClipData clipData = new ClipData(inputConnectionHolder.getDescription(), new ClipData.Item(inputConnectionHolder.getContentUri()));
        ContentInfoBuilder contentInfoBuilder;
        // API 31 and above use the platform-backed builder; older versions set the compat
        // builder's clip and source fields directly, with source 2 in both cases.
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new ClipDataBuilder(clipData, 2);
        } else {
            ContentInfoBuilderCompat builderCompat = new ContentInfoBuilderCompat();
            contentInfoBuilder = builderCompat;
            builderCompat.clip = clipData;
            builderCompat.source = 2;
        }
        contentInfoBuilder.setLinkUri(inputConnectionHolder.getLinkUri());
        contentInfoBuilder.setExtras(bundle);
        // performReceiveContent returns whatever the view did not consume, so null means
        // everything was taken.
        return ViewCompat.performReceiveContent((View) this.target, contentInfoBuilder.build()) == null;
    }

    /**
     * Reads a finished task's Bundle result and maps it either to a string or to an IOException.
     */
    @Override
    public final Object awaitRegistrationId(PendingTask task) throws IOException {
        Object result;
        try {
            ((GmsClient) this.target).getClass();
            // Task state is read under its lock; the task must already be complete, and then
            // cancellation, an IOException and any other failure are checked in that order, the
            // last one wrapped in TaskException.
            synchronized (task.lock) {
                StateChecks.checkState("Task is not yet complete", task.complete);
                if (task.canceled) {
                    throw new CancellationException("Task is already canceled.");
                }
                if (IOException.class.isInstance(task.exception)) {
                    throw IOException.class.cast(task.exception);
                }
                Exception exc = task.exception;
                if (exc != null) {
                    throw new TaskException(exc);
                }
                result = task.result;
            }
            // A missing bundle is treated as service not available.
            Bundle bundle = (Bundle) result;
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Keys are tried in order, registration_id and then unregistered, and the first
            // non-null value is returned as it is.
            String string = bundle.getString("registration_id");
            if (string != null) {
                return string;
            }
            String string2 = bundle.getString("unregistered");
            if (string2 != null) {
                return string2;
            }
            // An error of RST becomes INSTANCE_ID_RESET, any other error text is thrown unchanged,
            // and a bundle with none of the three keys is logged with a stack trace and treated as
            // service not available.
            String string3 = bundle.getString("error");
            if ("RST".equals(string3)) {
                throw new IOException("INSTANCE_ID_RESET");
            }
            if (string3 != null) {
                throw new IOException(string3);
            }
            Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } catch (Throwable th) {
            // Every throwable, including the IOExceptions above, is rethrown as itself without
            // wrapping.
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final long clampPosition(long timeUs) {
        FlacStreamMetadata metadata = (FlacStreamMetadata) this.target;
        // The time becomes a sample number, capped to 0..totalSamples-1. At 1000 samples a second
        // with 500 in all, 2,000,000 gives 2000, capped to 499.
        return Numbers.constrain((timeUs * metadata.sampleRate) / 1000000L, 0L, metadata.totalSamples - 1L);
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelperConfig configuration) {
        Context context = (Context) this.target;
        OpenHelperCallback callback = (OpenHelperCallback) configuration.callback;
        String str = (String) configuration.name;
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new FrameworkOpenHelper(context, str, callback, true, true);
    }

    @Override
    public void onComplete(PendingTask task) {
        // Reacts to a finished task whatever its outcome: kind 10 dispatches the intent, kind 11
        // completes the sender's completion with null, and any other kind cancels the scheduled
        // future without interrupting it if it is running.
        switch (this.kind) {
            case 10:
                IntentDispatcher.handle((Intent) this.target);
                return;
            case 11:
                ((PendingSender) this.target).completion.setResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public void invoke(Object obj) {
        // Delivers the target to a listener: kinds 23 to 28 forward it to the matching
        // PlayerEventSink method, with 27 sending the playback state's current media item, and any
        // other kind, including 29 from the second constructor, copies the load data's type onto
        // the render state.
        switch (this.kind) {
            case 23:
                ((PlayerEventSink) obj).onMediaItem((MediaItem) this.target);
                return;
            case 24:
                ((PlayerEventSink) obj).onVideoSize((VideoSize) this.target);
                return;
            case 25:
                ((PlayerEventSink) obj).onItems((List) this.target);
                return;
            case 26:
                ((PlayerEventSink) obj).onCues((CueGroup) this.target);
                return;
            case 27:
                ((PlayerEventSink) obj).onMediaItem(((PlaybackState) this.target).holder.mediaItem);
                return;
            case 28:
                ((PlayerEventSink) obj).onTrackInfo((TrackInfo) this.target);
                return;
            default:
                RenderState renderState = (RenderState) obj;
                renderState.dataType = ((LoadData) this.target).dataType;
                return;
        }
    }

    @Override
    public void onClosed() {
        // Restarts the video after an ad closes: kind 4 rebuilds Videoplayer from its URI, kind 6
        // resumes Videoplayer2 at position 0 without building a new source, and any other kind
        // rebuilds Videoplayer2 from its URL string.
        switch (this.kind) {
            case 4:
                Videoplayer videoplayer = (Videoplayer) ((PlayerAdListener) this.target).activity;
                videoplayer.placeholderView.setVisibility(View.GONE);
                videoplayer.hideSystemUI();
                // The source is built first, the player is attached to the view, then
                // setMediaSource and prepare load it before play-when-ready starts playback.
                PlaybackSource mediaSource = videoplayer.buildMediaSource(videoplayer.videoUri);
                videoplayer.playerView.setPlayer(videoplayer.player);
                videoplayer.playerView.setKeepScreenOn(true);
                videoplayer.playerView.requestFocus();
                videoplayer.player.setMediaSource(mediaSource);
                videoplayer.player.prepare();
                videoplayer.playerView.setVisibility(View.VISIBLE);
                videoplayer.placeholderView.setVisibility(View.GONE);
                videoplayer.player.setPlayWhenReady(true);
                videoplayer.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoplayer.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                videoplayer.progressView.setVisibility(View.GONE);
                return;
            case 6:
                PlayerCallbackListener playerCallbackListener = (PlayerCallbackListener) this.target;
                playerCallbackListener.getClass();
                // The dismissal is recorded in static state shared by every Videoplayer2 instance
                // before playback resumes.
                Videoplayer2.adDismissed = true;
                Videoplayer2 videoplayer2 = playerCallbackListener.videoPlayer;
                videoplayer2.hideSystemUI();
                videoplayer2.placeholderView.setVisibility(View.GONE);
                videoplayer2.playerView.setVisibility(View.VISIBLE);
                videoplayer2.resumePlayback(0);
                videoplayer2.controlsView.setVisibility(View.VISIBLE);
                videoplayer2.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoplayer2.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                videoplayer2.progressView.setVisibility(View.GONE);
                return;
            default:
                PlayerCallbackListener playerCallbackListener2 = (PlayerCallbackListener) this.target;
                playerCallbackListener2.getClass();
                Videoplayer2.adDismissed = true;
                Videoplayer2 videoplayer22 = playerCallbackListener2.videoPlayer;
                videoplayer22.hideSystemUI();
                videoplayer22.placeholderView.setVisibility(View.GONE);
                // The URL string is parsed into a Uri on each close before the source is built
                // from it.
                PlaybackSource mediaSource2 = videoplayer22.buildMediaSource(Uri.parse(videoplayer22.videoUrl));
                videoplayer22.playerView.setPlayer(videoplayer22.player);
                videoplayer22.playerView.setKeepScreenOn(true);
                videoplayer22.playerView.requestFocus();
                videoplayer22.player.setMediaSource(mediaSource2);
                videoplayer22.player.prepare();
                videoplayer22.playerView.setVisibility(View.VISIBLE);
                videoplayer22.placeholderView.setVisibility(View.GONE);
                videoplayer22.player.setPlayWhenReady(true);
                videoplayer22.fullscreenButton.setImageDrawable(ContextCompat.getDrawable(videoplayer22.getApplicationContext(), R.drawable.ic_baseline_fullscreen_exit));
                videoplayer22.progressView.setVisibility(View.GONE);
                return;
        }
    }

    // Event that copies the load data's type into the receiving render state.
    public ActionHandler(RenderParams renderParams, LoadInfo loadInfo, LoadData target, IOException error, boolean canceled) {
        // Only the load data is kept, and the fixed kind 29 makes invoke take its default branch.
        this.kind = 29;
        this.target = target;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
