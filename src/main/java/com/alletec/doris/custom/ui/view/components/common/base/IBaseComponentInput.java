package com.alletec.doris.custom.ui.view.components.common.base;

/**
 * Interface for interacting with a player view component.
 */
public interface IBaseComponentInput {

    /**
     * This will show the component's views if it was previously hidden.
     */
    default void show() {
        // do nothing
    }

    /**
     * This will hide the component's views if it was previously shown.
     */
    default void hide() {
        // do nothing
    }
}
