/*
 * Resume-or-restart panel: it inflates its layout, wires two buttons to DelayedLoadClickListener
 * and fills their labels from the translation view model. It owns the progress bar and the
 * ValueAnimator that DorisDelayedLoadControlsComponent drives. Clicks and the animator's end are
 * reported through the nullable Output. cancelAnimation is the single teardown, used by clicks, by
 * the component and on detach.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.bradara.euro2016.R;

import javax.annotation.Nullable;

@SuppressLint("ViewConstructor")
public class DorisDelayedLoadControlsView extends BaseView {

  public interface Output {
    void onResume();

    void onRestart();
  }

  /**
   * Listener kinds: DelayedLoadClickListener treats 0 as resume and any other value as restart.
   */
  public static final int ACTION_RESUME = 0;
  private static final int ACTION_RESTART = 1;

  /**
   * May stay null; the click listener and the countdown end callback check it before calling.
   */
  public @Nullable Output outputListener;

  public ProgressBar progressBar;
  @SuppressWarnings("WeakerAccess")
  public ValueAnimator progressAnimator;

  public DorisDelayedLoadControlsView(ViewGroup parent, MainViewModel viewModel) {
    super(parent, viewModel);
  }

  public void setOutput(@Nullable Output listener) {
    outputListener = listener;
  }

  @Override
  public final void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.component_resume_controls, this);
    progressBar = findViewById(R.id.button_resume_progress);
    // Bar and animator share the 0 to 1000 range, so each animated value maps straight to
    // progress. 1000 steps over 5000 ms with a linear interpolator give about one step every 5 ms;
    // for example, 2.5 s in shows 500.
    progressBar.setMax(1000);
    progressAnimator = ValueAnimator.ofInt(0, 1000);
    progressAnimator.setDuration(5000L);
    progressAnimator.setInterpolator(new LinearInterpolator());

    findViewById(R.id.button_resume)
        .setOnClickListener(new DelayedLoadClickListener(this, ACTION_RESUME));

    TextView textResume = findViewById(R.id.text_resume);
    MainViewModel viewModel = this.viewModel;
    textResume.setText(
        viewModel.renderingViewModel.translation.getTranslatedString(
            RenderingViewModel.UiTranslationViewModel.StringId.resume));

    findViewById(R.id.button_restart)
        .setOnClickListener(new DelayedLoadClickListener(this, ACTION_RESTART));

    TextView textRestart = findViewById(R.id.text_restart);
    textRestart.setText(
        viewModel.renderingViewModel.translation.getTranslatedString(
            RenderingViewModel.UiTranslationViewModel.StringId.restart));
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the countdown so it cannot fire a resume after the view leaves the window.
    cancelAnimation();
  }

  public final void cancelAnimation() {
    // Listeners are removed first so that cancel(), which reports onAnimationEnd to registered
    // listeners, triggers no resume. inflateLayout must have run, since the animator is created
    // there.
    progressAnimator.removeAllListeners();
    progressAnimator.removeAllUpdateListeners();
    progressAnimator.cancel();
  }

}
