// Stand-in for a library-internal seek map of a constant-rate stream: sampleRate samples a second,
// totalSamples in all.
package com.google.android.gms.internal.ads;

public class FlacStreamMetadata {
    public final long sampleRate, totalSamples;

    public FlacStreamMetadata(long sampleRate, long totalSamples) {
        this.sampleRate = sampleRate;
        this.totalSamples = totalSamples;
    }
}
