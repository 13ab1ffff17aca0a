// Stand-in for the control view's overflow bar: animators that fade the extra controls in and out,
// and the timer that hides the controls 5 s after the last use.
package controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class OverflowMenuController {
    public final ValueAnimator overflowShowAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator overflowHideAnimator = ValueAnimator.ofFloat(1f, 0f);
    private final View controls;
    private final Runnable hideControls;

    public OverflowMenuController(View controls, View overflow) {
        this.controls = controls;
        // Hides the controls at once by making them gone, where the media player's control view
        // animates its bars out.
        hideControls = () -> controls.setVisibility(View.GONE);
        ValueAnimator.AnimatorUpdateListener fade = animator -> overflow.setAlpha((float) animator.getAnimatedValue());
        overflowShowAnimator.addUpdateListener(fade);
        overflowShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                overflow.setVisibility(View.VISIBLE);
            }
        });
        overflowHideAnimator.addUpdateListener(fade);
        overflowHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overflow.setVisibility(View.GONE);
            }
        });
    }

    public void resetHideCallbacks() {
        controls.removeCallbacks(hideControls);
        controls.postDelayed(hideControls, 5000);
    }
}
