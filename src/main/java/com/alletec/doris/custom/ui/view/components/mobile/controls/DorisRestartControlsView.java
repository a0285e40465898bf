/*
 * Restart panel shown after playback. It inflates its layout, labels the restart button from the
 * translation view model and shows next and previous playlist cards around the queue head.
 * updateCards decides from the playlist queue whether each card is shown and binds it to the
 * neighbouring item. updateCardLayout sizes the cards for large or small screens. The view also
 * owns the countdown animator and skip bar that DorisRestartControlsComponent runs;
 * cancelCountdown is the teardown used by the component and on detach.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.components.mobile.playlist.DorisPlaylistItemView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.PlaylistViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.alletec.doris.custom.utils.ScreenUtils;
import com.alletec.doris.entity.QueueItem;
import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisRestartControlsView extends BaseView {

  public interface Output {
    void onItemSelected(QueueItem item);

    void onAutoAdvance(QueueItem item, boolean actuallyAuto);
  }

  /**
   * May be null; the countdown end callback checks it before use.
   */
  public @Nullable Output outputListener;

  public ProgressBar skipProgressBar;
  @SuppressWarnings("WeakerAccess")
  public ValueAnimator countdownAnimator;

  public DorisPlaylistItemView nextCard;
  public DorisPlaylistItemView previousCard;
  /**
   * Recomputed by updateCards on inflation and on each playlist change; startCountdown reads
   * hasNext to decide whether to count down.
   */
  public boolean hasNext;
  public boolean hasPrevious;

  public DorisRestartControlsView(ViewGroup parent, MainViewModel viewModel) {
    super(parent, viewModel);
  }

  public void setOutput(@Nullable Output listener) {
    outputListener = listener;
  }

  @Override
  public final void inflateLayout() {
    LayoutInflater.from(getContext()).inflate(R.layout.component_restart_controls, this);
    TextView textRestart = findViewById(R.id.text_restart);

    MainViewModel viewModel = this.viewModel;
    textRestart.setText(
        viewModel.renderingViewModel.translation.getTranslatedString(
            RenderingViewModel.UiTranslationViewModel.StringId.restart));

    nextCard = findViewById(R.id.card_next);
    previousCard = findViewById(R.id.card_previous);
    // The casts in updateCardLayout require the cards' layout params to be RelativeLayout params.
    updateCardLayout();
    // The skip bar lives inside the next card, so it is looked up there rather than in this view.
    skipProgressBar = nextCard.findViewById(R.id.progress_bar_skip);
    // The 0 to 1000 range matches the countdown animator's values, so each animated value maps
    // directly to progress.
    skipProgressBar.setMax(1000);

    updateCards();

    // Created after updateCards, so cancelCountdown called before this point returns early. 1000
    // steps over 5000 ms advance about 200 per second.
    countdownAnimator = ValueAnimator.ofInt(0, 1000);
    countdownAnimator.setDuration(5000L);
    countdownAnimator.setInterpolator(new LinearInterpolator());
  }

  public final void updateCardLayout() {
    // Sizes come from resources in pixels; the margins below are raw pixel values.
    int width = getResources().getDimensionPixelSize(R.dimen.playlist_card_width);
    int height = getResources().getDimensionPixelSize(R.dimen.playlist_card_height);

    RelativeLayout.LayoutParams nextParams = (RelativeLayout.LayoutParams) nextCard.getLayoutParams();
    RelativeLayout.LayoutParams prevParams = (RelativeLayout.LayoutParams) previousCard.getLayoutParams();
    if (ScreenUtils.isLargeScreen(getContext())) {
      // big
      nextParams.width = width;
      nextParams.height = height;
      // The next card gets a left margin and the previous card a right margin.
      nextParams.leftMargin = 48;

      prevParams.width = width;
      prevParams.height = height;
      prevParams.rightMargin = 48;
    } else {
      // small
      nextParams.width = (int) (width / 1.5);
      nextParams.height = (int) (height / 1.5);
      nextParams.leftMargin = 24;

      // The previous card copies the next card's already-scaled size, so both cards match.
      prevParams.width = nextParams.width;
      prevParams.height = nextParams.height;
      prevParams.rightMargin = 24;
    }
  }

  public final void cancelCountdown() {
    // Before the layout is inflated there is no animator, so there is nothing to cancel.
    if (countdownAnimator == null) {
      return;
    }
    countdownAnimator.removeAllListeners();
    countdownAnimator.removeAllUpdateListeners();
    countdownAnimator.cancel();
  }

  @Override
  public final void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Stops the countdown so it cannot auto-advance after the view leaves the window.
    cancelCountdown();
  }

  @Override
  public final void onPlaylistChanged() {
    // Cards are rebuilt on every playlist change, which also refreshes hasNext and hasPrevious.
    updateCards();
  }

  public final void updateCards() {
    MainViewModel viewModel = this.viewModel;
    PlaylistViewModel playlist = viewModel.playlistViewModel;

    MainViewModel viewModel1 = this.viewModel;
    PlaylistViewModel playlist1 = viewModel1.playlistViewModel;

    // A next card exists when the head is a valid index below the last one: head 0 of 3 items
    // gives true, head 2 of 3 gives false. playlist and playlist1 are the same view model read
    // twice.
    hasNext =
        playlist.queue != null
            && !playlist.queue.getItems().isEmpty()
            && playlist.queue.getHeadIndex() >= 0
            && playlist.queue.getHeadIndex() < playlist.queue.getItems().size() - 1;

    // True for any head index above 0 in a non-empty queue: head 1 gives true, head 0 or -1 gives
    // false.
    hasPrevious =
        playlist1.queue != null
            && !playlist1.queue.getItems().isEmpty()
            && playlist1.queue.getHeadIndex() > 0;

    if (hasNext) {
      QueueItem item;
      // This repeats the hasNext test, so on this branch item is the entry right after the head.
      if (playlist1.queue != null
          && !playlist1.queue.getItems().isEmpty()
          && playlist1.queue.getHeadIndex() >= 0
          && playlist1.queue.getHeadIndex() < playlist1.queue.getItems().size() - 1) {
        item = playlist1.queue.getItems().get(playlist1.queue.getHeadIndex() + 1);
      } else {
        item = null;
      }

      nextCard.bind(item);
      nextCard.setVisibility(View.VISIBLE);

      DorisPlaylistItemView next = nextCard;
      boolean autoPlayNext = viewModel1.togglesViewModel.autoPlayNext;
      next.setVisibility(View.VISIBLE);
      // The skip bar is visible only while autoplay is on; with autoplay off it is hidden.
      if (autoPlayNext) {
        next.skipProgress.setVisibility(View.VISIBLE);
      } else {
        next.skipProgress.setVisibility(View.GONE);
      }

      // Kind 0 marks the next card for RestartItemClickListener. Each update replaces the earlier
      // click listener with one bound to the current item.
      nextCard.setOnClickListener(new RestartItemClickListener(this, item, 0));

    } else {
      // GONE, so the hidden card takes no space.
      nextCard.setVisibility(View.GONE);
    }

    if (this.hasPrevious) {

      QueueItem item;
      if (playlist1.queue != null
          && !playlist1.queue.getItems().isEmpty()
          && playlist1.queue.getHeadIndex() > 0) {
        // The item before the head: head 3 gives index 2.
        item = playlist1.queue.getItems().get(playlist1.queue.getHeadIndex() - 1);
      } else {
        item = null;
      }
      previousCard.bind(item);
      previousCard.setVisibility(View.VISIBLE);
      DorisPlaylistItemView previous = previousCard;
      previous.setVisibility(View.VISIBLE);
      // The previous card never shows the skip bar, whatever the autoplay setting.
      previous.skipProgress.setVisibility(View.GONE);
      // Kind 1 marks the previous card for RestartItemClickListener.
      previousCard.setOnClickListener(new RestartItemClickListener(this, item, 1));

    } else {
      previousCard.setVisibility(View.GONE);
    }
  }

}
