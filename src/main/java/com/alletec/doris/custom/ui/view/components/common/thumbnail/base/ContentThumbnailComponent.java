package com.alletec.doris.custom.ui.view.components.common.thumbnail.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The content's poster image, shown behind the other components until the video renders.
 */
public abstract class ContentThumbnailComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * EMPTY holds a null view, so code using it must not touch view.
     */
    public static final ContentThumbnailComponent EMPTY = new ContentThumbnailComponent(null) {
    };

    public ContentThumbnailComponent(T view) {
        super(view);
    }
}
