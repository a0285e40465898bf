/*
 * Inflates the player profile sheet's generated view binding by passing the inflater, optional
 * parent and attach flag straight to the binding's inflate, so it fits anywhere a three-argument
 * inflate function is expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBinding

internal object PlayerProfileBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyBottomSheetPlayerProfileLayoutBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UclfantasyBottomSheetPlayerProfileLayoutBinding {
        return UclfantasyBottomSheetPlayerProfileLayoutBinding.inflate(inflater, parent, attachToParent)
    }
}
