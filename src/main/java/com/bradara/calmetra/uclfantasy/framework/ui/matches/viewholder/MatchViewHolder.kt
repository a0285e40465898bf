/*
 * Fills one match row of a list with team names and logos, a status label, a score strip and link
 * labels. load handles only MatchItem models and runs setMatchInfo, the status styling,
 * setScoreStrip and handleMatchLinkClick in turn. Each of these writes into the shared view
 * binding, and most branches reset the visibility, text, tint, alpha or click listener that an
 * earlier item may have left on a recycled row. One lazily created Handler carries the delayed
 * removal of the goal label, and setScoreStrip clears its pending callbacks before every bind.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.viewholder

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import androidx.annotation.ColorRes
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemHomeMatchLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.delayOnLifecycle
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchLink
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.MatchStatus
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.ScoreUi
import com.bradara.calmetra.uclfantasy.framework.ui.matches.OnMatchesItemClickListener

/**
 * The binding, click listener and store are held for the holder's lifetime and reused on every
 * load call.
 */
class MatchViewHolder(
    private val binding: UclfantasyItemHomeMatchLayoutBinding,
    private val onMatchesItemClickListener: OnMatchesItemClickListener,
    private val store: Store
) : BaseViewHolder<MatchItemUiModel>(binding.root) {

    /**
     * Created on first use by setScoreStrip, on that thread's Looper; if that thread has no
     * Looper, the !! throws a NullPointerException.
     */
    private val goalHandler by lazy { Handler(Looper.myLooper()!!) }

    override fun load(data: MatchItemUiModel) {
        // Any other MatchItemUiModel subtype leaves the row exactly as the previous bind left it.
        when (data) {
            is MatchItemUiModel.MatchItem -> {
                setMatchInfo(data.match)
                // With no status, the label is cleared and given the same transparent, muted, 12sp
                // style that setMatchStatus uses for its neutral states, so a recycled row keeps
                // no old status.
                data.matchStatus?.let { setMatchStatus(status = it) } ?: run {
                    binding.tvMatchStatus.text = ""
                    setMatchStatusTextStyle(
                        view = binding.tvMatchStatus,
                        colorBg = android.R.color.transparent,
                        colorText = R.color.uclfantasy_white_70,
                        textSize = 12f
                    )
                }
                setScoreStrip(data)
                handleMatchLinkClick(data)
            }
            else -> Unit
        }
    }

    /**
     * Chooses which of the three link labels are visible, and whether taps go to the whole row or
     * to the individual labels, from the item's MatchLink value.
     */
    private fun handleMatchLinkClick(data: MatchItemUiModel.MatchItem) {
        when (data.matchLink) {
            MatchLink.KeyEvent -> {
                binding.tvKeyEvent.show()
                binding.tvLineUp.hide()
                binding.tvMatchBuildUp.hide()

                // Only in the key-event case is the whole row the tap target, passing the matchday
                // id and the match.
                binding.root.setOnClickListener {
                    onMatchesItemClickListener.onKeyEventClick(data.mdId, data.match)
                }
                binding.root.isEnabled = true
            }

            MatchLink.MatchBuildUpAndLineUp -> {
                binding.tvKeyEvent.hide()
                binding.tvLineUp.show()
                binding.tvMatchBuildUp.show()

                // Placeholders are replaced case-sensitively, and null team names become empty
                // strings. For example, "lineup/{{matchId}}?h={{homeTeamName}}" with mId 42 and
                // htName "Home" gives "lineup/42?h=Home". The URL is built at bind time, so the
                // listener below captures this row's value.
                val urlLineUp = data.matchLineUpUrl.replace(
                    oldValue = "{{matchId}}",
                    newValue = data.match.mId.toString(),
                    ignoreCase = false
                ).replace(
                    oldValue = "{{homeTeamName}}",
                    newValue = data.match.htName ?: "",
                    ignoreCase = false
                ).replace(
                    oldValue = "{{awayTeamName}}",
                    newValue = data.match.atName ?: "",
                    ignoreCase = false
                )
                binding.tvLineUp.setOnClickListener {
                    onMatchesItemClickListener.onLineup(urlLineUp, data.mdId, data.match)
                }

                val urlMatchBuildUp = data.matchBuildUpUrl.replace(
                    oldValue = "{{matchId}}",
                    newValue = data.match.mId.toString(),
                    ignoreCase = false
                ).replace(
                    oldValue = "{{homeTeamName}}",
                    newValue = data.match.htName ?: "",
                    ignoreCase = false
                ).replace(
                    oldValue = "{{awayTeamName}}",
                    newValue = data.match.atName ?: "",
                    ignoreCase = false
                )
                binding.tvMatchBuildUp.setOnClickListener {
                    onMatchesItemClickListener.onMatchBuildUp(urlMatchBuildUp, data.mdId, data.match)
                }
                // The row is disabled here so that taps go through the two labels, not the root
                // view.
                binding.root.isEnabled = false
            }

            MatchLink.NoLink -> {
                binding.root.isEnabled = false
                binding.tvKeyEvent.hide()
                binding.tvLineUp.hide()
                binding.tvMatchBuildUp.hide()

                // The root listener is removed so a recycled row cannot fire the key-event
                // callback of a match it showed earlier.
                binding.root.setOnClickListener(null)
            }
        }
    }

    /**
     * While a penalty shootout is live, the live-score pill becomes transparent with white text.
     * Any other status restores the support05 pill with text05 text.
     */
    private fun setLiveScoreBgColorWhenPenaltyStarted(data: MatchItemUiModel.MatchItem) {
        when (data.matchStatus) {
            is MatchStatus.LivePenaltyScore -> {
                binding.tvLiveScore.backgroundTintList = context.getContextCompactColor(
                    color = android.R.color.transparent
                ).toColorStateList()
                binding.tvLiveScore.setTextColor(
                    context.getContextCompactColor(
                        color = R.color.uclfantasy_white
                    )
                )
            }

            else -> {
                binding.tvLiveScore.backgroundTintList = context.getContextCompactColor(
                    color = R.color.uclfantasy_support05
                ).toColorStateList()
                binding.tvLiveScore.setTextColor(
                    context.getContextCompactColor(
                        color = R.color.uclfantasy_text05
                    ).toColorStateList()
                )
            }
        }
    }

    /**
     * Labels are looked up in the store by key. Only the key-event label passes a trailing lambda
     * to the lookup.
     */
    private fun setMatchInfo(match: Match) {
        binding.tvKeyEvent.text = store.getTranslation(key = "seeKeyEvent") { "See key events" }
        binding.tvMatchBuildUp.text = store.getTranslation(key = "match_buildup")
        binding.tvLineUp.text = store.getTranslation(key = "match_lineups")

        // The home team fills the "A" logo and name views and the away team fills the "B" ones.
        binding.ivATeamLogo.loadImage(match.hTeamFlagUrl)
        binding.ivBTeamLogo.loadImage(match.aTeamFlagUrl)

        binding.tvATeamName.text = match.htName
        binding.tvBTeamName.text = match.atName
    }

    /**
     * Only LivePenaltyScore gets a filled support05 pill. Every other status, including the else
     * branch, gets a transparent background, white_70 text and size 12.
     */
    private fun setMatchStatus(status: MatchStatus) {
        when (status) {
            is MatchStatus.MatchCancelledStatus -> {
                binding.tvMatchStatus.text = status.cancelledText
                setMatchStatusTextStyle(
                    view = binding.tvMatchStatus,
                    colorBg = android.R.color.transparent,
                    colorText = R.color.uclfantasy_white_70,
                    textSize = 12f
                )
            }

            is MatchStatus.MatchMinute -> {
                binding.tvMatchStatus.text = status.minute
                setMatchStatusTextStyle(
                    view = binding.tvMatchStatus,
                    colorBg = android.R.color.transparent,
                    colorText = R.color.uclfantasy_white_70,
                    textSize = 12f
                )
            }

            is MatchStatus.FullTime -> {
                binding.tvMatchStatus.text = status.text
                setMatchStatusTextStyle(
                    view = binding.tvMatchStatus,
                    colorBg = android.R.color.transparent,
                    colorText = R.color.uclfantasy_white_70,
                    textSize = 12f
                )
            }

            is MatchStatus.LivePenaltyScore -> {
                binding.tvMatchStatus.text = status.penaltyScore
                setMatchStatusTextStyle(
                    view = binding.tvMatchStatus,
                    colorBg = R.color.uclfantasy_support05,
                    colorText = R.color.uclfantasy_text05,
                    textSize = 12f
                )
            }

            else -> {
                binding.tvMatchStatus.text = ""
                setMatchStatusTextStyle(
                    view = binding.tvMatchStatus,
                    colorBg = android.R.color.transparent,
                    colorText = R.color.uclfantasy_white_70,
                    textSize = 12f
                )
            }
        }
    }

    /**
     * The color resources are resolved through the view's context on each call. The textSize
     * setter interprets the value in sp, so 12f means 12sp.
     */
    private fun setMatchStatusTextStyle(
        view: TextView,
        @ColorRes colorBg: Int,
        @ColorRes colorText: Int,
        textSize: Float
    ) {
        val context = view.context
        view.backgroundTintList = context.getContextCompactColor(color = colorBg).toColorStateList()
        view.setTextColor(view.context.getContextCompactColor(color = colorText))
        view.textSize = textSize
    }

    private fun setScoreStrip(data: MatchItemUiModel.MatchItem) {
        val scoreUi = data.scoreUi
        // Pending callbacks are cleared first; otherwise a goal-dismiss runnable from the previous
        // bind could later write that item's score over this row.
        goalHandler.removeCallbacksAndMessages(null)

        when (scoreUi) {
            is ScoreUi.Abandoned -> {
                binding.tvLiveScore.hide()
                binding.tvTime.hide()
                binding.tvFtScore.show()
                binding.tvFtScore.text = scoreUi.scoreText
                // Alpha goes back to 1 because the LiveSuspended branch dims the same view to 0.5.
                binding.tvLiveScore.alpha = 1f
            }

            is ScoreUi.LivePenalty -> {
                binding.tvLiveScore.hide()
                binding.tvTime.hide()
                binding.tvFtScore.show()
                binding.tvFtScore.text = scoreUi.scoreText
                binding.tvLiveScore.alpha = 1f
                // The pill colors are chosen from matchStatus, not scoreUi, so they depend on the
                // status mapping.
                setLiveScoreBgColorWhenPenaltyStarted(data)

            }

            is ScoreUi.LiveScore -> {
                binding.tvLiveScore.show()
                binding.tvTime.hide()
                binding.tvFtScore.hide()
                // The goal label appears only when this returns true. Null or false show the score
                // straight away.
                val goalHandled = data.goalEvent.getContentIfNotHandled()
                if (goalHandled == true) {
                    // Show the goal label, then restore the score after the configured timeout
                    binding.tvLiveScore.text = store.getTranslation(key = "goal") { "Goal" }
                    binding.tvLiveScore.backgroundTintList =
                        context.getContextCompactColor(color = R.color.uclfantasy_interaction)
                            .toColorStateList()

                    // If config is null the timeout falls back to 5 seconds, so 5 gives a
                    // delayMillis of 5000.
                    val goalTimeoutSec = store.config?.goalTimeoutSec ?: 5
                    Logger.i("load: goal show; $goalTimeoutSec")
                    val delayMillis = 1000L * goalTimeoutSec
                    // This delayed block only logs; the score itself is restored by the
                    // goalHandler runnable below.
                    binding.root.delayOnLifecycle(delayMillis = delayMillis) {
                        Logger.i("load: delayOnLifecycle; goal dismiss")
                    }
                    // After the delay, this restores this bind's score text and the support05
                    // tint. It is dropped if the row is bound again before it runs, because
                    // setScoreStrip clears the handler first.
                    goalHandler.postDelayed({
                        Logger.i("load: goal dismiss")
                        binding.tvLiveScore.text = scoreUi.scoreText
                        binding.tvLiveScore.backgroundTintList =
                            context.getContextCompactColor(color = R.color.uclfantasy_support05)
                                .toColorStateList()
                    }, delayMillis)
                } else {
                    binding.tvLiveScore.text = scoreUi.scoreText
                    binding.tvLiveScore.backgroundTintList =
                        context.getContextCompactColor(color = R.color.uclfantasy_support05)
                            .toColorStateList()
                }

                binding.tvLiveScore.alpha = 1f
            }

            is ScoreUi.LiveSuspended -> {
                binding.tvLiveScore.show()
                binding.tvTime.hide()
                binding.tvFtScore.hide()
                binding.tvLiveScore.text = scoreUi.scoreText
                binding.tvLiveScore.backgroundTintList =
                    context.getContextCompactColor(color = R.color.uclfantasy_support05)
                        .toColorStateList()

                // A suspended match keeps its score visible but at half opacity to set it apart
                // from live play.
                binding.tvLiveScore.alpha = 0.5f
            }

            is ScoreUi.Post -> {
                binding.tvLiveScore.hide()
                binding.tvTime.hide()
                binding.tvFtScore.show()
                binding.tvFtScore.text = scoreUi.scoreText
                binding.tvLiveScore.alpha = 1f
            }

            is ScoreUi.PostponedOrCancelled -> {
                binding.tvLiveScore.hide()
                binding.tvTime.hide()
                binding.tvFtScore.show()
                // This branch shows hyphenText instead of a score and leaves tvLiveScore's alpha
                // unchanged.
                binding.tvFtScore.text = scoreUi.hyphenText
            }

            is ScoreUi.Time -> {
                // Only the time view is visible here; the live and full-time score views are
                // hidden.
                binding.tvLiveScore.hide()
                binding.tvTime.show()
                binding.tvFtScore.hide()
                binding.tvTime.text = scoreUi.time
            }

            is ScoreUi.LiveNoScore -> {
                binding.tvLiveScore.show()
                binding.tvTime.hide()
                binding.tvFtScore.hide()
                binding.tvLiveScore.text = scoreUi.liveText
                binding.tvLiveScore.backgroundTintList =
                    context.getContextCompactColor(color = R.color.uclfantasy_support05)
                        .toColorStateList()
                binding.tvLiveScore.alpha = 1f
            }
        }
    }
}
