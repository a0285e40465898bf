/*
 * Two-argument Kotlin function holding a Fragment. By the index fixed at construction, it forwards
 * to either TutorialBottomSheetDialog.sheetContent (a Composer and an Integer) or
 * TutorialFragment.onBindingUpdated (two layout bindings), and returns the result.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.tutorial;

import androidx.compose.runtime.Composer;
import androidx.fragment.app.Fragment;

import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentTutorialLayoutBinding;

import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BindingCallback implements Function2 {

    public final /* synthetic */ int index;
    public final /* synthetic */ Fragment fragment;

    public /* synthetic */ BindingCallback(Fragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The fragment is cast in each branch, so index 0 needs a TutorialBottomSheetDialog and
        // every other index needs a TutorialFragment. A mismatch throws ClassCastException on
        // invoke, not on construction.
        switch (index) {
            case 0:
                return TutorialBottomSheetDialog.sheetContent((TutorialBottomSheetDialog) fragment, (Composer) obj, (Integer) obj2);
            default:
                return TutorialFragment.onBindingUpdated((TutorialFragment) fragment, (UclfantasyFragmentTutorialLayoutBinding) obj, (UclfantasyFragmentTutorialLayoutBinding) obj2);
        }
    }
}
