/*
 * Main player controls. The constructor wires the play, forward and rewind buttons to
 * PlaybackControlsClickListener. showPlayIcon and showPauseIcon animate the play button, and
 * showControls widens the buttons' touch targets. As the TapToSeekGestureHelper listener, the
 * component forwards seek start, progress and end to the base component's output and shows a
 * signed seconds badge. The seek interval is the VOD or live interval from the seek bar view
 * model, chosen by video type when the helper is created and again when the type changes.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.alletec.doris.custom.ui.view.components.common.controls.base.PlaybackControlsComponent;
import com.alletec.doris.custom.ui.view.plugin.gesture.TapToSeekGestureHelper;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.SeekBarViewModel;
import com.alletec.doris.custom.utils.TouchDelegateComposite;
import com.alletec.doris.entity.SeekInterval;
import com.alletec.doris.entity.VideoType;
import com.bradara.euro2016.R;

public class DorisPlaybackControlsComponent extends PlaybackControlsComponent<DorisPlaybackControlsView>
    implements TapToSeekGestureHelper.Listener {

  public TapToSeekGestureHelper seekGestureHelper;
  public boolean seekingActive;
  public boolean playing;

  /**
   * Taken from the view at construction, so the component reads the same model the view uses.
   */
  public final MainViewModel viewModel;

  public DorisPlaybackControlsComponent(DorisPlaybackControlsView view) {
    super(view);
    viewModel = view.viewModel;

    // Kinds 0, 1 and 2 tell the listener which button was pressed. The buttons are read here, so
    // the view's fields must already be set.
    view.playButton.setOnClickListener(new PlaybackControlsClickListener(this, 0));
    view.forwardButton.setOnClickListener(new PlaybackControlsClickListener(this, 1));
    view.rewindButton.setOnClickListener(new PlaybackControlsClickListener(this, 2));
  }

  @Override
  public final void showPlayIcon() {
    // Recorded even when the animation is skipped below.
    playing = true;
    DorisPlaybackControlsView view = this.view;
    // Switches only when the icon state changes; animating is false after inflation, matching the
    // static pause image.
    if (view.animating) {
      return;
    }
    view.animating = true;
    view.playAnimation = AnimatedVectorDrawableCompat.create(view.getContext(), R.drawable.ic_play_animatable);
    view.playButton.setImageDrawable(view.playAnimation);
    //noinspection ConstantConditions
    view.playAnimation.start();
  }

  @Override
  public final void showControls() {
    final DorisPlaybackControlsView view = this.view;

    // The rewind button's parent hosts the composite, and the hit rects are taken in that parent's
    // coordinates.
    final View[] views = {view.rewindButton, view.playButton, view.forwardButton};
    // A new composite is built on each call, so repeated showControls calls do not pile up
    // delegates from earlier calls.
    final TouchDelegateComposite composite = new TouchDelegateComposite(views[0]);
    final View buttonParent = (View) views[0].getParent();
    // Posted to the parent's message queue so the hit rects are read after pending layout work,
    // when the buttons have real bounds.
    buttonParent.post(() -> {
      // Each button's touch area grows by 25 px on every side; the composite replaces any touch
      // delegate the parent had once all are added.
      for (View button : views) {
        Rect rect = new Rect();
        button.getHitRect(rect);
        // For a 100x100 button at (0,0), the touch rect becomes (-25,-25) to (125,125).
        rect.top -= 25;
        rect.left -= 25;
        rect.bottom += 25;
        rect.right += 25;
        composite.delegates.add(new TouchDelegate(rect, button));
      }
      buttonParent.setTouchDelegate(composite);
    });

    // Forward button and label are made visible on every show, before the base class shows the
    // controls.
    view.forwardButton.setVisibility(View.VISIBLE);
    view.forwardText.setVisibility(View.VISIBLE);
    super.showControls();
  }

  @Override
  public final void showPauseIcon() {
    playing = false;
    DorisPlaybackControlsView view = this.view;
    // Runs only after a play animation, so pause calls made before any play call do nothing.
    if (!view.animating) {
      return;
    }
    view.animating = false;
    view.playAnimation = AnimatedVectorDrawableCompat.create(view.getContext(), R.drawable.ic_pause_animatable);
    view.playButton.setImageDrawable(view.playAnimation);
    //noinspection ConstantConditions
    view.playAnimation.start();
  }

  // == TapToSeek Handling =====================================================

  @Override
  public final void setSeekEnabled(boolean enabled) {
    DorisPlaybackControlsView view = this.view;
    // The flag affects only the forward button and its label; the rewind button is left as it is.
    view.forwardButton.setEnabled(enabled);
    view.forwardText.setEnabled(enabled);
  }

  @Override
  public final void createSeekHelper() {
    SeekBarViewModel seekBarViewModel = viewModel.seekBarViewModel;
    SeekInterval interval;
    // Any type other than VOD uses the live interval.
    if (viewModel.mediaViewModel.videoType == VideoType.VOD) {
      interval = seekBarViewModel.seekIntervalVod;
    } else {
      interval = seekBarViewModel.seekIntervalLive;
    }

    // This component is the helper's listener, so the helper drives the seek callbacks below.
    seekGestureHelper = new TapToSeekGestureHelper(this, interval, true);
  }

  @Override
  public final void clearSeekHelper() {
    // After this, onVideoTypeChanged skips the interval update until createSeekHelper runs again.
    seekGestureHelper = null;
  }

  @Override
  public final void setSeekingActive(boolean active) {
    seekingActive = active;
  }

  @Override
  public final void onSeekStarted() {
    // output is the base component's sink and is used without a null check, so it must be set
    // before any seek gesture fires.
    output.onSeekBegin();
  }

  @Override
  public final void onSeekProgress(long duration, long position) {
    output.onSeekUpdate(duration, position);
  }

  @Override
  public final void onSeekFinished(long offset) {
    // The final offset is not passed on; output learns only that seeking ended.
    output.onSeekEnd();
  }

  @Override
  public final void showSeekIndicator(long offset) {
    DorisPlaybackControlsView view = this.view;
    view.seekSecondsContainer.setVisibility(View.VISIBLE);
    // Offset is in milliseconds. Integer division drops the fraction and abs removes the sign,
    // which is added back below: -15500 ms shows "-15 " and -500 ms shows "-0 ".
    int offsetSeconds = Math.abs((int) (offset / 1000));

    MainViewModel viewModel = view.viewModel;
    String suffix =
        viewModel.renderingViewModel.translation.getTranslatedString(
            RenderingViewModel.UiTranslationViewModel.StringId.seconds);

    // Forced left-to-right so the sign, number and suffix keep this order in right-to-left
    // locales.
    view.seekSecondsContainer.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

    if (offset < 0) {
      view.seekSecondsText.setText("-" + offsetSeconds + " ");
    } else {
      view.seekSecondsText.setText("+" + offsetSeconds + " ");
    }

    // The translated suffix sits in its own view after the number's trailing space.
    view.seekSecondsSuffix.setText(suffix);
  }

  @Override
  public final void hideSeekIndicator() {
    DorisPlaybackControlsView view = this.view;
    // Hidden one second later rather than at once. A showSeekIndicator call within that second
    // does not cancel the pending post, so the badge still goes invisible when the post runs.
    view.postDelayed(() -> view.seekSecondsContainer.setVisibility(View.INVISIBLE), 1000L);
  }

  @Override
  public final void onVideoTypeChanged(VideoType type) {
    SeekBarViewModel seekBarViewModel = viewModel.seekBarViewModel;
    SeekInterval interval;
    if (type == VideoType.VOD) {
      interval = seekBarViewModel.seekIntervalVod;
    } else {
      interval = seekBarViewModel.seekIntervalLive;
    }
    // Null before createSeekHelper or after clearSeekHelper; in that case only the next
    // createSeekHelper picks up the interval.
    TapToSeekGestureHelper seekHelper = seekGestureHelper;
    if (seekHelper != null) {
      seekHelper.seekInterval = interval;
    }
  }
}
