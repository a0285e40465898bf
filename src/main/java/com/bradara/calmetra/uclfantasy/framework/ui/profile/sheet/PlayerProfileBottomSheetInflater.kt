/*
 * Wraps the generated binding's static inflate call as a function object taking an inflater, an
 * optional parent and an attach flag, so it can be passed wherever a binding-inflater lambda is
 * expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyBottomSheetPlayerProfileLayoutBinding

internal object PlayerProfileBottomSheetInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyBottomSheetPlayerProfileLayoutBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): UclfantasyBottomSheetPlayerProfileLayoutBinding {
        return UclfantasyBottomSheetPlayerProfileLayoutBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }
}
