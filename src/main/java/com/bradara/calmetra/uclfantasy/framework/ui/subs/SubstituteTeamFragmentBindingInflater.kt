/*
 * Inflates the substitute team fragment's view binding as a three-argument function object. It
 * passes the inflater, the optional parent and the attach flag straight to the generated binding's
 * inflate.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSubstituteTeamBinding

internal object SubstituteTeamFragmentBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyFragmentSubstituteTeamBinding {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyFragmentSubstituteTeamBinding {
        return UclfantasyFragmentSubstituteTeamBinding.inflate(
            inflater,
            viewGroup,
            attachToParent
        )
    }
}
