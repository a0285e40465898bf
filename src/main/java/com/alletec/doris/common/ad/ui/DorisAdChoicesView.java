/*
 * A ConstraintLayout child of the ad overlay that inflates the ad-choices layout into itself and
 * keeps a reference to its icon view. It starts hidden but focusable, so it stays off screen until
 * something makes it visible.
 */
package com.alletec.doris.common.ad.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradara.euro2016.R;

@SuppressLint("ViewConstructor")
public class DorisAdChoicesView extends ConstraintLayout {

    /**
     * Looked up from the inflated layout; it is null if that layout has no view with this id.
     */
    public final ImageView iconView;

    public DorisAdChoicesView(DorisAdOverlayView parent) {
        super(parent.getContext());
        setVisibility(View.GONE);
        setBackgroundResource(R.drawable.ad_icon_background_selector);
        setFocusable(true);
        LayoutInflater.from(getContext()).inflate(R.layout.component_ad_choices, this);
        this.iconView = findViewById(R.id.image_view_ad_choices);
    }
}
