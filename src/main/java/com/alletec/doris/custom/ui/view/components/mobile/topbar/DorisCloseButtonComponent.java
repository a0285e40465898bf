package com.alletec.doris.custom.ui.view.components.mobile.topbar;

import com.alletec.doris.custom.ui.view.components.mobile.topbar.base.CloseButtonComponent;

/**
 * The close button of the mobile player; the player view routes the button's clicks to output.
 */
public class DorisCloseButtonComponent extends CloseButtonComponent<DorisCloseButtonView> {

    public DorisCloseButtonComponent(DorisCloseButtonView view) {
        super(view);
    }
}
