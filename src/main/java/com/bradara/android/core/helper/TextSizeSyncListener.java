/*
 * Reacts to an AutofitHelper text-size change by reading both views' current sizes rather than the
 * callback's arguments. What it does therefore depends only on the views' state when it fires.
 * Variants 0 and 1 run identical logic; the variant only changes the local names.
 */
package com.bradara.android.core.helper;

import android.util.TypedValue;

import me.grantland.widget.AutofitHelper;
import me.grantland.widget.AutofitTextView;

// Keeps both views at the smaller of their two text sizes.
public final class TextSizeSyncListener implements AutofitHelper.OnTextSizeChangeListener {
    public final int variant;
    public final AutofitTextView first;
    public final AutofitTextView second;

    public TextSizeSyncListener(AutofitTextView first, AutofitTextView second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onTextSizeChange(float textSize, float oldTextSize) {
        switch (this.variant) {
            case 0:
                AutofitTextView tvPresentedBy = this.first;
                AutofitTextView tvSubProvider = this.second;
                if (tvPresentedBy.getTextSize() < tvSubProvider.getTextSize()) {
                    // The pixel unit matches getTextSize, since that returns pixels.
                    tvSubProvider.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvPresentedBy.getTextSize());
                    return;
                } else {
                    // When first is not smaller, only a strictly larger first is reduced; equal
                    // sizes leave both views untouched.
                    if (tvSubProvider.getTextSize() < tvPresentedBy.getTextSize()) {
                        tvPresentedBy.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvSubProvider.getTextSize());
                        return;
                    }
                    return;
                }
            // Any variant other than 0 lands here, with the same logic as case 0.
            default:
                AutofitTextView middleNameTitle = this.first;
                AutofitTextView middleName = this.second;
                if (middleNameTitle.getTextSize() < middleName.getTextSize()) {
                    middleName.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleNameTitle.getTextSize());
                    return;
                } else {
                    if (middleName.getTextSize() < middleNameTitle.getTextSize()) {
                        middleNameTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleName.getTextSize());
                        return;
                    }
                    return;
                }
        }
    }
}
