package com.alletec.doris.custom.ui.view.components.mobile.timebar;

import com.alletec.doris.custom.ui.entity.annotation.Annotation;

/**
 * Hands the time bar view's scrub, live label and annotation events to the component's output,
 * as the view controller reads them: a scrub start begins seeking (onPlay), each move asks for a
 * preview (onScrub), the stop seeks (onSeek), the live label returns to the live edge (onHide).
 */
public final class TimeBarOutput implements DorisTimeBarView.Output {

    public final DorisTimeBarComponent component;

    public TimeBarOutput(DorisTimeBarComponent component) {
        this.component = component;
    }

    @Override
    public void onScrubStart() {
        component.output.onPlay();
    }

    @Override
    public void onScrubMove(long scrubTime) {
        component.output.onScrub(scrubTime);
    }

    @Override
    public void onScrubStop(long scrubTime) {
        component.output.onSeek(scrubTime);
    }

    @Override
    public void onLiveClick() {
        component.output.onHide();
    }

    @Override
    public void onAnnotationSelected(Annotation annotationSelected) {
        component.output.onAnnotationClick(annotationSelected);
    }
}
