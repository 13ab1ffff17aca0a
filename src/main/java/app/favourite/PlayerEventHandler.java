/*
 * Receives player events and reacts according to variant: 0 and 1 drive a Videoplayer2 host, and
 * any other value drives a Videoplayer host. Three callbacks do work. onPlayerError stops playback
 * and then either falls back to the next stream (variant 0) or shows the host's error dialog.
 * onPlaybackStateChanged toggles the loading and overlay views and starts or stops the host's
 * updates. onPlayerErrorChanged logs the error outside variant 0. Every other callback returns
 * without effect. State lives in the host's public fields and in the static
 * Videoplayer2.streamIndex, which this handler advances.
 */
package app.favourite;

import android.content.ContentValues;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.player.medplayer1.Videoplayer;
import com.player.medplayer1.Videoplayer2;

import java.util.List;

import playback.DeviceInfo;
import playback.MediaItem;
import playback.MediaMetadata;
import playback.PlaybackParameters;
import playback.PlayerEventSink;
import playback.PlayerException;
import playback.PlayerInstance;
import playback.PositionInfo;
import playback.Timeline;
import playback.Tracks;

public final class PlayerEventHandler implements PlayerEventSink {
  /**
   * variant is fixed at construction and picks the branch in every callback. For the error and
   * state callbacks, host must be a Videoplayer2 when variant is 0 or 1 and a Videoplayer
   * otherwise, or the cast there throws ClassCastException.
   */
  public final int variant; public final AppCompatActivity host;

  /**
   * No type check happens here; a host of the wrong class fails only when the first error or state
   * event arrives.
   */
  public PlayerEventHandler(AppCompatActivity host, int variant) {
    this.variant = variant;
    this.host = host;
  }
  
  private void applyLoading(boolean isLoading) {}

  private void applyShuffle(boolean shuffleModeEnabled) {}

  private void applySkipSilence(boolean shouldSkip) {}

  private void applyRange(int windowIndex, int mediaItemIndex) {}

  private void applyCues(List cues) {}

  private void applyDimensions(int width, int height) {}

  private void applyMetadata(MediaMetadata mediaMetadata) {}

  private void applyWindowRange(int startIndex, int endIndex) {}

  private void applyPlaylistMetadata(MediaMetadata mediaMetadata) {}

  private void applyRepeatMode(int repeatMode) {}

  private void applyMediaMetadata(MediaMetadata videoSize) {}

  private void applyAudioSession(int audioSessionId) {}

  private void applyDeviceMuted(boolean muted) {}

  private void applyDeviceVolume(int volume) {}

  private void applyVideoSize(playback.VideoSize videoSize) {}

  private void applyPlayingState(boolean isPlaying) {}

  private void applyVideoSizeChange(playback.VideoSize videoSize) {}

  private void applyVideoFormat(playback.VideoSize videoSize) {}

  private void applyTrackSelection(Tracks mediaItemTransitionReason) {}

  private void applyTrackGroups(Tracks trackGroups) {}

  private void applyNormalized(boolean trackSelectionParameters) {}

  private void applyTracks(Tracks playbackParametersArray) {}

  private void applyPlayingFlag(boolean playWhenReadyChangeReason) {}

  private void applyCueGroup(metadata.Metadata repeatModeArray) {}

  private void applyShuffleFlag(boolean shuffleModeEnabledArray) {}

  private void applyCueText(metadata.Metadata shouldSkipArray) {}

  private void applyFlag(boolean isPlayingArray) {}

  private void applyCueBox(metadata.Metadata isLoadingArray) {}

  private void applyTimelineReset(Timeline timelineArray, int timelineChangeReasonArray) {}

  private void applyTimelineUpdate(Timeline timelineArray, int playerCommandsArray) {}

  private void applyTimelineChange(Timeline MediaItemArray, int timelineArray) {}

  private void applyPlaybackParams(MediaItem timelineArray) {}

  private void applyAudioAttributes(MediaItem audioAttributesArray) {}

  private void applyMediaItem(MediaItem mediaMetadataArray) {}

  private void applyPlayerInfo(tracks.TrackInfo trackInfoArray) {}

  private void applySeekInfo(tracks.TrackInfo repeatModeArray) {}

  private void applySeekProcessed(tracks.TrackInfo shuffleSettingArray) {}

  private void applyDeviceInfo(DeviceInfo deviceInfoArray) {}

  private void applyRepeatState(int repeatModeArray, boolean shuffleModeArray) {}

  private void applyStreamState(int isLoadingArrayArray, boolean playerErrorArrayArray) {}

  private void applyCallback(DeviceInfo playerArray) {}

  private void applyIndexState(int timelineChangeReasonArray, boolean playWhenReadyChangeReasonArray) {}

  private void applyStateListener(DeviceInfo DeviceInfoArrayArray) {}

  private void applySeekParams(PlaybackParameters PositionInfoArrayArray) {}

  private void applyCueList(text.CueGroup seekBackIncrementMsArray) {}

  private void applyProgress(PlaybackParameters MetadataListArray) {}

  private void applyBuffered(PlaybackParameters DeviceInfoArray) {}

  private void applyMetadataList(List PlaybackParametersArray) {}

  private void applyVolumeLevel(int MetadataArray) {}

  private void applySpeedLevel(int floatArray) {}

  private void applyBitrate(int CueGroupArrayArray) {}

  private void applyPlaybackStats(text.CueGroup CueGroupArrayArrayArray) {}

  private void applyPlayerException(PlayerException p1Array) {}

  private void applyAudioFocus(int p1Array, boolean p2Array) {}

  private void applySurfaceState(int p1Array, boolean p3) {}

  private void applyLoadingState(int p1Array, boolean p4) {}

  private void applyPositionChange(int p1Array, PositionInfo p2Array, PositionInfo p5) {}

  private void applyPositionReset(int p1Array, PositionInfo p2Array, PositionInfo p6) {}

  private void applyPositionSeek(int p1Array, PositionInfo p2Array, PositionInfo p7) {}

  private void applyPendingActions() {}

  private void applyTextList(List DeviceVolumeArray) {}

  private void applyRetryAction() {}

  private void applyResumeAction() {}

  private void applyStatsUpdate(text.CueGroup DeviceVolumeArrayArray) {}

  private void applyVideoScale(int width) {}

  private void applyZoom(int value) {}

  private void applyRotation(int height) {}

  private void applyAspect(boolean value) {}

  private void applyCaptions(boolean value) {}

  private void applyFullscreen(boolean value) {}

  /**
   * Like most callbacks below, this one has no effect for any variant: case 0 returns and every
   * other value breaks out of the switch.
   */
  @Override
  public final void onCues(List cues) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onIsPlayingChanged(boolean isPlaying) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onTimelineChanged(Timeline timeline, int reason) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onRepeatModeChanged(int repeatMode) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onPlayerInfo(tracks.TrackInfo info) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onMetadata(metadata.Metadata metadata) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onMediaItemTransition(MediaItem mediaItem) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onIsLoadingChanged(boolean isLoading) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onPlayerStateChanged(DeviceInfo deviceInfo) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onShuffleModeChanged(boolean shuffleModeEnabled) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onVideoSizeChanged(playback.VideoSize videoSize) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onSkipSilenceEnabledChanged(int skipSilenceEnabled) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onDeviceVolumeChanged(int volume, boolean muted) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onTracksChanged(Tracks tracks) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  /**
   * Variant 0 ignores the error change, while variants 1 and above write it to the debug log under
   * the ContentValues tag.
   */
  @Override
  public final void onPlayerErrorChanged(PlayerException error) {
    switch(variant) {
      case 0:
        break;
      case 1:
        Log.d(ContentValues.TAG, "onPlayerErrorChanged " + error);
        break;
      default:
        Log.d(ContentValues.TAG, "onPlayerErrorChanged " + error);
        break;
    }
  }

  @Override
  public final void onAudioSessionIdChanged(int audioSessionId) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onRenderedFirstFrame() {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onLoadingChanged(boolean isLoading) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onCuesChanged(text.CueGroup cues) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onSurfaceSizeChanged(int width, int height) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  @Override
  public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    switch(variant) {
      case 0:
        return;
      default: break;
    }
  }

  /**
   * Variant 0 tries the next stream in the host's list, and the other variants stop and report.
   * Every branch stops the player before doing anything else.
   */
  @Override
  public final void onPlayerError(PlayerException error) {
    switch(variant) {
      case 0:
        // The cast assumes the host activity is a Videoplayer2; another class here throws
        // ClassCastException.
        final Videoplayer2 player = (Videoplayer2) host;

        Toast.makeText(player,
        "Stream failed, switching to backup...",
        Toast.LENGTH_SHORT
        ).show();

        player.player.stop();

        // streamIndex is static, so it is shared by every Videoplayer2 instance and persists
        // between players. It is advanced before the bound check. For example, with three URLs and
        // streamIndex 0, the first error moves it to 1 and plays streamUrls[1]. A third error
        // moves it to 3, which fails the check.
        Videoplayer2.streamIndex++;

        // streamNames must hold at least as many entries as streamUrls; otherwise the get on
        // streamNames throws IndexOutOfBoundsException for the new index.
        if (Videoplayer2.streamIndex < player.streamUrls.size()) {

          // The controller is reset before the next stream starts, so it does not carry state from
          // the failed one.
          player.playerView.controller.reset();

          player.player.stop();

          String nextUrl =
          player.streamUrls.get(
          Videoplayer2.streamIndex
          );

          String nextName =
          player.streamNames.get(
          Videoplayer2.streamIndex
          );

          // The advanced index is passed along with the URL and name, so the host records which
          // entry is playing.
          player.playStream(
          nextUrl,
          Videoplayer2.streamIndex,
          nextName
          );

          Toast.makeText(player,
          "Switching to backup stream...",
          Toast.LENGTH_SHORT
          ).show();

        } else {

          // Reached once the index has passed the last URL. Further errors keep incrementing the
          // static index and land here again.
          player.onStreamsExhausted(0);

        }

        return;
      case 1:
        // Variant 1 does not fall back to another stream. It stops, shows the host's error dialog,
        // and then logs the error.
        final Videoplayer2 player2 = (Videoplayer2) host;

        player2.player.stop();
        player2.errorDialog();
        Log.d(ContentValues.TAG, "onPlayerError " + error);
        return;
      default:
        // Every variant other than 0 and 1 expects the older Videoplayer host and otherwise
        // follows the same path as variant 1.
        final Videoplayer player3 = (Videoplayer) host;

        player3.player.stop();
        player3.errorDialog();
        Log.d(ContentValues.TAG, "onPlayerError " + error);
        return;
    }
  }

  /**
   * The first if-chain changes views only for BUFFERING and READY. Any other state leaves the
   * views as they are but still runs the playing check that follows.
   */
  @Override
  public final void onPlaybackStateChanged(int playbackState) {
    switch(variant) {
      case 0:
        final Videoplayer2 player = (Videoplayer2) host;

        // Buffering shows the loading spinner. READY hides it again, so the spinner is visible
        // only between these two states.
        if (playbackState == PlayerInstance.STATE_BUFFERING) {
          player.loadingView.setVisibility(View.VISIBLE);
        } else if (playbackState == PlayerInstance.STATE_READY) {
          player.loadingView.setVisibility(View.GONE);
          player.overlayView.setVisibility(View.GONE);
          player.loadingView.setVisibility(View.GONE);
          // isReady is set only on READY and is never cleared here, so it stays true through later
          // buffering.
          player.isReady = true;
        }

        // This check uses the player's current isPlaying value, not the state argument. Updates
        // stop whenever playback is paused or ended and are rescheduled on every state change
        // while playing.
        if (!player.player.isPlaying()) {
          player.handler.removeCallbacks(player.updateRunnable);
        } else {
          player.scheduleUpdates();
        }
        return;
      case 1:
        final Videoplayer2 player2 = (Videoplayer2) host;

        if (playbackState == PlayerInstance.STATE_BUFFERING) {
          player2.loadingView.setVisibility(View.VISIBLE);
        } else if (playbackState == PlayerInstance.STATE_READY) {
          player2.loadingView.setVisibility(View.GONE);
          player2.overlayView.setVisibility(View.GONE);
          player2.isReady = true;
        }

        if (!player2.player.isPlaying()) {
          player2.handler.removeCallbacks(player2.updateRunnable);
        } else {
          player2.scheduleUpdates();
        }
        return;
      default:
        // The default branch hides the same views but has no isReady flag to set, unlike the
        // Videoplayer2 branches.
        final Videoplayer player3 = (Videoplayer) host;

        if (playbackState == PlayerInstance.STATE_BUFFERING) {
          player3.loadingView.setVisibility(View.VISIBLE);
        } else if (playbackState == PlayerInstance.STATE_READY) {
          player3.overlayView.setVisibility(View.GONE);
          player3.loadingView.setVisibility(View.GONE);
        }

        if (!player3.player.isPlaying()) {
          player3.handler.removeCallbacks(player3.updateRunnable);
        } else {
          player3.scheduleUpdates();
        }
        return;
    }
  }
}
