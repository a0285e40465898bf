/*
 * Inflates one player profile button item by passing the inflater, the nullable parent and the
 * attach flag unchanged to the generated binding's inflate. As an object implementing Function3,
 * it fits wherever a (LayoutInflater, ViewGroup?, Boolean) -> binding function is expected.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyItemPlayerProfileBtnLayoutBinding

internal object PlayerProfileButtonInflater: Function3<LayoutInflater, ViewGroup?, Boolean, WeurofantasyItemPlayerProfileBtnLayoutBinding>  {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean
    ): WeurofantasyItemPlayerProfileBtnLayoutBinding {
        return WeurofantasyItemPlayerProfileBtnLayoutBinding.inflate(
            /* inflater = */ p0,
            /* parent = */ p1,
            /* attachToParent = */ p2
        )
    }
}
