package com.alletec.doris.custom.ui.view.components.mobile.controls.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The delayed load controls: a progress run that resumes playback when it ends, with resume and
 * restart buttons.
 */
public abstract class DelayedLoadControlsComponent<T extends BaseView> extends BaseComponent<T> implements IDelayedLoadControlsComponent.Input {

    /**
     * EMPTY holds a null view, so code using it must not touch view.
     */
    public static final DelayedLoadControlsComponent EMPTY = new DelayedLoadControlsComponent(null) {
    };

    /**
     * Starts as a no-op Output so events can be sent before a listener is set.
     */
    public IDelayedLoadControlsComponent.Output output = new DelayedLoadControlsComponent$2();

    public DelayedLoadControlsComponent(T view) {
        super(view);
    }

    public void startProgress() {
    }

    public void stopProgress() {
    }

    public final void onPressedResume() {
        stopProgress();
        output.onResume();
    }

    /** Restart loads the content from its start. */
    public final void onPressedRestart() {
        stopProgress();
        output.onLoadStart();
    }
}
