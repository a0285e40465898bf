/*
 * Drives the five-second resume countdown of a DorisDelayedLoadControlsView. The constructor
 * routes the view's Output callbacks to the base component's onPressedResume and onPressedRestart,
 * so button clicks and an expired countdown reach the same handlers. startProgress re-arms the
 * view's shared animator from a clean state. stopProgress and the end callback tear it down
 * through cancelAnimation.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alletec.doris.custom.ui.view.components.mobile.controls.base.DelayedLoadControlsComponent;

public class DorisDelayedLoadControlsComponent extends DelayedLoadControlsComponent<DorisDelayedLoadControlsView> {

  public DorisDelayedLoadControlsComponent(DorisDelayedLoadControlsView view) {
    super(view);

    DorisDelayedLoadControlsView.Output outputListener =
        new DorisDelayedLoadControlsView.Output() {
          @Override
          public void onResume() {
            onPressedResume();
          }

          @Override
          public void onRestart() {
            onPressedRestart();
          }
        };

    view.setOutput(outputListener);
  }

  @Override
  public final void startProgress() {
    super.startProgress();

    DorisDelayedLoadControlsView view = this.view;
    // Clears listeners left by a previous run; otherwise each start would stack another update and
    // end listener on the same animator.
    view.cancelAnimation();
    view.progressAnimator.addUpdateListener(animation -> view.progressBar.setProgress((Integer) animation.getAnimatedValue()));
    view.progressAnimator.addListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Stops and detaches the animator before notifying, so an expired countdown resumes
            // once, the same as a resume click.
            view.cancelAnimation();

            DorisDelayedLoadControlsView.Output listener = view.outputListener;
            if (listener != null) {
              listener.onResume();
            }
          }
        });
    view.progressAnimator.start();
  }

  @Override
  public final void stopProgress() {
    super.stopProgress();
    view.cancelAnimation();
  }
}
