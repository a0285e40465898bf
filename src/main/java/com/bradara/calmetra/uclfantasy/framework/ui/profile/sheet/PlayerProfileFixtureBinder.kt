/*
 * Fills the player profile sheet's fixture row from one Fixture and wires up its click. Each
 * invoke first writes the team names and logos. It then uses the numeric match status to pick what
 * the time, score and minute views show, and finally sets the click listener using the same status
 * split. It reads isLive and the store from the dialog's viewModel and writes only to the dialog's
 * binding, so that binding must already exist when it runs. A click dismisses the sheet and may
 * open the match detail screen.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.core.view.isVisible
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getMatchCancelStatusTextShort
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.invisible
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeDismiss
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.fantasyNavigate
import com.bradara.calmetra.uclfantasy.framework.ui.handleMinuteOrCancelStateTextViewStyle
import com.bradara.calmetra.uclfantasy.framework.ui.matches.detail.MatchDetailComposeFragment

internal class PlayerProfileFixtureBinder(
    private val dialog: PlayerProfileBottomSheetDialog
) : (Fixture?) -> Unit {
    override fun invoke(fixture: Fixture?) {
        with(dialog.binding) {
            // Set team names and logos
            txtTeamA.text = fixture?.htName
            ivATeamLogo.loadImage(fixture?.hTeamFlagUrl)
            txtTeamB.text = fixture?.atName
            ivBTeamLogo.loadImage(fixture?.aTeamFlagUrl)
            
            // Set match time/status
            var matchTimeOrStatus = getMatchCancelStatusTextShort(
                dialog.viewModel.store,
                fixture?.matchCancelStatus
            )
            
            // Handle different matchStatus values using MatchStatusEnum values
            when (fixture?.matchStatus?.toIntOrNull()) {
                MatchStatusEnum.IS_UPCOMING.value -> {
                    // Match is upcoming - show time/date
                    fixture?.let { fix ->
                        if (fix.matchCancelStatus != null) {
                            // With a cancel status, the minute view stays visible to carry the
                            // cancel text and only the day and short month are shown. Without one,
                            // that view is made invisible, still holding its space, and the date
                            // sits on a line above the 24-hour time.
                            tvMatchMinuteOrCancelStatus.show()
                            // Both conversions read dateTimeLocalWithOffset in the MM/dd/yyyy
                            // HH:mm:ss pattern, and a null value is handed over as an empty
                            // string.
                            val dateText = CalendarUtils.convertDateStringToSpecifiedDateString(
                                fix.dateTimeLocalWithOffset.orEmpty(),
                                "MM/dd/yyyy HH:mm:ss",
                                outputFormat = "d MMM"
                            )
                            tvLive.hide()
                            tvTime.show()
                            tvTime.text = dateText
                        } else {
                            tvMatchMinuteOrCancelStatus.invisible()
                            val dateText = CalendarUtils.convertDateStringToSpecifiedDateString(
                                fix.dateTimeLocalWithOffset.orEmpty(),
                                "MM/dd/yyyy HH:mm:ss",
                                outputFormat = "d MMM"
                            )
                            val timeText = CalendarUtils.convertDateStringToSpecifiedDateString(
                                fix.dateTimeLocalWithOffset.orEmpty(),
                                "MM/dd/yyyy HH:mm:ss",
                                outputFormat = "HH:mm"
                            )
                            tvLive.hide()
                            tvTime.show()
                            tvTime.text = "%s\n%s".format(dateText, timeText)
                        }
                    }
                }
                MatchStatusEnum.IS_FINISHED.value, MatchStatusEnum.IS_LOCK.value -> {
                    // Match is finished or locked - show score
                    tvMatchMinuteOrCancelStatus.invisible()
                    tvTime.hide()
                    tvLive.show()
                    
                    fixture?.let { fix ->
                        // If match is locked (live) and not currently live, show live
                        val finalText = if (fix.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() && !dialog.viewModel.isLive) {
                            dialog.viewModel.store.getTranslation("live", PlayerProfileLiveLabel)
                        } else {
                            "${fix.htScore} - ${fix.atScore}"
                        }
                        
                        // Set text style based on match status
                        when {
                            // Each branch sets both the text appearance and the background tint,
                            // so one style's tint is never left under the other's text. The live
                            // style covers a locked fixture that is scoring live or is shown
                            // outside live mode. A locked fixture in live mode that is not scoring
                            // live, and every finished fixture, get the finished style with a
                            // transparent tint.
                            fix.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() &&
                            (fix.status == LiveScoringStateEnum.LIVE.id || !dialog.viewModel.isLive) -> {
                                // Locked and either scoring live or not in live mode - show in live style
                                tvLive.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerPopupLiveMatchScoreTextStyle)
                                tvLive.backgroundTintList = dialog.requireContext().getContextCompactColor(R.color.uclfantasy_live_color).toColorStateList()
                            }
                            else -> {
                                // Otherwise - show in finished style
                                tvLive.setTextAppearance(R.style.uclfantasy_FantasyTheme_PlayerPopupFinishedMatchScoreTextStyle)
                                tvLive.backgroundTintList = dialog.requireContext().getContextCompactColor(android.R.color.transparent).toColorStateList()
                            }
                        }
                        tvLive.text = finalText
                        
                        // Show phase or live minutes for active live matches
                        if (fix.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() &&
                            fix.status == LiveScoringStateEnum.LIVE.id) {
                            tvMatchMinuteOrCancelStatus.show()
                            // A translated phase takes priority over the minute count. With no
                            // phase, the minute gets an apostrophe, so 67 shows as 67'.
                            matchTimeOrStatus = if (!fix.phase.isNullOrEmpty()) {
                                dialog.viewModel.store.getTranslation(fix.phase, PlayerProfilePhaseLabel(fix))
                            } else {
                                "${fix.liveMinutes}'"
                            }
                        }
                    }
                }
            }
            
            // This runs for every fixture, a null one included, after the branches above have
            // settled the text.
            tvMatchMinuteOrCancelStatus.text = matchTimeOrStatus
            handleMinuteOrCancelStateTextViewStyle(tvMatchMinuteOrCancelStatus, fixture?.matchCancelStatus)
            
            // Handle click behavior
            fixture?.let { fix ->
                when (fix.matchStatus?.toIntOrNull()) {
                    // Upcoming match - no click, no arrow
                    MatchStatusEnum.IS_UPCOMING.value -> {
                        ivArrow.hide()
                        // Clearing the listener means a listener set by an earlier invoke for
                        // another fixture cannot fire here. A null fixture skips this whole block
                        // and leaves any existing listener in place.
                        llFixtureLayout.setOnClickListener(null)
                    }
                    
                    // Finished match - always clickable
                    MatchStatusEnum.IS_FINISHED.value -> {
                        ivArrow.show()
                        llFixtureLayout.setOnClickListener { 
                            onFixtureClick(fix) 
                        }
                    }
                    
                    // Live match - clickable only in live mode
                    MatchStatusEnum.IS_LOCK.value -> {
                        // In live mode a locked row shows the arrow and routes taps through the
                        // checked handler. Outside live mode the arrow is hidden and taps do
                        // nothing.
                        ivArrow.isVisible = dialog.viewModel.isLive
                        if (dialog.viewModel.isLive) {
                            llFixtureLayout.setOnClickListener { 
                                onFixtureClickChecked(fix) 
                            }
                        } else {
                            llFixtureLayout.setOnClickListener(null)
                        }
                    }
                }
            }
        }
    }

    // Opens the match detail for the fixture's matchday, if it has one
    private fun onFixtureClick(fixture: Fixture) {
        // Without a matchday id, the click does nothing and the sheet stays open. Otherwise the
        // sheet is dismissed before the navigation check, so it closes even when
        // shouldNavigateToMatchDetail returns false.
        val mdId = fixture.mdId ?: return
        dialog.safeDismiss()
        if (dialog.shouldNavigateToMatchDetail(fixture.mId)) {
            fantasyNavigate(
                dialog,
                MatchDetailComposeFragment.newInstance(mdId, fixture.mId.toString(), null),
                "MatchDetailComposeFragment"
            )
        }
    }

    // Ignores the click for a match that is neither locked nor scoring live while in live mode
    private fun onFixtureClickChecked(fixture: Fixture) {
        if (fixture.matchStatus != MatchStatusEnum.IS_LOCK.value.toString() &&
            fixture.status != LiveScoringStateEnum.LIVE.id &&
            dialog.viewModel.isLive
        ) {
            return
        }
        onFixtureClick(fixture)
    }
}
