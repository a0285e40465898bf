/*
 * An Output whose onClose keeps the interface's empty default, so a close through it does nothing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar.base;

class CloseButtonComponent$2 implements ICloseButtonComponent.Output {
    public CloseButtonComponent$2() {
    }
}
