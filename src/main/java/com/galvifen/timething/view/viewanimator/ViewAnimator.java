/*
 * Each group is one node in a doubly linked chain. Property methods add animators to the node's
 * list against the view last set by animate, andAnimate or thenAnimate. play builds an AnimatorSet
 * from that list and, when the set ends, plays the next node, so the groups run one after another.
 */
package com.galvifen.timething.view.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 属性动画链：andAnimate 加入同一组同时播放，thenAnimate 开始新的一组，在上一组结束后播放；
 * duration 作用于当前组，start 从第一组开始播放。
 */
public class ViewAnimator {
    private final ViewAnimator prev;
    /**
     * Set only by thenAnimate; calling it twice on one node replaces the earlier successor.
     */
    private ViewAnimator next;
    private final List<Animator> animators = new ArrayList<>();
    private View view;
    private long duration = 300;

    private ViewAnimator(ViewAnimator prev, View view) {
        this.prev = prev;
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(null, view);
    }

    public ViewAnimator andAnimate(View view) {
        // Retargets later property calls to this view without starting a new group; animators
        // already added keep their view.
        this.view = view;
        return this;
    }

    public ViewAnimator thenAnimate(View view) {
        next = new ViewAnimator(this, view);
        return next;
    }

    public ViewAnimator translationY(float... values) {
        return property(View.TRANSLATION_Y, values);
    }

    public ViewAnimator alpha(float... values) {
        return property(View.ALPHA, values);
    }

    public ViewAnimator scaleX(float... values) {
        return property(View.SCALE_X, values);
    }

    public ViewAnimator scale(float... values) {
        return property(View.SCALE_X, values).property(View.SCALE_Y, values);
    }

    public ViewAnimator pivotX(float pivotX) {
        // Set at once on the current view, not animated.
        view.setPivotX(pivotX);
        return this;
    }

    public ViewAnimator height(float... values) {
        final View v = view;
        ValueAnimator animator = ValueAnimator.ofFloat(values);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                // Resizes through the layout params on each frame, truncating the float to whole
                // pixels; the view must already have layout params.
                v.getLayoutParams().height = ((Float) a.getAnimatedValue()).intValue();
                v.requestLayout();
            }
        });
        animators.add(animator);
        return this;
    }

    /**
     * AnimatorSet.setDuration overrides every child's duration, so one value covers the whole
     * group; the default is 300 ms.
     */
    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public void start() {
        // Walks back to the head, so start can be called on whichever node the chain returned.
        ViewAnimator first = this;
        while (first.prev != null) first = first.prev;
        first.play();
    }

    private void play() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (next != null) set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                next.play();
            }
        });
        set.start();
    }

    private ViewAnimator property(Property<View, Float> property, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, property, values));
        return this;
    }
}
