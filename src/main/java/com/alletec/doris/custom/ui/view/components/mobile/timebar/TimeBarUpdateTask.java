/*
 * Copies one playback snapshot into DorisTimeBarView. It stores duration and position, redraws the
 * position and duration texts, tints the live label's start icon by stream type and live edge, and
 * feeds the bar its position, buffer, duration and window start.
 */
package com.alletec.doris.custom.ui.view.components.mobile.timebar;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.alletec.doris.custom.ui.view.viewmodels.MainViewModel;
import com.alletec.doris.entity.VideoType;

import es.lorretec.media3.common.util.Util;

import java.util.Formatter;

/**
 * Applies one playback snapshot to the time bar view. It is posted by
 * DorisTimeBarComponent.updatePosition, so it runs on the UI thread.
 */
public final class TimeBarUpdateTask implements Runnable {

	public final DorisTimeBarComponent component;
	public final long startWindowTimeMs;
	public final long position;
	public final long bufferedPositionMs;
	public final long duration;

	public TimeBarUpdateTask(DorisTimeBarComponent component, long startWindowTimeMs, long position, long bufferedPositionMs, long duration) {
		this.component = component;
		this.startWindowTimeMs = startWindowTimeMs;
		this.position = position;
		this.bufferedPositionMs = bufferedPositionMs;
		this.duration = duration;
	}

	@Override
	public final void run() {
		DorisTimeBarView timeBarView = component.view;
		Formatter formatter = timeBarView.formatter;
		StringBuilder formatBuilder = timeBarView.formatBuilder;

		// Stored first, since updateDurationText below reads these fields.
		timeBarView.duration = duration;
		timeBarView.position = position;

		MainViewModel model = timeBarView.viewModel;
		if (model.mediaViewModel.videoType.isLive()) {
			// Live streams show the time left to the end; for example, duration 60000 and position
			// 45000 give "-00:15".
			timeBarView.positionText.setText("-" + Util.getStringForTime(formatBuilder, formatter, duration - position));
		} else {
			timeBarView.positionText.setText(Util.getStringForTime(formatBuilder, formatter, position));
		}

		timeBarView.updateDurationText();

		if (model.mediaViewModel.videoType == VideoType.LIVE) {
			// Index 0 of the relative compound drawables is the start drawable, so the label needs
			// one set.
			Drawable drawable = timeBarView.liveText.getCompoundDrawablesRelative()[0];
			drawable.setTint(Color.parseColor("#FF0D0E"));
		} else if (model.mediaViewModel.videoType == VideoType.LIVE_WITH_DVR) {
			Drawable drawable = timeBarView.liveText.getCompoundDrawablesRelative()[0];
			// For DVR streams the tint depends on whether playback is at the live edge; plain LIVE
			// always uses the edge tint.
			drawable.setTint(timeBarView.onLiveEdge ? Color.parseColor("#FF0D0E") : Color.parseColor("#FFFFFF"));
		}
		// At the live edge the bar is pinned at duration instead of the reported position.
		timeBarView.timeBar.setPosition(timeBarView.onLiveEdge ? duration : position);
		timeBarView.timeBar.setBufferedPosition(bufferedPositionMs);
		timeBarView.timeBar.setDuration(duration);
		timeBarView.timeBar.setWindowStartTimeMs(startWindowTimeMs);
	}
	
}
