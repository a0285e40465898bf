/*
 * Inflates the main playback controls. The play, rewind and forward buttons, their labels and the
 * seek-seconds badge are public fields for DorisPlaybackControlsComponent. The rewind and forward
 * labels show the seek interval in whole seconds. That interval is the VOD or live one by video
 * type, set at inflation and again on each video type change. The view reports that it forces
 * left-to-right layout.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.SeekBarViewModel;
import com.alletec.doris.entity.SeekInterval;
import com.alletec.doris.entity.VideoType;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisPlaybackControlsView extends BaseView {

  public ImageView playButton;
  public ImageView rewindButton;
  public ImageView forwardButton;
  public View seekSecondsContainer;
  public TextView seekSecondsText;
  public TextView seekSecondsSuffix;

  public TextView rewindText;
  public TextView forwardText;

  public boolean animating;
  public AnimatedVectorDrawableCompat playAnimation;

  public DorisPlaybackControlsView(ViewGroup parent, MainViewModel viewModel) {
    super(parent, viewModel);
  }

  @Override
  public final void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.component_playback_controls, this);
    rewindButton = findViewById(R.id.button_rewind);
    forwardButton = findViewById(R.id.button_forward);
    playButton = findViewById(R.id.button_play);

    // Starts on the static pause image while animating is false; the component's first play call
    // animates away from it.
    playButton.setImageResource(R.drawable.ic_pause);

    seekSecondsContainer = findViewById(R.id.seek_seconds_container);
    seekSecondsText = findViewById(R.id.text_seek_seconds);
    // Kept left-to-right so the sign prefix set by the component stays before the digits in
    // right-to-left locales.
    seekSecondsText.setTextDirection(View.TEXT_DIRECTION_LTR);
    seekSecondsSuffix = findViewById(R.id.text_seek_seconds_suffix);

    rewindText = findViewById(R.id.text_rewind);
    forwardText = findViewById(R.id.text_forward);

    MainViewModel viewModel = this.viewModel;
    SeekInterval interval;

    // Any non-VOD type uses the live interval, the same rule the component applies to its gesture
    // helper.
    if (viewModel.mediaViewModel.videoType == VideoType.VOD) {
      interval = viewModel.seekBarViewModel.seekIntervalVod;
    } else {
      interval = viewModel.seekBarViewModel.seekIntervalLive;
    }

    setRewindButton(interval.getSeekBackwardIntervalMs());
    setForwardButton(interval.getSeekForwardIntervalMs());
  }

  @Override
  public final boolean forcesLeftToRight() {
    return true;
  }

  @Override
  public final void onVideoTypeChanged(VideoType type) {
    SeekBarViewModel seekBarViewModel = this.viewModel.seekBarViewModel;
    SeekInterval interval;
    if (type == VideoType.VOD) {
      interval = seekBarViewModel.seekIntervalVod;
    } else {
      interval = seekBarViewModel.seekIntervalLive;
    }
    setRewindButton(interval.getSeekBackwardIntervalMs());
    setForwardButton(interval.getSeekForwardIntervalMs());
  }

  @SuppressLint("SetTextI18n")
  private void setRewindButton(long seconds) {
    // Takes milliseconds and truncates to whole seconds: 10000 gives "10s", 1500 gives "1s".
    int sec = (int) (seconds / 1000);
    rewindText.setText(sec + "s");
  }

  @SuppressLint("SetTextI18n")
  private void setForwardButton(long seconds) {
    // Same conversion as the rewind label: 30000 gives "30s".
    int sec = (int) (seconds / 1000);
    forwardText.setText(sec + "s");
  }
}
