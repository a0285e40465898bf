package com.alletec.doris.custom.ui.view.components.common.topbar.base;

import com.alletec.doris.custom.ui.chromecast.ChromecastRouteDialog;

/**
 * All methods default to no-ops, so implementers override only the events they handle.
 */
public interface ITopBarComponent {

    interface Input {

        default void setRouteDialog(ChromecastRouteDialog routeDialog) {}

        default void setCastVisible(boolean visible) {}
    }

    interface Output {

        default void onMenuClick() {}

        default void onBackClick() {}

        default void onShareClick() {}

        default void onCastClick() {}
    }
}
