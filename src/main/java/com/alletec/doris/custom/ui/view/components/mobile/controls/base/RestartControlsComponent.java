package com.alletec.doris.custom.ui.view.components.mobile.controls.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;
import com.alletec.doris.entity.QueueItem;

/**
 * The controls shown when playback has ended: restart, the previous or next queue item, and a
 * countdown that advances to the next item.
 */
public abstract class RestartControlsComponent<T extends BaseView> extends BaseComponent<T> implements IRestartControlsComponent.Input {

    /**
     * EMPTY holds a null view, so code using it must not touch view.
     */
    public static final RestartControlsComponent EMPTY = new RestartControlsComponent(null) {
    };

    /**
     * Starts as a no-op Output so events can be sent before a listener is set.
     */
    public IRestartControlsComponent.Output output = new RestartControlsComponent$2();

    public RestartControlsComponent(T view) {
        super(view);
    }

    public void startCountdown() {
    }

    public void stopCountdown() {
    }

    public void onCancelCountdown(boolean actuallyCanceled) {
    }

    /** The previous item's card: that item is played again. */
    public void onItemSelected(QueueItem item) {
        stopCountdown();
        output.onReplayItem(item);
    }

    /**
     * The next item's card, or the countdown's end (actuallyAuto); with no next item nothing is
     * played.
     */
    public void onAutoAdvance(QueueItem item, boolean actuallyAuto) {
        stopCountdown();
        if (item != null) {
            output.onPlayItem(item, actuallyAuto);
        }
    }
}
