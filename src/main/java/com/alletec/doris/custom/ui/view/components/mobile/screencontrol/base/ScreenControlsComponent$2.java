/*
 * Screen controls Output with no overrides, so onFullScreenClick does nothing.
 */
package com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base;

class ScreenControlsComponent$2 implements IScreenControlsComponent.Output {
    public ScreenControlsComponent$2() {
    }
}
