/*
 * Wraps the generated binding's inflate call in an invokable object, so callers can inflate the
 * overview layout with a function-style call.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.home.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.weurofantasy.databinding.WeurofantasyFragmentHomeOverviewBinding

internal class InflateOverviewBinding {

    operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean,
    ): WeurofantasyFragmentHomeOverviewBinding {
        // All three arguments go straight through; when the container is null, LayoutInflater
        // ignores attachToParent.
        return WeurofantasyFragmentHomeOverviewBinding.inflate(
            inflater,
            container,
            attachToParent,
        )
    }

}
