/*
 * An abstract full-screen button component that takes calls through IScreenControlsComponent.Input
 * and sends its events out through the public output field. Its setFullScreen does nothing in this
 * class.
 */
package com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The full screen button.
 */
public abstract class ScreenControlsComponent<T extends BaseView> extends BaseComponent<T> implements IScreenControlsComponent.Input {

    public static final ScreenControlsComponent EMPTY = new ScreenControlsComponent(null) {
    };

    /**
     * Set when the component is built, so output holds an object from the start until something
     * reassigns the field.
     */
    public IScreenControlsComponent.Output output = new ScreenControlsComponent$2();

    public ScreenControlsComponent(T view) {
        super(view);
    }

    /**
     * Empty here, so a full-screen change has an effect only in a subclass that overrides this.
     */
    public void setFullScreen(boolean isFullScreen) {
    }
}
