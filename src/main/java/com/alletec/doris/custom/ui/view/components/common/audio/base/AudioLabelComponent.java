package com.alletec.doris.custom.ui.view.components.common.audio.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The "audio only" badge over the player.
 */
public abstract class AudioLabelComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * Holds a null view, so code using it must not touch view.
     */
    public static final AudioLabelComponent EMPTY = new AudioLabelComponent(null) {
    };

    public AudioLabelComponent(T view) {
        super(view);
    }

    /**
     * Drops a show that has not happened yet.
     */
    public void cancelPending() {
    }
}
