/*
 * Receives a fragment result and passes its bundle, together with the button callbacks fixed at
 * construction, to the dialog companion's handleButtonResult.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

public final class ButtonCallbacksResultListener implements FragmentResultListener {
    public final PlayerProfileBottomSheetDialogNew.ButtonCallbacks callbacks;

    public ButtonCallbacksResultListener(PlayerProfileBottomSheetDialogNew.ButtonCallbacks buttonCallbacks) {
        this.callbacks = buttonCallbacks;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        // The requestKey is ignored, so the same handling runs for whichever key this listener was
        // registered under.
        PlayerProfileBottomSheetDialogNew.Companion.handleButtonResult(this.callbacks, bundle);
    }
}
