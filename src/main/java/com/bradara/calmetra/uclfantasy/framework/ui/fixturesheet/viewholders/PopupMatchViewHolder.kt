/*
 * Binds one match row of the fixture popup list: both team logos and names, a minute or
 * cancel-status label, and a score, "live" or kickoff-time string shown in one of three badges
 * (tvLive, tvTime, tvFt). The first `when`, keyed on the parsed match status, builds `score` and
 * `cancelState`, sets the arrow and tap handler, and raises the flags `scoreFlag` and
 * `showLiveCard`. The second `when` reads those flags and the status to pick the badge and its
 * tint. A goal event briefly swaps the live badge to a goal label and posts a delayed restore on
 * `goalHandler`, which each `load` clears first.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders

import android.os.Handler
import android.os.Looper
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getFormattedMatchTime
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getMatchCancelStatusTextShort
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupMatchLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewHolder
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.hide
import com.bradara.calmetra.uclfantasy.framework.ui.common.loadImage
import com.bradara.calmetra.uclfantasy.framework.ui.common.show
import com.bradara.calmetra.uclfantasy.framework.ui.common.toColorStateList
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.MatchItemUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.handleMinuteOrCancelStateTextViewStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState

/**
 * Rows that get a tap handler pass `data.mdId` and the match to `callback`; the other rows have
 * their listener set to null.
 */
class PopupMatchViewHolder(
    private val binding: UclfantasyItemPopupMatchLayoutBinding,
    private val store: Store,
    private val callback: (Int, Match) -> Unit
) : BaseViewHolder<MatchItemUiModel>(binding.root) {

    /**
     * One handler per view holder, used only for the delayed goal-label restore, so its pending
     * posts belong to whatever item this holder last showed.
     */
    private val goalHandler = Handler(Looper.getMainLooper())

    override fun load(data: MatchItemUiModel) {
        // A recycled holder may still hold a restore posted for its previous item, which would
        // later overwrite this item's tvLive text with the old score.
        goalHandler.removeCallbacksAndMessages(null)
        // The cast throws ClassCastException for any other MatchItemUiModel subtype, so only
        // MatchItem rows may be routed here; after it, `data` is smart-cast.
        data as MatchItemUiModel.MatchItem
        var showLiveCard = false
        val match = data.match

        // Team A is always filled from the home fields (hTeamFlagUrl, htName) and team B from the
        // away fields.
        binding.ivATeamLogo.loadImage(match.hTeamFlagUrl)
        // A match id of -1 marks a fixture whose teams are still to be confirmed
        if (data.match.mId == null || data.match.mId != -1)
            binding.ivATeamLogo.removeTBCIconTint()
        else
            binding.ivATeamLogo.setTBCIconTint(true)
        binding.txtTeamA.text = match.htName
        binding.ivBTeamLogo.loadImage(match.aTeamFlagUrl)
        if (data.match.mId == null || data.match.mId != -1)
            binding.ivBTeamLogo.removeTBCIconTint()
        else
            binding.ivBTeamLogo.setTBCIconTint(true)
        binding.txtTeamB.text = match.atName
        // Starts as the short cancel text; the live branch replaces it only when it is null or
        // blank.
        var cancelState = getMatchCancelStatusTextShort(store, match.matchCancelStatus)
        // Default score; htScore and atScore start from the match fields and may be overwritten
        // from the live score lines.
        var score = "${match.htScore} - ${match.atScore}"
        var htScore = match.htScore
        var atScore = match.atScore
        var scoreFlag = false

        // toIntOrNull turns a null or non-numeric status into null, which the upcoming branch
        // handles; a number matching none of the three values keeps the default score.
        when (match.matchStatus?.toIntOrNull()) {
            // FT
            MatchStatusEnum.IS_FINISHED.value -> {
                // Cancelled or postponed finished matches show "-" instead of a score.
                score = if (match.matchCancelStatus == MatchCancelState.CANCELLED || match.matchCancelStatus == MatchCancelState.POSTPONED) {
                    "-"
                } else {
                    "${match.htScore} - ${match.atScore}"
                }
                binding.ivArrowRight.show()
                binding.root.setOnClickListener {
                    callback(data.mdId, match)
                }
            }
            // LIVE
            MatchStatusEnum.IS_LOCK.value -> {
                // Cancelled or postponed locked matches skip live data entirely, set neither flag
                // and so end up in the second `when`'s else branch with "-".
                if (match.matchCancelStatus != MatchCancelState.CANCELLED && match.matchCancelStatus != MatchCancelState.POSTPONED) {
                    score = store.getTranslation("live")
                    val liveScore = match.liveScore

                    // Live data counts only with a non-empty scoreLine; otherwise the row is not
                    // tappable and `scoreFlag` makes the second `when` still show the live badge
                    // with the "live" text.
                    if (liveScore != null && liveScore.scoreLine.isNotEmpty()) {
                        // Later checks override earlier ones: minuteString "67" gives "67'", phase
                        // "HT" replaces it with the HT translation, and a POST status replaces
                        // either with "FT".
                        if (cancelState.isNullOrBlank()){
                            if (liveScore.minuteString.isNotEmpty()){
                                cancelState = "${liveScore.minuteString}'"
                            }
                            if (liveScore.phase == "HT"){
                                cancelState =  store.getTranslation(liveScore.phase, { liveScore.phase })
                            }
                            if (liveScore.status == LiveScoringStateEnum.POST.id) {
                                cancelState = store.getTranslation("ft", { "FT" })
                            }
                        }
                        // Lines are matched by team id; a line for neither team is ignored and a
                        // team with no line keeps its match score, e.g. lines (htId, 2) and (atId,
                        // 1) give "2 - 1".
                        liveScore.scoreLine.forEach {
                            if (it.tId == match.htId) htScore = it.gS.toString()
                            if (it.tId == match.atId) atScore = it.gS.toString()
                        }
                        score = "$htScore - $atScore"

                        binding.ivArrowRight.show()
                        binding.root.setOnClickListener {
                            callback(data.mdId, match)
                        }
                    } else {
                        binding.ivArrowRight.hide()
                        binding.root.setOnClickListener(null)
                        scoreFlag = true
                    }

                    // Only a LIVE status sets this, independently of whether score lines exist.
                    if (match.liveScore?.status == LiveScoringStateEnum.LIVE.id) {
                        showLiveCard = true
                    }
                } else {
                    binding.ivArrowRight.hide()
                    binding.root.setOnClickListener(null)
                    score = "-"
                }
            }
            // UPCOMING
            MatchStatusEnum.IS_UPCOMING.value, null -> {
                binding.ivArrowRight.hide()
                binding.root.setOnClickListener(null)
                if (match.matchCancelStatus == MatchCancelState.CANCELLED || match.matchCancelStatus == MatchCancelState.POSTPONED) {
                    score = "-"
                } else {
                    // Falls back to an empty string when no formatted time is available.
                    score = match.getFormattedMatchTime() ?: ""
                }
            }

        }

        binding.tvMatchMinuteOrCancelStatus.text = cancelState
        // `&&` binds tighter than `||`, so this reads (locked && scoreFlag) || showLiveCard.
        when {
            match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_LOCK.value &&
                    scoreFlag ||
            showLiveCard -> {
                binding.tvLive.show()
                // Alpha is reset on each bind because a suspended row sets it to 0.5 and the view
                // may be reused.
                binding.tvLive.alpha = 1F
                binding.tvTime.hide()
                binding.tvFt.hide()
                // Suspended shows the score on a half-transparent live badge; abandoned hides the
                // live badge and shows the score in tvFt instead.
                if (match.matchCancelStatus == MatchCancelState.SUSPENDED || match.matchCancelStatus == MatchCancelState.ABANDONED) {
                    if (match.matchCancelStatus == MatchCancelState.SUSPENDED) binding.tvLive.alpha =
                        .5F
                    else binding.tvLive.alpha = 1F
                    if (match.matchCancelStatus == MatchCancelState.ABANDONED) {
                        binding.tvLive.hide()
                        binding.tvFt.show()
                        binding.tvFt.text = "$score"
                    } else {
                        binding.tvLive.show()
                        binding.tvFt.hide()
                    }
                    binding.tvLive.text = score
                    binding.tvLive.backgroundTintList =
                        getContextCompactColor(context, R.color.uclfantasy_support05)
                            .toColorStateList()
                    handleMinuteOrCancelStateTextViewStyle(binding.tvMatchMinuteOrCancelStatus, match.matchCancelStatus)
                } else if (data.goalEvent.getContentIfNotHandled() == true) {
                    binding.tvLive.text = store.getTranslation("goal")
                    binding.tvLive.backgroundTintList =
                        getContextCompactColor(context, R.color.uclfantasy_interaction).toColorStateList()
                    // goalTimeoutSec is in seconds, e.g. 8 gives an 8000 ms delay; a null config
                    // or null timeout uses 5000 ms.
                    store.config?.goalTimeoutSec?.let {
                        // Posted on the main looper, the thread that binds views; pending posts are
                        // cleared on every rebind.
                        goalHandler.postDelayed({
                            Logger.i("load: goal dismiss")
                            // The restore writes the `score` captured during this bind.
                            binding.tvLive.text = score
                            binding.tvLive.backgroundTintList =
                                getContextCompactColor(context, R.color.uclfantasy_support05).toColorStateList()
                        }, it* 1000L)
                    }?:run {
                        goalHandler.postDelayed({
                            Logger.i("load: goal dismiss")
                            binding.tvLive.text = score
                            binding.tvLive.backgroundTintList =
                                getContextCompactColor(context, R.color.uclfantasy_support05).toColorStateList()
                        }, 5* 1000L)
                    }
                    handleMinuteOrCancelStateTextViewStyle(binding.tvMatchMinuteOrCancelStatus, match.matchCancelStatus)
                } else {
                    binding.tvLive.text = score
                    binding.tvLive.backgroundTintList =
                        getContextCompactColor(context, R.color.uclfantasy_support05).toColorStateList()
                    handleMinuteOrCancelStateTextViewStyle(binding.tvMatchMinuteOrCancelStatus, match.matchCancelStatus)
                }
            }
            // Only a status that parses exactly to IS_UPCOMING lands here; a null status, though
            // treated as upcoming above, falls to the else branch and shows its time string in
            // tvFt.
            match.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_UPCOMING.value -> {
                binding.tvLive.hide()
                binding.tvTime.show()
                binding.tvTime.text = score
                binding.tvFt.hide()
                handleMinuteOrCancelStateTextViewStyle(binding.tvMatchMinuteOrCancelStatus, match.matchCancelStatus)
            }
            else -> {
                binding.tvLive.hide()
                binding.tvTime.hide()
                binding.tvFt.show()
                binding.tvFt.text = score
                handleMinuteOrCancelStateTextViewStyle(binding.tvMatchMinuteOrCancelStatus, match.matchCancelStatus)
            }
        }
    }
}
