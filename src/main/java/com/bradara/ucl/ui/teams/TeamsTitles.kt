/*
 * Maps the onboarding team screens to string resource ids for their titles. Callers get a variant
 * from forGender, which reads the switcher competition type from the core configuration singleton,
 * then pass the A/B flag to the getters. The A/B favourite-club title is shared by all variants,
 * while the following-clubs titles differ per variant even under A/B.
 */
package com.bradara.ucl.ui.teams

import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.common.datamodels.general.Gender

sealed class TeamsTitles {

    /**
     * Returns a string resource id, not text; with abTest true, every variant returns the same
     * favourite-club resource.
     */
    abstract fun getFavouriteClubTitle(abTest: Boolean): Int
    abstract fun getFollowingClubsTitle(abTest: Boolean): Int

    data object Male: TeamsTitles() {

        override fun getFavouriteClubTitle(abTest: Boolean) =
            if (abTest) R.string.onboarding_favourite_club_title_abtest
            else R.string.onboarding_favourite_club_men_title

        override fun getFollowingClubsTitle(abTest: Boolean) =
            if (abTest) R.string.onboarding_following_clubs_men_screen_title_abtest
            else R.string.onboarding_following_clubs_men_screen_title
    }

    data object Female: TeamsTitles() {
        override fun getFavouriteClubTitle(abTest: Boolean) =
            if (abTest) R.string.onboarding_favourite_club_title_abtest
            else R.string.onboarding_favourite_club_women_title

        override fun getFollowingClubsTitle(abTest: Boolean) =
            if (abTest) R.string.onboarding_following_clubs_women_screen_title_abtest
            else R.string.onboarding_following_clubs_women_screen_title
    }

    data object Default: TeamsTitles() {
        override fun getFavouriteClubTitle(abTest: Boolean) =
            if (abTest) R.string.onboarding_favourite_club_title_abtest
            else R.string.onboarding_favourite_club_title

        override fun getFollowingClubsTitle(abTest: Boolean) =
            if (abTest) R.string.onboarding_following_clubs_screen_title_abtest
            else R.string.onboarding_following_clubs_screen_title
    }

    companion object {
        fun forGender(gender: Gender?): TeamsTitles =
            when (UefaCoreConfiguration.getInstance().switcherCompetition.type) {
                // Club competitions ignore gender, so forGender(Gender.FEMALE) still yields
                // Default.
                CompetitionType.CLUB -> Default
                CompetitionType.NATIONAL -> when (gender) {
                    Gender.MALE -> Male
                    Gender.FEMALE -> Female
                    // A national competition with unknown gender falls back to the same titles as
                    // club competitions.
                    null -> Default
                }
            }       /* always exhaustive */
    }
}
