// Stand-in for a library-internal growable list, made with an initial capacity.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public class Vc extends ArrayList<Object> {
    public Vc(int initialCapacity) {
        super(initialCapacity);
    }
}
