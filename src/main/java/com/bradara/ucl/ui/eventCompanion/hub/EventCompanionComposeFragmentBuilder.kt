/*
 * Collects the fragment arguments in a Bundle under string keys and attaches it to a new fragment.
 * Its injectArguments reads the same keys back into the fragment's fields. Because each key string
 * appears on both sides, renaming one side alone silently drops the value. Only the competition id
 * is required; any other key that is absent leaves the field's default in place.
 */
package com.bradara.ucl.ui.eventCompanion.hub

import android.os.Bundle
import com.bradara.feature.eventcompanion.EventCompanionPage

/**
 * @param competitionId is mandatory
 */
@Suppress("UnnecessaryVariable")
class EventCompanionComposeFragmentBuilder(
    competitionId: String
) {
    /**
     * Every setter writes into this Bundle, and build attaches it as the fragment's arguments.
     */
    private val mArguments = Bundle()

    init {
        mArguments.putString("ecCompetitionId", competitionId)
    }

    // Each setter writes the key that injectArguments reads.
    fun preSelectedCityId(preSelectedCityId: String) = apply { mArguments.putString("preSelectedCityId", preSelectedCityId) }

    fun matchId(matchId: String) = apply { mArguments.putString("matchId", matchId) }

    fun showSnackBar(showSnackBar: Boolean) = apply { mArguments.putBoolean("showSnackBar", showSnackBar) }

    fun fromDeepLink(fromDeepLink: Boolean) = apply { mArguments.putBoolean("fromDeepLink", fromDeepLink) }

    fun selectedTab(selectedTab: EventCompanionPage.ECTab) = apply { mArguments.putSerializable("selectedTab", selectedTab) }

    fun build(): EventCompanionComposeFragment =
        EventCompanionComposeFragment().also { it.arguments = mArguments }

    companion object {
        @JvmStatic
        fun injectArguments(target: EventCompanionComposeFragment) {
            val args =
                target.arguments ?: error("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ")

            val argKey0 = "ecCompetitionId"
            // This checks only that the key exists. A stored null value still passes and then
            // fails with a NullPointerException on the !! below.
            if (!args.containsKey(argKey0)) {
                throw IllegalStateException("required argument ecCompetitionId is not set")
            }
            target.ecCompetitionId = args.getString(argKey0)!!
            // This builder has no setter for this key. When another caller supplies it, it sets
            // isTopLevel.
            val argKey1 = "hasBottomNavigation"
            if (args.containsKey(argKey1)) {
                val hasBottomNavigation = args.getBoolean(argKey1)
                target.isTopLevel = hasBottomNavigation
            }
            val argKey3 = "showSnackBar"
            if (args.containsKey(argKey3)) {
                val showSnackBar = args.getBoolean(argKey3)
                target.showSnackBar = showSnackBar

            }

            val argKey4 = "fromDeepLink"
            if (args.containsKey(argKey4)) {
                val fromDeepLink = args.getBoolean(argKey4)
                target.fromDeepLink = fromDeepLink
            }

            val argKey5 = "preSelectedCityId"
            if (args.containsKey(argKey5)) {
                // A present key whose value is null stores null, the same as the default.
                target.preSelectedCityId = args.getString(argKey5)
            }

            val argKey6 = "matchId"
            if (args.containsKey(argKey6)) {
                target.matchId = args.getString(argKey6)
            }

            val argKey7 = "selectedTab"
            if (args.containsKey(argKey7)) {
                // A value that is not an ECTab throws ClassCastException. The single-argument
                // getSerializable is deprecated, hence the suppression.
                @Suppress("DEPRECATION")
                val tab = args.getSerializable(argKey7) as EventCompanionPage.ECTab
                target.selectedTab = tab
            }
        }
    }

}
