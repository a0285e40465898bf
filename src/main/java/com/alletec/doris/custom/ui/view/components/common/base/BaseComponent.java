package com.alletec.doris.custom.ui.view.components.common.base;

import android.view.View;

import com.alletec.doris.custom.ui.view.plugin.appearance.BaseComponentProxy;

/**
 * Base class for the player view components. The view is managed by the component.
 *
 * @param <T> The type of View this base component is meant to wrap.
 */
public abstract class BaseComponent<T extends BaseView>
        implements IBaseComponentInput, BaseView.Listener {

    /**
     * May be null. Every view access in this class checks for that first.
     */
    public final T view;

    public BaseComponent(T view) {
        this.view = view;
        // This component becomes the view's listener, so it receives the attach, detach and change
        // callbacks.
        if (this.view != null) {
            this.view.setBaseViewListener(this);
        }
    }

    @Override
    public void onDetached() {
        // do nothing
    }

    @Override
    public void onAttached() {
        // do nothing
    }

    public void setInteractive(boolean interactive) {
    }

    public final void setAlpha(float alpha) {
        if (view == null) {
            return;
        }

        view.setAlpha(alpha);
    }

    @Override
    public void show() {
        if (view == null) {
            return;
        }

        // Alpha is reset so that a component faded with setAlpha shows fully again.
        view.setAlpha(1.0f);
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        if (view == null) {
            return;
        }

        // GONE, so a hidden component takes no layout space.
        view.setVisibility(View.GONE);
    }

    /**
     * Equal only to itself, or to a BaseComponentProxy whose component equals this one.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj instanceof BaseComponentProxy) {
            return ((BaseComponentProxy) obj).component.equals(this);
        }
        return false;
    }

}
