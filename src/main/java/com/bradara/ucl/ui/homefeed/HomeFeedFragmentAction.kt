/*
 * Runs one of three home-feed actions on a fragment when called as a function, chosen by the index
 * fixed at construction. Index 0 may start gender onboarding, 1 resets app preferences, and any
 * other index dismisses a dialog. Each branch casts the fragment, so a fragment of another type
 * throws ClassCastException.
 */
package com.bradara.ucl.ui.homefeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bradara.feature.common.datamodels.general.Gender

class HomeFeedFragmentAction(private val fragment: Fragment, private val caseIndex: Int) : () -> Unit {

    override fun invoke() {

        // Negative indices and anything above 1 all fall to the dismiss branch.
        when (caseIndex) {
            0 -> {
                with(fragment as HomeFeedFragmentV2) {
                    // Start onboarding when the selected competition's gender is not among the stored genders
                    if (isAdded) {
                        val selectedGenders = Gender.fromStringSet(onboardingPreferences.onboardingSteps(requireContext()))
                        // first() needs the selected competition to have at least one gender and
                        // throws otherwise.
                        val gender = competitionSwitcher.selectedCompetition.gender.first()
                        if (!selectedGenders.contains(gender)) {
                            onboardingFlowManager.startFlow(lifecycleScope, gender)
                        }
                    }
                }
            }

            1 -> {
                with(fragment as HomeFeedFragmentV2) {
                    appPreferences.resetPreferences()
                }
            }

            else -> {
                fragment as ElriFenFavTeamDialogFragment
                // Allowing state loss lets the dismiss go through even after the fragment's state
                // is saved.
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
