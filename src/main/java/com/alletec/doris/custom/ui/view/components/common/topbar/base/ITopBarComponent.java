/*
 * Two-way top bar contract: Input pushes the cast dialog and cast visibility into the bar, and
 * Output reports button clicks. Every method defaults to a no-op, so implementers override only
 * what they need.
 */
package com.alletec.doris.custom.ui.view.components.common.topbar.base;

import com.alletec.doris.custom.ui.chromecast.ChromecastRouteDialog;

public interface ITopBarComponent {

    interface Input {

        default void attachCastDialog(ChromecastRouteDialog routeDialog) {}

        default void setChromecastVisible(boolean visible) {}
    }

    interface Output {

        default void onSettingsClick() {}

        default void onExternalStatsClick() {}

        default void onChromecastClick() {}

        default void onShareClick() {}
    }
}
