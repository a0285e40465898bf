/*
 * Inflates the player profile bottom sheet layout by passing the inflater, the nullable parent and
 * the attach flag unchanged to the generated binding's inflate. As a Function3 object, it works as
 * a reusable inflate function for code that expects that function shape.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyBottomSheetPlayerProfileLayoutBinding

internal object PlayerProfileLayoutInflater: Function3<LayoutInflater, ViewGroup?, Boolean, WeurofantasyBottomSheetPlayerProfileLayoutBinding>  {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): WeurofantasyBottomSheetPlayerProfileLayoutBinding {
        return WeurofantasyBottomSheetPlayerProfileLayoutBinding.inflate(
            /* inflater = */ p0,
            /* parent = */ p1,
            /* attachToParent = */ p2
        )
    }
}
