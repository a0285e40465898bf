/*
 * The buffering spinner, a BaseComponent over a view of type T that subclasses supply.
 */
package com.alletec.doris.custom.ui.view.components.common.loading.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The buffering spinner.
 */
public abstract class LoadingComponent<T extends BaseView> extends BaseComponent<T> {

    /**
     * Made with a null view, so code holding EMPTY must not reach its view.
     */
    public static final LoadingComponent EMPTY = new LoadingComponent(null) {
    };

    public LoadingComponent(T view) {
        super(view);
    }
}
