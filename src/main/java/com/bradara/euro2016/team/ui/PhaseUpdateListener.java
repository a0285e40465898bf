package com.bradara.euro2016.team.ui;

import android.animation.ValueAnimator;

/**
 * Redraws the goals graph on each frame of its phase animation: setPhase only stores the phase,
 * so without this the graph would not move.
 */
class PhaseUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final GoalsTypeView mView;

    PhaseUpdateListener(GoalsTypeView view) {
        mView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mView.invalidate();
    }
}
