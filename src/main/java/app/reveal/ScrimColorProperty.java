/*
 * Property adapter that exposes a CircularRevealWidget's int scrim color as an Integer named
 * circularRevealScrimColor, so it can be animated.
 */
package app.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property {

    public final static ScrimColorProperty scrimColor = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");
    
    public ScrimColorProperty(Class cls, String str) {
        super(cls, str);
    }

    @Override
    public final Object get(Object object) {
        // Boxes on read and unboxes on write, since Property works with objects rather than
        // primitive ints.
        return Integer.valueOf(((CircularRevealWidget) object).getCircularRevealScrimColor());
    }

    @Override
    public final void set(Object object, Object object2) {
        ((CircularRevealWidget) object).setCircularRevealScrimColor(((Integer) object2).intValue());
    }
}
