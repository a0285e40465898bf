/*
 * An output for delayed-load controls that keeps every no-op default.
 */
package com.alletec.doris.custom.ui.view.components.mobile.controls.base;

class DelayedLoadControlsComponent$2 implements IDelayedLoadControlsComponent.Output {
    public DelayedLoadControlsComponent$2() {
    }
}
