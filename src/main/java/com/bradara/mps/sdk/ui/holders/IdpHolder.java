package com.bradara.mps.sdk.ui.holders;

import android.view.View;
import android.view.ViewGroup;

import com.bradara.mps.sdk.ViewIds;

/**
 * An identity provider's row of the account settings: the provider's icon and name, like a
 * social button, and the row's action mark (iv_action), which the screen shows only where the
 * provider can be unlinked.
 */
public class IdpHolder extends SocialButtonHolder {

    private final View actionView;

    public IdpHolder(ViewGroup group, int icon, int text) {
        super(group, icon, text);
        actionView = group.findViewById(ViewIds.iv_action);
    }

    public void setVisibility(int visibility) {
        actionView.setVisibility(visibility);
    }
}
