package com.alletec.doris.custom.ui.view.components.common.watermark.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The watermark over the player (an image or a label).
 */
public abstract class WatermarkComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * Holds a null view, so code using it must not touch view.
     */
    public static final WatermarkComponent EMPTY = new WatermarkComponent(null) {
    };

    public WatermarkComponent(T view) {
        super(view);
    }
}
