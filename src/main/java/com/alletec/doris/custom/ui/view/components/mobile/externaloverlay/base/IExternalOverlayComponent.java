/*
 * Declares the external overlay contract: an empty input and one visibility callback that defaults
 * to doing nothing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base;

public interface IExternalOverlayComponent {
    interface Input {
    }

    interface Output {
        default void onVisibilityChanged(boolean visible) {

        }
    }
}
