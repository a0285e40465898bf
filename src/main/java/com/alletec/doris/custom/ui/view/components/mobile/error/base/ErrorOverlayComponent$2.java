/*
 * An output for the error overlay that keeps every no-op default.
 */
package com.alletec.doris.custom.ui.view.components.mobile.error.base;

class ErrorOverlayComponent$2 implements IErrorOverlayComponent.Output {
    public ErrorOverlayComponent$2() {
    }
}
