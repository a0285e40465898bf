/*
 * An abstract BaseComponent over a view of type T that implements IExternalOverlayComponent.Input
 * and carries its Output in the output field.
 */
package com.alletec.doris.custom.ui.view.components.mobile.externaloverlay.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

public abstract class ExternalOverlayComponent<T extends BaseView> extends BaseComponent<T> implements IExternalOverlayComponent.Input {

    /**
     * Holds a null view, so code using it must not touch view.
     */
    public static final ExternalOverlayComponent EMPTY = new ExternalOverlayComponent(null) {
    };

    /**
     * Public and not final, so an owner can put its own Output in place of this default instance.
     */
    public IExternalOverlayComponent.Output output = new ExternalOverlayComponent$2();

    public ExternalOverlayComponent(T view) {
        super(view);
    }
}
