/*
 * An output for restart controls that keeps every no-op default.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls.base;

class RestartControlsComponent$2 implements IRestartControlsComponent.Output {
    public RestartControlsComponent$2() {
    }
}
