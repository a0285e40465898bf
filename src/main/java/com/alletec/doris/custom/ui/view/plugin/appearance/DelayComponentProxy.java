/*
 * Proxy that shows its component after a fixed delay but hides it on the next pass of the view's
 * message queue.
 */
package com.alletec.doris.custom.ui.view.plugin.appearance;

import android.view.View;

import com.alletec.doris.custom.ui.view.components.common.base.BaseComponent;

public class DelayComponentProxy extends BaseComponentProxy {

    public final long delayMillis;

    public DelayComponentProxy(BaseComponent component, long delayMillis) {
        super(component);
        this.delayMillis = delayMillis;
    }

    @Override
    public final void show() {
        // With no attached view there is nothing to post to, so the call does nothing.
        if (component.view == null) {
            return;
        }
        component.view.postDelayed(new ComponentAction(component, ComponentAction.COMPONENT_ACTION_SHOW), delayMillis);
    }

    @Override
    public final void hide() {
        if (component.view == null) {
            return;
        }
        // A zero delay still defers the hide until messages queued ahead of it have run.
        component.view.postDelayed(new ComponentAction(component, ComponentAction.COMPONENT_ACTION_HIDE), 0);
    }
}
