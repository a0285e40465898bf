/*
 * Each call returns the default view-model creation extras of the fragment that getNavFragment
 * yields for the wrapped fragment.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import com.bradara.calmetra.uclfantasy.framework.ui.getNavFragment

internal class FantasyViewModelCreationExtrasProvider(private val fragment: Fragment) :
	() -> CreationExtras {
	override fun invoke() =
		fragment.getNavFragment().defaultViewModelCreationExtras
}
