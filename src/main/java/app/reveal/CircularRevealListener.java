/*
 * Animator listener for circular reveals, where the code picks the behaviour. Code 0 builds the
 * widget's reveal cache when the animation starts and destroys it when the animation ends. Any
 * other code keeps the default start behaviour and, at the end, sets the reveal radius to the
 * largest float, which is effectively unbounded.
 */
package app.reveal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class CircularRevealListener extends AnimatorListenerAdapter {
    
    public final int kind;
    public final CircularRevealWidget view;

    public CircularRevealListener(CircularRevealWidget view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override 
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            default:
                super.onAnimationStart(animator);
                break;

            case 0:
                view.buildCircularRevealCache();
                break;
        }
    } 

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                view.destroyCircularRevealCache();
                break;

            default:
                // The current info is fetched, changed, and passed back through setRevealInfo, so
                // the widget gets the new radius through its own setter.
                RevealInfo revealInfo = view.getRevealInfo();
                revealInfo.radius = Float.MAX_VALUE;
                view.setRevealInfo(revealInfo);
                break;
        }
    }     
}
