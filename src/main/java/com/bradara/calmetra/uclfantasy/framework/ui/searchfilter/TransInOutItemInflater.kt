/*
 * Exposes the in/out player item binding's inflate call as a singleton three-argument function. It
 * can be passed wherever a function taking a layout inflater, an optional parent and an attach
 * flag is expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemTransFilterPlayerInOutBinding

internal object TransInOutItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, UclfantasyItemTransFilterPlayerInOutBinding> {

    override fun invoke(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): UclfantasyItemTransFilterPlayerInOutBinding {
        return UclfantasyItemTransFilterPlayerInOutBinding.inflate(
            layoutInflater,
            parent,
            attachToParent
        )
    }
}
