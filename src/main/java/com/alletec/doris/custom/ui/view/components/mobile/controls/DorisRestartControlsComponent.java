/*
 * End-of-playback controls. A restart button calls the base output's onRestart, and the view's
 * Output callbacks are routed to the base RestartControlsComponent handlers. When autoplay is on
 * and a next item exists, startCountdown runs the view's five-second animator and fills the skip
 * bar. When the animator ends, the component auto-advances to the queue item after the head.
 * stopCountdown and the end callback tear the animator down through cancelCountdown.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alletec.doris.custom.ui.view.components.mobile.controls.base.RestartControlsComponent;
import com.alletec.doris.custom.ui.view.viewmodels.PlaylistViewModel;
import com.alletec.doris.entity.QueueItem;
import com.bradara.euro2016.R;

public class DorisRestartControlsComponent extends RestartControlsComponent<DorisRestartControlsView> {

  public static final int ACTION_RESTART = 0;

  public DorisRestartControlsComponent(DorisRestartControlsView view) {
    super(view);
    view.findViewById(R.id.button_restart)
        .setOnClickListener(v -> output.onRestart());

    DorisRestartControlsView.Output outputListener =
        new DorisRestartControlsView.Output() {
          @Override
          public void onItemSelected(QueueItem item) {
            // The qualified super call reaches the base implementation from inside the anonymous
            // class, where a plain super would refer to the anonymous class's own superclass.
            DorisRestartControlsComponent.super.onItemSelected(item);
          }

          @Override
          public void onAutoAdvance(QueueItem item, boolean triggeredManually) {
            DorisRestartControlsComponent.super.onAutoAdvance(item, triggeredManually);
          }
        };
    view.setOutput(outputListener);
  }

  @Override
  public final void onCancelCountdown(boolean actuallyCanceled) {
    // Whatever the flag's value, the card sizes are recomputed.
    view.updateCardLayout();
  }

  @Override
  public final void startCountdown() {
    super.startCountdown();

    DorisRestartControlsView view = this.view;
    // hasNext reflects the last updateCards run; without autoplay or a next item, no animator runs
    // and nothing advances on its own.
    if (view.viewModel.togglesViewModel.autoPlayNext && view.hasNext) {

      // Clears listeners from any previous run before adding new ones.
      view.cancelCountdown();
      view.countdownAnimator.addUpdateListener(animation -> view.skipProgressBar.setProgress((Integer) animation.getAnimatedValue()));
      view.countdownAnimator.addListener(
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              DorisRestartControlsView.Output listener = view.outputListener;
              if (listener != null) {
                QueueItem item;
                PlaylistViewModel playlist = view.viewModel.playlistViewModel;
                // The next item is recomputed from the current queue rather than taken from the
                // bound card. Head 2 of 5 items gives item 3, and head 4 of 5 gives null.
                if (playlist.queue != null && !playlist.queue.getItems().isEmpty()) {
                  if (playlist.queue.getHeadIndex() >= 0
                      && playlist.queue.getHeadIndex() < playlist.queue.getItems().size() - 1) {
                    item = playlist.queue.getItems().get(playlist.queue.getHeadIndex() + 1);
                  } else {
                    item = null;
                  }
                } else {
                  item = null;
                }
                // The flag passed on this path is true, and null is passed when no next item
                // exists.
                listener.onAutoAdvance(item, true);
              }
              // Detaches the listeners and cancels, so the next startCountdown starts clean.
              view.cancelCountdown();
            }
          });
      view.countdownAnimator.start();
    }
  }

  @Override
  public final void stopCountdown() {
    super.stopCountdown();
    DorisRestartControlsView view = this.view;
    // With autoplay off no countdown was started, so there is nothing to cancel.
    if (view.viewModel.togglesViewModel.autoPlayNext) {
      view.cancelCountdown();
    }
  }
}
