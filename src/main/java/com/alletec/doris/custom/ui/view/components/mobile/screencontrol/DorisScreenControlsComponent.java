/*
 * Screen controls component that swaps the fullscreen button icon to match the player's fullscreen
 * state.
 */
package com.alletec.doris.custom.ui.view.components.mobile.screencontrol;

import com.alletec.doris.custom.ui.view.components.mobile.screencontrol.base.ScreenControlsComponent;
import com.bradara.euro2016.R;

public class DorisScreenControlsComponent extends ScreenControlsComponent<DorisScreenControlsView> {

    public final static int DEFAULT_ID = 0;

    public DorisScreenControlsComponent(DorisScreenControlsView view) {
        super(view);
    }

    @Override
    public final void setFullScreen(boolean isFullScreen) {
        // Not fullscreen shows the _on icon and fullscreen shows the _off icon, the same mapping
        // the view applies when it inflates.
        view.fullscreenButton.setImageResource(
                !isFullScreen ?
                        R.drawable.ic_fullscreen_on :
                        R.drawable.ic_fullscreen_off
        );
    }


}
