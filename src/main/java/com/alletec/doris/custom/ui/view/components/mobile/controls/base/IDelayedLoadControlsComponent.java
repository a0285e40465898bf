/*
 * Declares the delayed-load controls contract: an empty input and two output callbacks that
 * default to doing nothing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls.base;

public interface IDelayedLoadControlsComponent {
    interface Input {
    }

    interface Output {
        default void onLoadStart() {
        }

        default void onResume() {
        }
    }
}
