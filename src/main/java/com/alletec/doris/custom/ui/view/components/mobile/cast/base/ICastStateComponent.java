package com.alletec.doris.custom.ui.view.components.mobile.cast.base;

/**
 * What the cast state component takes in; its calls are declared on the component itself.
 */
public interface ICastStateComponent {
    interface Input {
    }
}
