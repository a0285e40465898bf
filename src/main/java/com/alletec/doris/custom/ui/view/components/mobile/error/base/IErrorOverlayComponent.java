/*
 * Declares the error overlay contract: an input that shows a message, and retry and dismiss
 * outputs, all defaulting to doing nothing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.error.base;

public interface IErrorOverlayComponent {
    interface Input {
        default void showError(String errorMessage) {

        }
    }

    interface Output {
        default void onRetry() {

        }

        default void onDismiss() {

        }
    }
}
