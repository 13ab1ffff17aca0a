// Stand-in for a library-internal seek map of a constant-rate stream: e units a second, j in all.
package com.google.android.gms.internal.ads;

public class N_2 {
    public final long e, j;

    public N_2(long e, long j) {
        this.e = e;
        this.j = j;
    }
}
