package com.bradara.android.core.helper;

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

    /**
     * Runs after either view's autofit size changes. The smaller size is copied onto the larger
     * view, so both end at the minimum. When the sizes are equal nothing is set, so repeated calls
     * settle.
     */
    @Override
    public final void onTextSizeChange(float textSize, float oldTextSize) {
        // Both branches apply the same rule to different view pairs. Any non-zero variant takes
        // the default branch.
        switch (this.variant) {
            case 0:
                AutofitTextView tvPresentedBy = this.first;
                AutofitTextView tvSubProvider = this.second;
                if (tvPresentedBy.getTextSize() < tvSubProvider.getTextSize()) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches getTextSize, since that
                    // returns pixels.
                    tvSubProvider.setTextSize(0, tvPresentedBy.getTextSize());
                    return;
                } else {
                    if (tvSubProvider.getTextSize() < tvPresentedBy.getTextSize()) {
                        tvPresentedBy.setTextSize(0, tvSubProvider.getTextSize());
                        return;
                    }
                    return;
                }
            default:
                AutofitTextView middleNameTitle = this.first;
                AutofitTextView middleName = this.second;
                if (middleNameTitle.getTextSize() < middleName.getTextSize()) {
                    middleName.setTextSize(0, middleNameTitle.getTextSize());
                    return;
                } else {
                    if (middleName.getTextSize() < middleNameTitle.getTextSize()) {
                        middleNameTitle.setTextSize(0, middleName.getTextSize());
                        return;
                    }
                    return;
                }
        }
    }
}
