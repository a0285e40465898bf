/*
 * Abstract base for an overlay view whose subclasses supply the open and close animations, the
 * placement type and the content views it holds; a close listener can be stored on it.
 */
package com.alletec.doris.custom.ui.view.overlay.base;

import android.widget.FrameLayout;

import androidx.annotation.Nullable;


import java.util.List;

public abstract class BaseOverlay extends FrameLayout {

    protected BaseOverlay() {
        super(null);
    }

    public void setOnCloseListener(@Nullable OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    public enum Type {
        SIDE,
        BOTTOM,
        EXPANDED,
        FULL
    }

    public interface OnCloseListener {
    }

    public OnCloseListener onCloseListener;

    public abstract void animateOpen(Runnable listener);

    public abstract void animateClose(Runnable endAction);

    public abstract Type getType();

    /**
     * Hides the view at once with no animation and then runs endAction synchronously, so endAction
     * must not be null.
     */
    public void hideAndThen(Runnable endAction) {
        setVisibility(GONE);
        endAction.run();
    }

    public abstract List<IOverlayContentView> getContentViews();
}
