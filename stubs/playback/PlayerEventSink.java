// Stand-in for the media player's listener interface (a renderer, not rebuilt here): every
// callback does nothing unless a listener overrides it.
package playback;

import java.util.List;

import metadata.Metadata;
import text.CueGroup;
import tracks.TrackInfo;

public interface PlayerEventSink {
    default void onCues(List cues) {}

    default void onCues(CueGroup cues) {}

    default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    default void onIsPlayingChanged(boolean isPlaying) {}

    default void onTimelineChanged(Timeline timeline, int reason) {}

    default void onRepeatModeChanged(int repeatMode) {}

    default void onPlayerInfo(TrackInfo info) {}

    default void onTrackInfo(TrackInfo info) {}

    default void onMetadata(Metadata metadata) {}

    default void onMediaItemTransition(MediaItem mediaItem) {}

    default void onMediaItem(MediaItem mediaItem) {}

    default void onVideoSize(VideoSize videoSize) {}

    default void onItems(List items) {}

    default void onIsLoadingChanged(boolean isLoading) {}

    default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

    default void onPlayerStateChanged(DeviceInfo deviceInfo) {}

    default void onShuffleModeChanged(boolean shuffleModeEnabled) {}

    default void onVideoSizeChanged(VideoSize videoSize) {}

    default void onSkipSilenceEnabledChanged(int skipSilenceEnabled) {}

    default void onDeviceVolumeChanged(int volume, boolean muted) {}

    default void onTracksChanged(Tracks tracks) {}

    default void onPlayWhenReadyChanged(int reason, boolean playWhenReady) {}

    default void onPlayerErrorChanged(PlayerException error) {}

    default void onAudioSessionIdChanged(int audioSessionId) {}

    default void onRenderedFirstFrame() {}

    default void onLoadingChanged(boolean isLoading) {}

    default void onCuesChanged(CueGroup cues) {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    default void onPlayerError(PlayerException error) {}

    default void onPlaybackStateChanged(int playbackState) {}
}
