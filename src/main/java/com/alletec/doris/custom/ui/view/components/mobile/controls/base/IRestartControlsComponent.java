/*
 * Declares the restart controls contract: an empty input and an output whose restart, replay and
 * play-item callbacks all default to doing nothing, so an implementer overrides only what it
 * needs.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls.base;

import com.alletec.doris.entity.QueueItem;

public interface IRestartControlsComponent {
    interface Input {
    }

    interface Output {
        default void onRestart() {
        }

        default void onReplayItem(QueueItem item) {
        }

        default void onPlayItem(QueueItem item, boolean userInitiated) {
        }
    }
}
