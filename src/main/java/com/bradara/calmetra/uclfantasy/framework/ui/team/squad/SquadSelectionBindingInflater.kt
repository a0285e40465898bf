/*
 * A singleton function object with the (inflater, container, attachToRoot) binding-factory
 * signature, so it can be passed wherever such a factory is expected.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.team.squad

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentSquadSelectionBinding

/**
 * Inflates the squad selection fragment binding.
 */
internal object SquadSelectionBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyFragmentSquadSelectionBinding {
    /**
     * Forwards all three arguments unchanged to the generated binding's inflate.
     */
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): UclfantasyFragmentSquadSelectionBinding {
        return UclfantasyFragmentSquadSelectionBinding.inflate(inflater, container, attachToRoot)
    }
}
