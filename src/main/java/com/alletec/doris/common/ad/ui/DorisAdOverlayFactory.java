/*
 * Builds the ad overlay view, gives it a fixed id, and adds it to the given parent stretched to
 * fill it.
 */
package com.alletec.doris.common.ad.ui;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bradara.euro2016.R;

public class DorisAdOverlayFactory {

    public static DorisAdOverlayView createOverlay(ViewGroup parent) {
        DorisAdOverlayView view = new DorisAdOverlayView(parent);
        view.setId(R.id.doris_ad_overlay);
        // The four edge constraints take effect only when the parent is a ConstraintLayout; in any
        // other parent, MATCH_PARENT alone makes the overlay fill it.
        ConstraintLayout.LayoutParams params = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        params.startToStart = parent.getId();
        params.endToEnd = parent.getId();
        params.topToTop = parent.getId();
        params.bottomToBottom = parent.getId();
        parent.addView(view, params);
        return view;
    }
}
