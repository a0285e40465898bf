/*
 * Fan zone header that inflates its fixed layout into itself. Every constructor skips the
 * inflation in the layout editor preview, where the view stays empty.
 */
package com.bradara.euro2016.fanzone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.bradara.euro2016.R;

/**
 * Header view of the fan zone, inflated from its own layout.
 */

public class FanZoneHeaderView extends RelativeLayout {

    public FanZoneHeaderView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FanZoneHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    public FanZoneHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init(context);
        }
    }

    private void init(Context context) {
        // Attaches the inflated layout to this view; no child views are looked up afterwards.
        LayoutInflater.from(context).inflate(R.layout.fanzone_header_view, this);
    }
}
