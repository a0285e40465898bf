/*
 * Drives DorisTimeBarView from playback state. updatePosition posts a TimeBarUpdateTask that
 * stores position and duration in the view, and updateProgress later shifts that stored position
 * within 0 to duration. show picks which of the bar, duration and live label appear for the video
 * type. showPreview and showAnnotation place the preview above the bar using the view's
 * calculateX. The constructor gives the view a TimeBarOutput that holds this component.
 */
package com.alletec.doris.custom.ui.view.components.mobile.timebar;

import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.alletec.doris.custom.ui.entity.annotation.Annotation;
import com.alletec.doris.custom.ui.view.components.common.timebar.base.TimeBarComponent;
import com.alletec.doris.entity.VideoType;

public class DorisTimeBarComponent extends TimeBarComponent<DorisTimeBarView> {

    public final static int DEFAULT_ID = 0;

    public DorisTimeBarComponent(DorisTimeBarView view) {
        super(view);
        view.setOutput(
                new TimeBarOutput(this)
        );
    }

    @Override
    public final void updatePosition(long startWindowTimeMs, long positionMs, long durationMs, long bufferedPositionMs) {
        // Posted rather than applied directly, so the view is changed only from its own message
        // queue. The task's constructor takes the buffered position before the duration, which is
        // why the order differs from this method's parameters.
        view.post(
                new TimeBarUpdateTask(this, startWindowTimeMs, positionMs, bufferedPositionMs, durationMs)
        );
    }

    @Override
    public final void setLiveMode(boolean onLiveEdge) {
        // At the live edge the live label is disabled and TimeBarUpdateTask pins the bar at the end.
        view.setIsOnLiveEdge(onLiveEdge);
    }

    @Override
    public final void showAnnotation(Annotation annotation) {
        // There is nothing to show when an annotation has neither a caption nor an image.
        if (annotation.text == null && annotation.imageUrl == null) {
            return;
        }
        // The offset is passed to calculateX as a time in ms along the bar.
        float offset = annotation.offset;
        view.seekPositionText.setX(view.calculateX(view.seekPositionText, offset));

        view.previewImageView.setVisibility(View.VISIBLE);
        PreviewImageView previewImageView = view.previewImageView;
        previewImageView.setX(view.calculateX(previewImageView, offset));
        // The black background drawable is shown until the image loads.
        Glide.with(previewImageView)
                .load(annotation.imageUrl)
                .placeholder(previewImageView.background)
                .centerCrop()
                .into(previewImageView.previewImage);
        // Gradient and caption show for annotations only; showPreview hides them.
        previewImageView.gradientView.setVisibility(View.VISIBLE);
        previewImageView.previewText.setVisibility(View.VISIBLE);
        previewImageView.previewText.setText(annotation.text);
    }

    @Override
    public final void endSeek() {
        view.seekPositionText.setVisibility(View.GONE);
    }

    @Override
    public final void show() {
        VideoType videoType = view.viewModel.mediaViewModel.videoType;
        // LIVE hides the bar and shows the live label. LIVE_WITH_DVR keeps the bar but drops the
        // duration. Every other type shows the bar and duration with no live label.
        if (videoType == VideoType.LIVE) {
            view.timeBar.setVisibility(View.GONE);
            view.durationText.setVisibility(View.GONE);
            view.liveText.setVisibility(View.VISIBLE);
        } else if (videoType == VideoType.LIVE_WITH_DVR) {
            view.timeBar.setVisibility(View.VISIBLE);
            view.durationText.setVisibility(View.GONE);
            view.liveText.setVisibility(View.VISIBLE);
        } else {
            view.timeBar.setVisibility(View.VISIBLE);
            view.durationText.setVisibility(View.VISIBLE);
            view.liveText.setVisibility(View.GONE);
        }

        if (view.viewModel.mediaViewModel.videoType != VideoType.LIVE) {
            view.viewModel.togglesViewModel.getClass();
        }
        // The position text is hidden for every type; updatePositionText shows the seek label
        // instead.
        view.positionText.setVisibility(View.GONE);
        view.updateMargins();
        super.show();
    }

    @Override
    public final void setFullScreen(boolean isFullScreen) {
        view.setIsFullScreen(isFullScreen);
    }

    @Override
    public final void setAdMarkers(long[] adBreakTimesMs, boolean[] playedAdGroups) {
        // The whole length of adBreakTimesMs is used as the group count.
        view.timeBar.setAdGroupTimesMs(adBreakTimesMs, playedAdGroups, adBreakTimesMs.length);
    }

    @Override
    public final void updateProgress(long offsetMs) {
        // The result is clamped to 0 to duration. For example, 5000 with an offset of -8000 gives
        // -3000, which is stored as 0. With a duration of 60000, 55000 plus 10000 gives 65000,
        // which is stored as 60000.
        view.position += offsetMs;

        if (view.position < 0) {
            view.position = 0;
            view.timeBar.setPosition(0);
            view.updatePositionText(view.position);
            return;
        }

        if (view.position > view.duration) {
            view.position = view.duration;
            view.timeBar.setPosition(view.duration);
            view.updatePositionText(view.position);
            return;
        }

        view.timeBar.setPosition(view.position);
        view.updatePositionText(view.position);
    }

    @Override
    public final void showPreview(long offset, Bitmap bitmap) {
        // While the bar is snapped to an annotation, the annotation's preview wins over frame
        // thumbnails.
        if (view.timeBar.isSnappedToAnnotation()) return;

        // A missing frame hides the preview instead of leaving the previous image up.
        if (bitmap == null) {
            view.previewImageView.setVisibility(View.GONE);
            return;
        }

        view.previewImageView.setVisibility(View.VISIBLE);
        PreviewImageView previewImageView = view.previewImageView;
        previewImageView.setX(view.calculateX(previewImageView, offset));
        Glide.with(previewImageView)
                .load(bitmap)
                .placeholder(previewImageView.background)
                .centerCrop()
                .into(previewImageView.previewImage);
        // Frame previews carry no caption, so the gradient and text that annotations use are
        // hidden.
        previewImageView.gradientView.setVisibility(View.GONE);
        previewImageView.previewText.setVisibility(View.GONE);
    }


}
