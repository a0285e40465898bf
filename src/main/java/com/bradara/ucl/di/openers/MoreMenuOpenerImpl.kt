/*
 * Returns a new more-menu fragment on each build call, made with its no-argument constructor
 * rather than a builder, for the caller to place.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import com.bradara.feature.core.navigation.MoreMenuOpener
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.drawer.MoreMenuFragment
import javax.inject.Singleton

@Singleton
class MoreMenuOpenerImpl @Inject constructor(
    private val navigator: Navigator,
) : MoreMenuOpener {
    override fun build(): MoreMenuFragment {
        return MoreMenuFragment()
    }
}
