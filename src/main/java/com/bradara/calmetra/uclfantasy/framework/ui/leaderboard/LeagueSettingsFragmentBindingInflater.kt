/*
 * Wraps the generated binding's static inflate as a three-argument function value, so code
 * expecting an inflater function can build the league settings binding.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLeagueSettingsFragmentBinding

internal object LeagueSettingsFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> UclfantasyLeagueSettingsFragmentBinding {
    /**
     * Forwards all arguments unchanged; with attachToParent true, LayoutInflater needs a non-null
     * parent.
     */
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ) = UclfantasyLeagueSettingsFragmentBinding.inflate(inflater, parent, attachToParent)
}
