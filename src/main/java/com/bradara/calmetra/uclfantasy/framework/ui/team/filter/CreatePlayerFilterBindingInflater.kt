/*
 * Adapts the generated binding's static inflate call into a function object, for code that expects
 * a three-argument binding factory.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentCreatePlayerFilterBinding

internal object CreatePlayerFilterBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyFragmentCreatePlayerFilterBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyFragmentCreatePlayerFilterBinding {
        // All three arguments are forwarded unchanged and in the same order.
        return UclfantasyFragmentCreatePlayerFilterBinding.inflate(
            inflater,
            parent,
            attachToParent
        )
    }
}
