/*
 * An abstract component for the player's controls layer, typed by its view and passing that view
 * up to BaseComponent.
 */
package com.alletec.doris.custom.ui.view.components.mobile.overlay.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The layer that holds the player's controls.
 */
public abstract class ControlsOverlayComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * A shared instance built with a null view; the empty anonymous body is needed because the
     * class is abstract.
     */
    public static final ControlsOverlayComponent EMPTY = new ControlsOverlayComponent(null) {
    };

    public ControlsOverlayComponent(T view) {
        super(view);
    }
}
