/*
 * Opens the profile screen in one call by building its fragment, setting the builder's bundle as
 * its arguments and passing it to the Navigator to attach.
 */
package com.bradara.ucl.di.openers

import javax.inject.Inject

import androidx.fragment.app.Fragment
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.ProfileOpener
import com.bradara.ucl.ui.profile.ProfileFragment
import com.bradara.ucl.ui.profile.ProfileFragmentBuilder
import javax.inject.Singleton

@Singleton
class ProfileOpenerImpl @Inject constructor(
    private val navigator: Navigator
) : ProfileOpener {
    override fun openProfile(competitionId: String?) {
        val builder = ProfileFragmentBuilder().apply {
            // The "competitionId" key is written only when an id is given; a null id leaves it out
            // of the bundle.
            competitionId?.let {
                bundle.putString("competitionId", competitionId)
            }
            // This is fixed at false for every profile fragment, since the flag is not a parameter
            // here as it is for team detail.
            bundle.putBoolean("hasBottomNavigation", false)
        }

        val profileFragment: Fragment = ProfileFragment().apply {
            arguments = builder.bundle
        }

        navigator.attachFragment(profileFragment)
    }
}
