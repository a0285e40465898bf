/*
 * Base for error overlay components: it wraps a view, accepts error input and holds an output
 * listener that callers can replace and that starts as a no-op.
 */
package com.alletec.doris.custom.ui.view.components.mobile.error.base;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

public abstract class ErrorOverlayComponent<T extends BaseView> extends BaseComponent<T> implements IErrorOverlayComponent.Input {

    /**
     * A shared instance built with a null view.
     */
    public static final ErrorOverlayComponent EMPTY = new ErrorOverlayComponent(null) {
    };

    /**
     * The field is public and non-final so a caller can swap in its own listener; the no-op
     * default lets calls on it run before that happens.
     */
    public IErrorOverlayComponent.Output output = new ErrorOverlayComponent$2();

    public ErrorOverlayComponent(T view) {
        super(view);
    }
}
