/*
 * Holds no state, so one instance can serve any number of views. Each click passes the clicked
 * view through unchanged.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team;

import android.view.View;

/** Click listener that forwards to {@link PlayerSelectionMessagePopupUtilsKt#noOpViewAction}. */
public final class MessageClickListener implements View.OnClickListener {
    public MessageClickListener() {}

    @Override
    public final void onClick(View v) {
        PlayerSelectionMessagePopupUtilsKt.noOpViewAction(v);
    }
}
