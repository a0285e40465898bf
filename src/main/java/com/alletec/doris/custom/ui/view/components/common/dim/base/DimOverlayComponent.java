/*
 * The dimming layer behind the controls, a BaseComponent over a view of type T that subclasses
 * hand up.
 */
package com.alletec.doris.custom.ui.view.components.common.dim.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The dimming layer behind the player's controls.
 */
public abstract class DimOverlayComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * Made with a null view, so code holding EMPTY must not reach its view.
     */
    public static final DimOverlayComponent EMPTY = new DimOverlayComponent(null) {
    };

    public DimOverlayComponent(T view) {
        super(view);
    }
}
