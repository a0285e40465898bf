/*
 * The dimmed background behind audio-only content, a BaseComponent over a view of type T that each
 * subclass supplies.
 */
package com.alletec.doris.custom.ui.view.components.common.audio.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The dimmed background behind audio-only content.
 */
public abstract class AudioBackgroundDimComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * Made with a null view, so code holding EMPTY must not reach its view.
     */
    public static final AudioBackgroundDimComponent EMPTY = new AudioBackgroundDimComponent(null) {
    };

    public AudioBackgroundDimComponent(T view) {
        super(view);
    }
}
