/*
 * Builds and shows two event companion screens, the onboarding and the hub. Each create method
 * starts a builder from the competition id in its args and copies the remaining args onto it. The
 * open and show methods pass the built fragment to the injected Navigator.
 */
package com.bradara.ucl.di.openers

import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.eventcompanion.EventCompanionArgs
import com.bradara.feature.eventcompanion.EventCompanionOpener
import com.bradara.feature.eventcompanion.OnBoardingArgs
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragment
import com.bradara.ucl.ui.eventCompanion.hub.EventCompanionComposeFragmentBuilder
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragment
import com.bradara.ucl.ui.eventcompaniononboarding.EventCompanionOnboardingComposeFragmentBuilder
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EventCompanionOpenerImpl @Inject constructor(private val navigator: Navigator) :
    EventCompanionOpener {

    override fun createOnboardingFragment(args: OnBoardingArgs): EventCompanionOnboardingComposeFragment =
        EventCompanionOnboardingComposeFragmentBuilder(args.competitionId)
            .apply {
                // selectedTab is set only when non-null. The three from* values are always copied
                // from the args.
                args.selectedTab?.let { selectedTab(it) }
                fromDeepLink(args.fromDeepLink)
                fromMapButton(args.fromMapButton)
                fromEcAlviRoButton(args.fromEcAlviRoButton)
            }.build()

    override fun openOnboarding(args: OnBoardingArgs) {
        navigator.attachFragment(createOnboardingFragment(args))
    }

    override fun createEventCompanionFragment(args: EventCompanionArgs): EventCompanionComposeFragment =
        EventCompanionComposeFragmentBuilder(args.competitionId)
            .apply {
                // preSelectedCityId, matchId and selectedTab are set only when non-null. For
                // example, args with only a matchId leave the city and tab unset on the builder.
                // showSnackBar and fromDeepLink are always set.
                args.preSelectedCityId?.let { preSelectedCityId(it) }
                args.matchId?.let { matchId(it) }
                showSnackBar(args.showSnackBar)
                fromDeepLink(args.fromDeepLink)
                args.selectedTab?.let { selectedTab(it) }
            }.build()

    /**
     * Sends the hub fragment through attachFragment.
     */
    override fun showEventCompanion(args: EventCompanionArgs) {
        navigator.attachFragment(createEventCompanionFragment(args))
    }

    /**
     * Sends the same kind of fragment built by createEventCompanionFragment through
     * showComposeScreen instead of attachFragment, so callers choose the Navigator path by picking
     * this method or showEventCompanion.
     */
    override fun openEventCompanion(args: EventCompanionArgs) {
        navigator.showComposeScreen(createEventCompanionFragment(args))
    }
}
