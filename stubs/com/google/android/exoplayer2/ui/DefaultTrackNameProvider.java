// Stand-in for the media player's track-name provider: names a video track by its height, and
// the automatic choice by the player UI's "Auto" string.
package com.google.android.exoplayer2.ui;

import android.content.res.Resources;

import com.player.medplayer1.R;

import playback.TrackFormat;

public class DefaultTrackNameProvider {
    private final Resources resources;

    public DefaultTrackNameProvider(Resources resources) {
        this.resources = resources;
    }

    public String getTrackName(TrackFormat format) {
        return format == null ? resources.getString(R.string.exo_track_selection_auto) : format.height + "p";
    }
}
