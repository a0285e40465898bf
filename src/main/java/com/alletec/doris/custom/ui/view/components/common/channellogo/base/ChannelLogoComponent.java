package com.alletec.doris.custom.ui.view.components.common.channellogo.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The logo of the channel being played.
 */
public abstract class ChannelLogoComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * Holds a null view, so code using it must not touch view.
     */
    public static final ChannelLogoComponent EMPTY = new ChannelLogoComponent(null) {
    };

    public ChannelLogoComponent(T view) {
        super(view);
    }
}
