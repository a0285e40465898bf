/*
 * Binds ControlsOverlayComponent, the layer holding the player's controls, to
 * DorisControlsOverlayView; the constructor only passes the view up.
 */
package com.alletec.doris.custom.ui.view.components.mobile.overlay;

import com.alletec.doris.custom.ui.view.components.mobile.overlay.base.ControlsOverlayComponent;

public class DorisControlsOverlayComponent extends ControlsOverlayComponent<DorisControlsOverlayView> {

    public DorisControlsOverlayComponent(DorisControlsOverlayView view) {
        super(view);
    }
}
