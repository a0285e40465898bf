/*
 * View around DorisTimeBar with position, seek, duration and live labels and a preview image. It
 * relays scrub and annotation events from the bar to an Output set by its component. It keeps
 * duration, position, showRemaining and onLiveEdge as state written by TimeBarUpdateTask, the
 * component and TimeBarClickListener. inflateLayout must run before the other methods, since it
 * assigns the child views they use, and the bar listener is registered only while the view is
 * attached.
 */
package com.alletec.doris.custom.ui.view.components.mobile.timebar;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alletec.doris.custom.ui.entity.annotation.Annotation;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.custom.ui.view.components.mobile.DorisPlayerView;
import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.custom.ui.view.viewmodels.RenderingViewModel;
import com.alletec.doris.custom.utils.ScreenUtils;
import com.bradara.euro2016.R;

import es.lorretec.media3.common.util.Util;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

/**
 * View wrapping a {@link DorisTimeBar} together with the position, duration and live texts
 * and the thumbnail preview
 * <p>
 */
@SuppressLint("ViewConstructor")
public class DorisTimeBarView extends BaseView implements DorisTimeBar.OnScrubListener {

	public static final int DEFAULT_ID = 0;

	public DorisTimeBar timeBar;
	public TextView positionText;
	public TextView seekPositionText;
	public TextView durationText;
	public TextView liveText;
	public PreviewImageView previewImageView;

	/**
	 * Buffer and formatter reused for every time string, including by TimeBarUpdateTask.
	 */
	public final StringBuilder formatBuilder;
	public final Formatter formatter;

	public View timeBarWrapper;
	/**
	 * Null until setOutput is called, so every callback checks it first.
	 */
	public Output output;

	/**
	 * Playback duration and position in ms, written by TimeBarUpdateTask and adjusted by the
	 * component's updateProgress.
	 */
	public long duration;
	public boolean fullScreen;
	/**
	 * Toggled by a click on the duration text; see updateDurationText.
	 */
	public boolean showRemaining;
	public long position;
	/**
	 * At the live edge, TimeBarUpdateTask pins the bar at duration.
	 */
	public boolean onLiveEdge;

	public interface Output {
		void onScrubStart();
		void onScrubMove(long scrubTime);
		void onScrubStop(long scrubTime);
		void onLiveClick();
		void onAnnotationSelected(Annotation annotationSelected);
	}

	public DorisTimeBarView(DorisPlayerView parent, MainViewModel viewModel) {
		super(parent, viewModel);
		formatBuilder = new StringBuilder();
		formatter = new Formatter(formatBuilder, Locale.getDefault());
	}

	@Override
	public final void onScrubStarted() {
		if (output != null) {
			output.onScrubStart();
		}
	}

	@Override
	public final void onScrubPositionChanged(long scrubTime) {
		// The label is updated before the Output hears the new scrub time.
		updatePositionText(scrubTime);

		if (output != null) {
			output.onScrubMove(scrubTime);
		}
	}

	@Override
	public final void onScrubStopped(long scrubTime) {
		if (output != null) {
			output.onScrubStop(scrubTime);
		}
		// INVISIBLE keeps the seek label's space, unlike the component's endSeek, which uses GONE.
		seekPositionText.setVisibility(INVISIBLE);
		previewImageView.setVisibility(GONE);
	}

	@Override
	public final void onAnnotationSnapped(Annotation annotationSnapped) {
		if (output != null) {
			output.onAnnotationSelected(annotationSnapped);
		}
	}

	@Override
	public final void inflateLayout() {
		LayoutInflater.from(getContext()).inflate(R.layout.component_time_bar, this);
		timeBarWrapper = findViewById(R.id.time_bar_wrapper);
		// timeBarWrapper is assigned first because updateLayoutHeight skips its work when it is
		// null.
		updateLayoutHeight(viewModel.metadataViewModel.hasNonRectangleAnnotations());

		timeBar = findViewById(R.id.time_bar);
		timeBar.setAnnotations(viewModel.metadataViewModel.annotations);
		timeBar.setPlayedColor(viewModel.renderingViewModel.style.primaryColor);
		timeBar.setIsFullScreen(viewModel.togglesViewModel.isFullScreen);
		// Runs after timeBar is assigned, since updateMargins reads its layout params.
		updateMargins();

		previewImageView = findViewById(R.id.preview_image_view);

		positionText = findViewById(R.id.text_view_position);
		durationText = findViewById(R.id.text_view_duration);
		seekPositionText = findViewById(R.id.text_view_seeking_position);
		liveText = findViewById(R.id.text_live);
		liveText.setText(viewModel.renderingViewModel.translation.getTranslatedString(RenderingViewModel.UiTranslationViewModel.StringId.live).toUpperCase());
		// Action 0 routes to onLiveClick; action 1 toggles the duration text between total and
		// remaining time.
		liveText.setOnClickListener(new TimeBarClickListener(this, 0));
		durationText.setOnClickListener(new TimeBarClickListener(this, 1));
	}

	/**
	 * Maps a time to an x for the given view so it is centred over that point on the bar's track,
	 * which is the bar width minus both paddings and one thumb, then clamps it within the bar.
	 * Example: bar at x 0, width 1000, paddings 20, thumb 48 px, duration 60000, time 30000 and
	 * view width 100 give a track of 912 and x = 20 + 24 + 456 - 50 = 450, which lies inside 0 to
	 * 900. duration must be set first.
	 */
	public final float calculateX(View view, float timeMs) {
		float proportion = timeMs / duration;

		float initialPosition = timeBar.getX();
		float limitPosition = initialPosition + timeBar.getWidth();

		float paddingLeft = timeBar.getPaddingLeft();
		float paddingRight = timeBar.getPaddingRight();

		float thumbSize = ScreenUtils.dpToPx(getContext(), 16.0F);

		float timeBarX = timeBar.getWidth() - paddingLeft - paddingRight - thumbSize;

		float viewX = initialPosition + paddingLeft + thumbSize / 2 + (timeBarX * proportion) - view.getWidth() / 2f;

		return Math.max(initialPosition, Math.min(viewX, limitPosition - view.getWidth()));
	}

	/**
	 * Updates the playhead position text
	 *
	 * @param position the playhead position
	 */
	public final void updatePositionText(long position) {
		// Live streams show the time behind the end: duration 120000 and position 90000 give
		// "-00:30".
		if (viewModel.mediaViewModel.videoType.isLive()) {
			String text = "-" + Util.getStringForTime(formatBuilder, formatter, duration - position);
			seekPositionText.setText(text);
			positionText.setText(text);
		} else {
			String text = Util.getStringForTime(formatBuilder, formatter, position);
			seekPositionText.setText(text);
			positionText.setText(text);
		}
		// Shown on each call and moved over the time; onScrubStopped and the component's endSeek
		// hide it again.
		seekPositionText.setVisibility(VISIBLE);

		float viewX = calculateX(seekPositionText, position);
		seekPositionText.setX(viewX);
	}

	/**
	 * Updates the duration text, either the full duration or the remaining time
	 */
	public final void updateDurationText() {
		// False shows the total duration. True shows the time left, or "00:00" once position
		// reaches duration; for example, 90000 and 30000 give "-01:00".
		if (!showRemaining) {
			durationText.setText(Util.getStringForTime(formatBuilder, formatter, duration));
		} else {
			durationText.setText(position >= duration ? "00:00" : "-" + Util.getStringForTime(formatBuilder, formatter, duration - position));
		}
	}

	/**
	 * Call to update the layout height according to the full screen state and the annotations
	 */
	public final void updateLayoutHeight(boolean hasAnnotations) {
		if (timeBarWrapper != null) {
			ViewGroup.LayoutParams layoutParams = timeBarWrapper.getLayoutParams();
			// The taller height needs both non-rectangle annotations and fullscreen in
			// togglesViewModel; otherwise the simple height is used.
			layoutParams.height = (hasAnnotations && viewModel.togglesViewModel.isFullScreen) ?
					getResources().getDimensionPixelSize(R.dimen.advance_time_bar_height) :
					getResources().getDimensionPixelSize(R.dimen.simple_time_bar_height);
			timeBarWrapper.setLayoutParams(layoutParams);
		}
	}

	public final void updateMargins() {
		if (fullScreen) {
			View timeBar = this.timeBar;
			viewModel.renderingViewModel.style.getClass();
			ViewGroup.LayoutParams lp = timeBar.getLayoutParams();
			// Layout params of other types are left unchanged.
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				((ViewGroup.MarginLayoutParams) lp).setMarginStart(0);
				timeBar.setLayoutParams(lp);
			}

		} else {
			View timeBar = this.timeBar;
			int marginStart = 0;
			ViewGroup.LayoutParams lp = timeBar.getLayoutParams();
			if (lp instanceof ViewGroup.MarginLayoutParams) {
				((ViewGroup.MarginLayoutParams) lp).setMarginStart(marginStart);
				timeBar.setLayoutParams(lp);
			}

		}
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// timeBar is null until inflateLayout runs.
		if (timeBar != null) {
			timeBar.setScrubListener(this);
		}
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (timeBar != null) {
			// Cleared on detach so the bar no longer calls into this view.
			timeBar.setScrubListener(null);
		}
	}

	public void setAnnotations(List<Annotation> annotations) {
		timeBar.setAnnotations(annotations);
		// The height comes from the view model's annotations, not from the list passed in.
		updateLayoutHeight(viewModel.metadataViewModel.hasNonRectangleAnnotations());
	}

	public void setIsFullScreen(boolean isFullScreen) {
		this.fullScreen = isFullScreen;
		timeBar.setIsFullScreen(isFullScreen);
		// The height reads togglesViewModel.isFullScreen, while updateMargins reads the fullScreen
		// field set above.
		updateLayoutHeight(viewModel.metadataViewModel.hasNonRectangleAnnotations());
		updateMargins();
	}

	public void setIsOnLiveEdge(boolean onLiveEdge) {
		this.onLiveEdge = onLiveEdge;
		// The live label is clickable only when playback is off the live edge.
		liveText.setEnabled(!onLiveEdge);
	}

	public void setOutput(@NonNull Output output) {
		this.output = output;
	}

	@Override
	public final void onMetadataChanged() {
		timeBar.setAnnotations(viewModel.metadataViewModel.annotations);
	}

}
