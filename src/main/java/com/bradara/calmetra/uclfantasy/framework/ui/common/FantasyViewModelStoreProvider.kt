/*
 * Each call returns the ViewModelStore of the fragment getNavFragment yields for the wrapped
 * fragment, resolved at call time.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.common

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import com.bradara.calmetra.uclfantasy.framework.ui.getNavFragment

internal class FantasyViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
	override fun invoke() = fragment.getNavFragment().viewModelStore
}
