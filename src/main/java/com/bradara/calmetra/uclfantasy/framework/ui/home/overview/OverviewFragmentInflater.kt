/*
 * Supplies the overview layout's inflation as a reusable Inflate object. It passes its three
 * arguments straight to the generated binding's inflate.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentHomeOverviewBinding

internal object OverviewFragmentInflater : Inflate<UclfantasyFragmentHomeOverviewBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): UclfantasyFragmentHomeOverviewBinding =
        UclfantasyFragmentHomeOverviewBinding.inflate(inflater, parent, attachToParent)
}
