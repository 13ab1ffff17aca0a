/*
 * Contract a view meets to take part in a circular reveal. It covers drawing, building and
 * destroying the reveal cache, the scrim color and overlay drawable, and reading and writing the
 * RevealInfo center and radius that the listener and properties use.
 */
package app.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public interface CircularRevealWidget {
    
    void actualDraw(Canvas canvas);
    
    void buildCircularRevealCache();
    
    void destroyCircularRevealCache();
    
    int getCircularRevealScrimColor();
    
    RevealInfo getRevealInfo();
    
    void setCircularRevealOverlayDrawable(Drawable drawable);
    
    void setCircularRevealScrimColor(int i);
    
    void setRevealInfo(RevealInfo revealInfo);

    boolean isOpaque();
}
