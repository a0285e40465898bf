/*
 * Sets up the round status strip on the My Team screen: a left icon, a label and a value, plus the
 * separate subs-locked icon. It picks what to show from the fixture state of the match day. A
 * booster used on that match day sets the icon and text. In LIVE, points still being calculated
 * set the text instead. In SUBSTITUTION and TRANSFER, the deadline and time left are shown. The
 * same views are reused on every call, so each branch sets the visibility of all four views and
 * resets the tint, size and text style that other branches may have changed.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.myteam

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.LimitlessBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.WildCardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getFixtureState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getWildcardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyFragmentMyTeamBinding
import com.bradara.calmetra.uclfantasy.framework.helper.date.FantasyRelativeTimeFormatter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewHeight
import com.bradara.calmetra.uclfantasy.framework.ui.common.setViewWidth
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel

/**
 * Binds the current round status message to the UI based on the match day state.
 * This includes booster info (wildcard/limitless), point calculation state,
 * as well as substitution and transfer deadlines.
 *
 * @param binding - ViewBinding of UclfantasyFragmentMyTeamBinding used to access UI elements.
 * @param model - Model representing the current match day and fixture details.
 * @param userTeam - User's selected team configuration.
 * @param state - Global gameplay state including live/point calculation status.
 * @param store - Localization content provider for static text.
 * @param relativeTimeFormatter - Helper to calculate and format time remaining until deadline.
 */

fun bindRoundStatusMessage(
    binding: UclfantasyFragmentMyTeamBinding,
    model: MatchDayUiModel,
    userTeam: UserTeam,
    state: GamePlayState?,
    store: Store,
    relativeTimeFormatter: FantasyRelativeTimeFormatter
) = with(binding.inclRoundStatus) {
    // matchDayDetail may be null. Then fixtureState is null, no named branch matches, and the else
    // branch hides everything.
    val fixtureState = model.matchDayDetail?.getFixtureState()
    when (fixtureState) {
        FixtureStates.VIEWPOINT -> {
            // The grey tint is set before the branch check, so either booster icon gets it. It
            // also undoes a null tint left by the LIVE booster branches.
            ivLeftLabelIcon.imageTintList = binding.root.context.getContextCompactColor(R.color.uclfantasy_text02).toColorStateList()
            // This reads the raw team fields, not the status helpers used in LIVE. Wildcard is
            // tested first, so if both boosters are recorded for this match day, only the wildcard
            // is shown.
            if(userTeam.isWildCardTaken == 1 && userTeam.userWildCardMatchday == model.matchDay) {
                // Wildcard played
                ivLeftLabelIcon.show()
                tvLeftLabel.show()
                tvLeftLabelValue.hide()
                ivLeftLabelIcon.setImageResource(R.drawable.uclfantasy_ic_gaming_wildcard)
                // The size is set every time because the LIVE booster branches make this same view
                // 26 instead of 16.
                ivLeftLabelIcon.setViewWidth(16.getPx())
                ivLeftLabelIcon.setViewHeight(16.getPx())
                // The English text goes in a trailing lambda, unlike the later calls that pass
                // only the key.
                tvLeftLabel.text = store.getTranslation("wildcard_played") { "Wildcard played" }
            } else if(userTeam.isBoosterOneTaken == 1 && userTeam.boosterOneMdID == model.matchDay) {
                // Limitless played
                ivLeftLabelIcon.show()
                tvLeftLabel.show()
                tvLeftLabelValue.hide()
                ivLeftLabelIcon.setImageResource(R.drawable.uclfantasy_ic_gaming_limitless)
                ivLeftLabelIcon.setViewWidth(16.getPx())
                ivLeftLabelIcon.setViewHeight(16.getPx())
                tvLeftLabel.text = store.getTranslation("limitless_played") { "Limitless played" }
            } else {
                ivLeftLabelIcon.hide()
                tvLeftLabel.hide()
                tvLeftLabelValue.hide()
            }
            // Both styles are reapplied because LIVE may have given these views the
            // point-calculation or booster-active styles.
            tvLeftLabel.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_LabelTextAppearnce)
            tvLeftLabelValue.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_ValueTextStyle)

            // The subs-locked icon can appear only in the LIVE branch. Every other state hides it.
            binding.ivSubsLocked.hide()
        }
        FixtureStates.LIVE -> {

            // A null state counts as "not calculating", so the booster checks run.
            if (state?.isPointCalculationInProgress == true) {
                ivLeftLabelIcon.hide()
                tvLeftLabel.show()
                tvLeftLabelValue.hide()
                // The point-calculation message takes priority, and the booster status is not
                // checked at all. The label gets its own style, which later non-LIVE renders
                // overwrite.
                tvLeftLabel.text = store.getTranslation("ptsCalcInProggMyTeam") { "Your points are being calculated" }
                tvLeftLabel.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_PointCalculationActiveTextAppearance)
            } else {
                // Both statuses are worked out for model.matchDay. Only USED_IN_CURRENT changes
                // what is shown.
                val wildcardStatus = userTeam.getWildcardStatus(model.matchDay)
                val limitlessBoosterStatus = userTeam.getBoosterStatus(model.matchDay)

                // Booster info or empty
                if (wildcardStatus == WildCardStatus.USED_IN_CURRENT) {
                    // Wildcard played in the current match day
                    ivLeftLabelIcon.show()
                    tvLeftLabel.hide()
                    tvLeftLabelValue.show()
                    // The tint is cleared so the blink-effect drawable keeps its own colours. The
                    // icon is 26 wide and high, larger than the 16 used elsewhere.
                    ivLeftLabelIcon.imageTintList = null
                    ivLeftLabelIcon.setImageResource(R.drawable.uclfantasy_ic_wildcard_active_blink_effect)
                    ivLeftLabelIcon.setViewWidth(26.getPx())
                    ivLeftLabelIcon.setViewHeight(26.getPx())
                    // The text goes into the value view, and the label stays hidden, unlike the
                    // VIEWPOINT booster branches.
                    tvLeftLabelValue.text = store.getTranslation("wildcard_active")
                    tvLeftLabelValue.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_BoosterActiveTextAppearance)
                } else if (limitlessBoosterStatus == LimitlessBoosterStatus.USED_IN_CURRENT) {
                    // Limitless booster played in the current match day
                    ivLeftLabelIcon.show()
                    tvLeftLabel.hide()
                    tvLeftLabelValue.show()
                    ivLeftLabelIcon.imageTintList = null
                    ivLeftLabelIcon.setImageResource(R.drawable.uclfantasy_ic_limitless_active_blink_effect)
                    ivLeftLabelIcon.setViewWidth(26.getPx())
                    ivLeftLabelIcon.setViewHeight(26.getPx())
                    tvLeftLabel.hide()
                    tvLeftLabelValue.text = store.getTranslation("limitless_active")
                    tvLeftLabelValue.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_BoosterActiveTextAppearance)
                } else {
                    // No booster is active on this match day, so the left side is empty. The tint
                    // and style from an earlier render are left as they were, but the views are
                    // hidden.
                    ivLeftLabelIcon.hide()
                    tvLeftLabel.hide()
                    tvLeftLabelValue.hide()
                }
            }
            // The lock shows only when state exists and lastGDLive is false. For example, with
            // lastGDLive = true, or with a null state, it is hidden. This check runs whether or
            // not points are being calculated.
            if (state != null && !state.lastGDLive) {
                binding.ivSubsLocked.show()
            } else {
                binding.ivSubsLocked.hide()
            }
        }

        // The substitution window shows the deadline label, with the time left in the value view.
        FixtureStates.SUBSTITUTION -> {
            ivLeftLabelIcon.show()
            tvLeftLabel.show()
            tvLeftLabelValue.show()

            ivLeftLabelIcon.setImageResource(R.drawable.uclfantasy_ic_gaming_substitution)
            ivLeftLabelIcon.setViewWidth(16.getPx())
            ivLeftLabelIcon.setViewHeight(16.getPx())

            tvLeftLabel.text = store.getTranslation("subsDeadline")
            // A null deadline becomes an empty string before formatting. The same pattern string
            // is used in the TRANSFER branch.
            tvLeftLabelValue.text = relativeTimeFormatter.formatDeadlineRelativeTime(model.fixture.deadlineLocalWithOffset ?: "", "MM/dd/yyyy HH:mm:ss")
            // The tint is set after the image here, while VIEWPOINT sets it first. Either order
            // gives the same result, because the tint list stays on the ImageView when its
            // drawable changes.
            ivLeftLabelIcon.imageTintList = binding.root.context
                .getContextCompactColor(R.color.uclfantasy_text02).toColorStateList()
            // The label and value styles are restored in case a LIVE render changed them.
            tvLeftLabel.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_LabelTextAppearnce)
            tvLeftLabelValue.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_ValueTextStyle)
            binding.ivSubsLocked.hide()
        }

        // This mirrors SUBSTITUTION, changing only the icon and the translation key of the label.
        FixtureStates.TRANSFER -> {
            ivLeftLabelIcon.show()
            tvLeftLabel.show()
            tvLeftLabelValue.show()

            ivLeftLabelIcon.setImageResource(R.drawable.uclfantasy_ic_gaming_transfer)
                 ivLeftLabelIcon.setViewWidth(16.getPx())
            ivLeftLabelIcon.setViewHeight(16.getPx())

            tvLeftLabel.text = store.getTranslation("transferDeadline")
            // The value is the formatted time left until the same fixture deadline used in
            // SUBSTITUTION.
            tvLeftLabelValue.text = relativeTimeFormatter.formatDeadlineRelativeTime(model.fixture.deadlineLocalWithOffset ?: "", "MM/dd/yyyy HH:mm:ss")
            ivLeftLabelIcon.imageTintList = binding.root.context
                .getContextCompactColor(R.color.uclfantasy_text02).toColorStateList()
            tvLeftLabel.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_LabelTextAppearnce)
            tvLeftLabelValue.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_RoundStatus_ValueTextStyle)
            binding.ivSubsLocked.hide()
        }

        else -> {
            // Any other FixtureStates value, or a null state, hides all four views. Stale text and
            // icons from an earlier match day can't stay visible.
            ivLeftLabelIcon.hide()
            tvLeftLabel.hide()
            tvLeftLabelValue.hide()
            binding.ivSubsLocked.hide()
        }
    }
}
