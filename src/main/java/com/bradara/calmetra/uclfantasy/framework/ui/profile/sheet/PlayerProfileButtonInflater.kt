/*
 * Same function-object adapter as the bottom sheet inflater, but it produces the binding for one
 * player profile action button item.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPlayerProfileBtnLayoutBinding

internal object PlayerProfileButtonInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyItemPlayerProfileBtnLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): UclfantasyItemPlayerProfileBtnLayoutBinding {
        // All three arguments are forwarded unchanged, and attachToRoot decides whether the
        // inflated view is added to container.
        return UclfantasyItemPlayerProfileBtnLayoutBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }
}
