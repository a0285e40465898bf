/*
 * An output for the external overlay that keeps the no-op default.
 */
package com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base;

class ExternalOverlayComponent$2 implements IExternalOverlayComponent.Output {
    public ExternalOverlayComponent$2() {
    }
}
