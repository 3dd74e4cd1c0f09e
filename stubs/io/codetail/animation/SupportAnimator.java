// Stand-in for CircularReveal (io.codetail.animation): a reveal that shows its end state at once.
// start() makes the view visible and tells the listeners it started and ended; reverse_2() gives
// the hiding reveal, whose listeners hide the view themselves when it ends.
package io.codetail.animation;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class SupportAnimator {

    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final View target;
    private final boolean reveal;
    private final List<AnimatorListener> listeners = new ArrayList<>();
    private Interpolator interpolator;
    private long duration;

    SupportAnimator(View target, boolean reveal) {
        this.target = target;
        this.reveal = reveal;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void addListener(AnimatorListener listener) {
        listeners.add(listener);
    }

    /**
     * No animation runs: both callbacks fire inside this call, and the stored duration and
     * interpolator have no effect, unlike the library, which animates over the duration and
     * reports the end afterwards.
     */
    public void start() {
        if (reveal) {
            target.setVisibility(View.VISIBLE);
        }
        for (AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationStart();
        }
        for (AnimatorListener listener : new ArrayList<>(listeners)) {
            listener.onAnimationEnd();
        }
    }

    /** The reveal run backwards: it closes the view the reveal opened. */
    public SupportAnimator reverse_2() {
        SupportAnimator reverse = new SupportAnimator(target, !reveal);
        reverse.setInterpolator(interpolator);
        reverse.setDuration(duration);
        return reverse;
    }
}
