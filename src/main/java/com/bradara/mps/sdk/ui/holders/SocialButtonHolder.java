package com.bradara.mps.sdk.ui.holders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradara.mps.sdk.ViewIds;

/**
 * A sign-in button of an identity provider: the group shows the provider's icon (iv_icon) and
 * name (tv_text), and the whole group is the button.
 */
public class SocialButtonHolder {

    private final ViewGroup group;

    public SocialButtonHolder(ViewGroup group, int icon, int text) {
        this.group = group;
        ((ImageView) group.findViewById(ViewIds.iv_icon)).setImageResource(icon);
        ((TextView) group.findViewById(ViewIds.tv_text)).setText(text);
    }

    public void setClickListener(View.OnClickListener listener) {
        group.setOnClickListener(listener);
    }
}
