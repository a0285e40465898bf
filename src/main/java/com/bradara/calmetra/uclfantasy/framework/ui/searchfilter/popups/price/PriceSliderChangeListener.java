/*
 * Forwards each slider value change, with the slider, its new value and the user-initiated flag,
 * to the dialog's static seek-bar handler for the dialog captured at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.price;

import com.google.android.material.slider.Slider;

public final class PriceSliderChangeListener implements Slider.OnChangeListener {
    public final PriceBottomSheetDialog dialog;

    public PriceSliderChangeListener(PriceBottomSheetDialog priceBottomSheetDialog) {
        this.dialog = priceBottomSheetDialog;
    }

    @Override // com.google.android.material.slider.Slider.OnChangeListener
    public final void onValueChange(Slider slider, float f, boolean z) {
        PriceBottomSheetDialog.onSeekBarChanged(this.dialog, slider, f, z);
    }
}
