/*
 * Input and output contracts for a close button. onClose has an empty default, so implementers
 * override it only when they react to closing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar.base;

public interface ICloseButtonComponent {
    interface Input {
    }

    interface Output {
        default void onClose() {
        }
    }
}
