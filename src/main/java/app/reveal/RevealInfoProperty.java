/*
 * Property adapter that lets an animator get and set a CircularRevealWidget's RevealInfo under the
 * name circularReveal. Reads go through getRevealInfo and writes through setRevealInfo.
 */
package app.reveal;

import android.util.Property;

public final class RevealInfoProperty extends Property {
    
    public final static RevealInfoProperty circularReveal = new RevealInfoProperty(RevealInfo.class, "circularReveal");

    public RevealInfoProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object object) {
        return ((CircularRevealWidget) object).getRevealInfo();
    }

    @Override
    public final void set(Object object, Object object2) {
        ((CircularRevealWidget) object).setRevealInfo((RevealInfo) object2);
    }
}
