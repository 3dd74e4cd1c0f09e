/*
 * Slides a view vertically by a set distance over 200 ms, slowing toward the end, by moving its Y
 * position on each frame.
 */
package com.pelvatix.supplychain.mendianbao.calendar;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

public class AutoMoveAnimation extends Animation {

    private View target;
    private int distance;
    private float startY;

    public AutoMoveAnimation(View target, int distance) {
        this.target = target;
        this.distance = distance;
        setDuration(200);
        setInterpolator(new DecelerateInterpolator(1.5f));
        // The start Y is read when the animation is built, not when it begins. For example, with
        // startY 100 and distance -40, the view ends at 60.
        startY = target.getY();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        target.setY(startY + interpolatedTime * distance);
    }
}
