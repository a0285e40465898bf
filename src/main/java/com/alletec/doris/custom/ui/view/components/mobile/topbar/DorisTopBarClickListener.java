/*
 * Sends a top-bar click to one of the component's output callbacks, chosen by the fixed index
 * given at construction.
 */
package com.alletec.doris.custom.ui.view.components.mobile.topbar;

import android.view.View;

import androidx.annotation.NonNull;

// Click events
public final class DorisTopBarClickListener implements View.OnClickListener {
    // Fields
    public final DorisTopBarComponent component;
    public final int index;

    public DorisTopBarClickListener(@NonNull DorisTopBarComponent component, final int index) {
        this.index = index;
        this.component = component;
    }

    // Click event management
    @Override
    public final void onClick(View v) {
        // Index 0 goes to settings, 1 to external stats and 2 to Chromecast. Any other value falls
        // to share, including the 3 that DorisTopBarComponent passes.
        switch (index) {
        case 0:
            component.output.onSettingsClick();
            break;
        case 1:
            component.output.onExternalStatsClick();
            break;
        case 2:
            component.output.onChromecastClick();
            break;
        default:
            component.output.onShareClick();
            break;
        }
    }
}
