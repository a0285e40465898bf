package com.alletec.doris.custom.ui.view.components.common.topbar.base;

import com.alletec.doris.custom.ui.chromecast.ChromecastRouteDialog;
import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;
import com.alletec.doris.custom.ui.view.components.common.base.BaseView;

/**
 * The player's top bar: settings, share and the cast button.
 */
public abstract class TopBarComponent<T extends BaseView> extends BaseComponent<T> implements ITopBarComponent.Input {

    /**
     * EMPTY holds a null view, so code using it must not touch view.
     */
    public static final TopBarComponent EMPTY = new TopBarComponent(null) {
    };

    /**
     * Starts as a no-op Output so events can be sent before a listener is set.
     */
    public ITopBarComponent.Output output = new ITopBarComponent.Output() {
    };

    public TopBarComponent(T view) {
        super(view);
    }

    /** Shows or hides the buttons that depend on the content's entitlement. */
    public void updateTopBarButtons(boolean isSubscribedOrPreRoll) {
    }

    /** The cast button shows only while cast devices are around. */
    public void setCastAvailable(boolean available) {
        setChromecastVisible(available);
    }

    /** Opens the cast device chooser. */
    public void showRouteDialog(ChromecastRouteDialog routeDialog) {
        attachCastDialog(routeDialog);
    }
}
