/*
 * A lineup screen's switches, made only through the nested Builder because the constructor is
 * private. Nine flags are chosen there: each setter stores one value and returns the same builder,
 * so calls chain before build(). Any flag left unset stays false. The properties declared in the
 * class body are fixed and equal in every instance; the Builder cannot change them.
 */
package com.bradara.feature.lineups.data

import androidx.annotation.StringRes
import com.bradara.euro2016.R

/**
 * What a lineup screen shows and allows: built with [Builder]; read by the lineup model
 * (LineupDataModelImpl) and by the match service that loads the lineup.
 */
class LineupUIConfig private constructor(
    val displayAdBanner: Boolean,
    val useParamsStatisticsEndpoint: Boolean,
    val useNewParamsHierarchyStatsEndpoint: Boolean,
    val showPlayerClips: Boolean,
    val showSocialShare: Boolean,
    val allowPlayerClick: Boolean,
    val allowTeamClick: Boolean,
    val displayShareButton: Boolean,
    val displayLineupHeaderTitle: Boolean,
) {
    /** The match events are loaded with the lineup. */
    val showEvents: Boolean = true

    /** The substitutes are shown under the starting players. */
    val displayBench: Boolean = true

    /** String resources holding the shirt colours used when the feed gives a team none. */
    @StringRes val homeColor: Int = R.string.lineup_default_home_shirt_color
    @StringRes val awayColor: Int = R.string.lineup_default_away_shirt_color

    /**
     * Fixed at false for every config; no Builder setter reaches this or showBorders.
     */
    val addTopBottomMargin: Boolean = false
    val showBorders: Boolean = false

    /**
     * Every flag starts false, so a config that needs a feature must call its setter before
     * build(). build() reads the current values and can be called again after more setters, giving
     * a new config each time.
     */
    class Builder {
        private var showAdBanner = false
        private var useParamsStatisticsEndpoint = false
        private var useNewParamsHierarchyStatsEndpoint = false
        private var showPlayerClips = false
        private var showSocialShare = false
        /**
         * Stored under a builder name that differs from the config's: this becomes
         * allowPlayerClick, and showTeamDetailDestination becomes allowTeamClick.
         */
        private var showPlayerDetailDestination = false
        private var showTeamDetailDestination = false
        private var showShareButton = false
        private var displayLineupHeaderTitle = false

        fun setShowAdBanner(value: Boolean) = apply { showAdBanner = value }
        fun setUseParamsStatisticsEndpoint(value: Boolean) = apply { useParamsStatisticsEndpoint = value }
        fun setUseNewParamsHierarchyStatsEndpoint(value: Boolean) = apply { useNewParamsHierarchyStatsEndpoint = value }
        fun setShowPlayerClips(value: Boolean) = apply { showPlayerClips = value }
        fun setShowSocialShare(value: Boolean) = apply { showSocialShare = value }
        fun setShowPlayerDetailDestination(value: Boolean) = apply { showPlayerDetailDestination = value }
        fun setShowTeamDetailDestination(value: Boolean) = apply { showTeamDetailDestination = value }
        fun setShowShareButton(value: Boolean) = apply { showShareButton = value }
        fun setDisplayLineupHeaderTitle(value: Boolean) = apply { displayLineupHeaderTitle = value }

        /**
         * Maps the builder's names onto the config's, e.g. showAdBanner becomes displayAdBanner
         * and showShareButton becomes displayShareButton; an unset builder value passes on as
         * false.
         */
        fun build() = LineupUIConfig(
            displayAdBanner = showAdBanner,
            useParamsStatisticsEndpoint = useParamsStatisticsEndpoint,
            useNewParamsHierarchyStatsEndpoint = useNewParamsHierarchyStatsEndpoint,
            showPlayerClips = showPlayerClips,
            showSocialShare = showSocialShare,
            allowPlayerClick = showPlayerDetailDestination,
            allowTeamClick = showTeamDetailDestination,
            displayShareButton = showShareButton,
            displayLineupHeaderTitle = displayLineupHeaderTitle,
        )
    }
}
