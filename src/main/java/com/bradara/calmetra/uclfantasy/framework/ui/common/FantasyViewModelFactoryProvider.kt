/*
 * Each call returns the default ViewModelProvider.Factory of the fragment getNavFragment yields
 * for the wrapped fragment, looked up at call time.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bradara.calmetra.uclfantasy.framework.ui.getNavFragment

internal class FantasyViewModelFactoryProvider(private val fragment: Fragment) :
	() -> ViewModelProvider.Factory {
	override fun invoke() =
		fragment.getNavFragment().defaultViewModelProviderFactory
}
