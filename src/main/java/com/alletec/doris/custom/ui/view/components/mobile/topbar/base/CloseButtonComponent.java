/*
 * An abstract close-button component that takes calls through ICloseButtonComponent.Input and
 * sends its events out through a public, reassignable output field.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The player's close button.
 */
public abstract class CloseButtonComponent<T extends BaseView> extends BaseComponent<T> implements ICloseButtonComponent.Input {

    /**
     * A shared instance built with a null view; the anonymous body is needed because the class is
     * abstract.
     */
    public static final CloseButtonComponent EMPTY = new CloseButtonComponent(null) {
    };

    /**
     * Set when the component is built, so output holds an object before anything reassigns it.
     */
    public ICloseButtonComponent.Output output = new CloseButtonComponent$2();

    public CloseButtonComponent(T view) {
        super(view);
    }
}
