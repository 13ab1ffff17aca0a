/*
 * TypeEvaluator that blends two RevealInfo values linearly. Center x, center y and radius each
 * move from the start value at fraction 0 to the end value at fraction 1, so a radius going from 0
 * to 100 at fraction 0.25 gives 25.
 */
package app.reveal;

import android.animation.TypeEvaluator;

public final class RevealInfoEvaluator implements TypeEvaluator {
    
    public final static RevealInfoEvaluator instance = new RevealInfoEvaluator(); 
    /**
     * Each call overwrites and returns this one object, which the shared instance also holds, so a
     * caller must copy a result it wants to keep.
     */
    public final RevealInfo result = new RevealInfo();

    @Override
    public final Object evaluate(float fraction, Object start, Object end) {
        RevealInfo startValue = (RevealInfo) start;
        RevealInfo endValue = (RevealInfo) end;
        float centerX = (fraction * endValue.centerX) + ((1.0f - fraction) * startValue.centerX);
        float centerY = (fraction * endValue.centerY) + ((1.0f - fraction) * startValue.centerY);
        float radius = (fraction * endValue.radius) + ((1.0f - fraction) * startValue.radius);
        RevealInfo revealInfo2 = result;
        revealInfo2.centerX = centerX;
        revealInfo2.centerY = centerY;
        revealInfo2.radius = radius;

        return revealInfo2;
    }
}
