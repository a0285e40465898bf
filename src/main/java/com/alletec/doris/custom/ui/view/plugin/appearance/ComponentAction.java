/*
 * Runnable that shows or hides a component when run, so the change can be queued on a view's
 * message loop.
 */
package com.alletec.doris.custom.ui.view.plugin.appearance;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;

public final class ComponentAction implements Runnable {

    static final int COMPONENT_ACTION_HIDE = 0;
    static final int COMPONENT_ACTION_SHOW = 1;

    public final int action;
    public final BaseComponent component;

    public ComponentAction(BaseComponent construct, int action) {
        this.action = action;
        this.component = construct;
    }

    @Override
    public void run() {
        // Only COMPONENT_ACTION_HIDE hides; any other action value, not just
        // COMPONENT_ACTION_SHOW, shows.
        switch (action) {
            case COMPONENT_ACTION_HIDE:
                component.hide();
                break;
            default:
                component.show();
                break;
        }
    }
}
