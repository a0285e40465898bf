/*
 * Computes where player views sit on a pitch of horizontal guide rows. setupGuideViews splits the
 * padded area into rows keyed 4, 3, 2, 1 from the top, then a row 5 under a gap and a thin
 * substitute strip. centerFor spreads a skill's players about their row's centre and sends indices
 * past the slot count to row 5, where centerForSkillLabel puts their label.
 * layoutParamsUpdateCentre then places each sized PlayerView by FrameLayout margins.
 */
package com.bradara.calmetra.uclfantasy.framework.view.team

import android.content.Context
import android.graphics.PointF
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bradara.calmetra.uclfantasy.business.domain.composition.Composition
import com.bradara.calmetra.uclfantasy.business.domain.composition.countForSkill
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.PlayerPosition
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx

private val skillIds = listOf(4, 3, 2, 1)

/**
 * Halving is integer division before the float conversion: x=10 with width=5 gives 12.0.
 */
internal fun calculateCenter(x: Int, y: Int, width: Int, height: Int): PointF =
    PointF((x + width / 2).toFloat(), (y + height / 2).toFloat())

internal fun centerFor(
    numberOfSkills: Int,
    index: Int,
    composition: Composition?,
    numberOfPlayersPerPosition: HashMap<PlayerPosition, Int>?,
    slotsForSkills: HashMap<Int, Int>,
    guideInfoForSkill: HashMap<Int, GuideViewInfo>,
): PointF {
    var skillCount = slotsForSkills[numberOfSkills]
        ?: 0
    var playerIndex = index
    // A non-null composition count overrides the slot count.
    composition?.countForSkill(numberOfSkills)?.apply {
        skillCount = this
    }
    val position =
        numberOfPlayersPerPosition?.get(
            PlayerPosition(numberOfSkills, index)
        ) ?: 0
    var skillInfo = guideInfoForSkill[numberOfSkills]
    var columns = skillCount
    // Indices past the skill's slot count are laid out in the row stored under key 5
    if (index >= skillCount) {
        // Row 5 always has four columns and reads the stored position as 1-based.
        playerIndex = position - 1
        columns = 4
        skillInfo = guideInfoForSkill[5]
    }
    skillInfo ?: return PointF(0f, 0f)
    // The gap narrows as rows fill: 8% of the row width for 2 players, 6% for 3, 4.5% for 4, else
    // 2.5%.
    var interval = 0.025 * skillInfo.width
    when (skillCount) {
        2 -> interval = 0.08 * skillInfo.width
        3 -> interval = 0.06 * skillInfo.width
        4 -> interval = 0.045 * skillInfo.width
    }
    // The switch above keys on skillCount, so row 5 sets its 5% gap here.
    if (skillInfo == guideInfoForSkill[5]) interval = 0.05 * skillInfo.width
    // Slots of 18% width plus the gap are centred on the row: width 1000, centre 500 and three
    // players give x 260, 500 and 740.
    val x = skillInfo.center.x + (skillInfo.width * 0.18 + interval) * ((playerIndex - columns / 2.0) + 0.5)
    val y = skillInfo.center.y + getPx(8)
    return PointF(x.toFloat(), y)
}

internal fun centerForSkillLabel(
    index: Int,
    skill: Int,
    benchPlayerPointF: PointF,
    guideInfoForSkill: GuideViewInfo,
    composition: Composition?,
    slotsForSkills: HashMap<Int, Int>,
): PointF? {
    // Counted as in centerFor, so labels appear exactly for the indices that centerFor moves to
    // row 5.
    val skillCount =
        composition?.countForSkill(skill)
            ?: slotsForSkills[skill]
            ?: 0
    // A surplus player's label takes the bench player's x and the row's top edge; every other
    // index gets null.
    return if (index >= skillCount) {
        PointF(
            benchPlayerPointF.x,
            guideInfoForSkill.y.toFloat(),
        )
    } else {
        null
    }
}

internal fun getPlayerView(
    mode: Mode?,
    context: Context,
    guideViewWidth: Double,
    guideViewHeight: Double,
    forceFitHomeAwayText: Boolean,
    playerViewTextFormatter: PlayerViewTextFormatter,
    playerViewClickCallback: (View, PlayerPosition?, Player?) -> Unit,
): PlayerView {
    // A null mode falls back to TRANSFER.
    val playerView = PlayerView(
        context = context,
        mode = mode ?: Mode.TRANSFER,
        isOtherUserTeam = forceFitHomeAwayText,
        playerViewTextFormatter = playerViewTextFormatter,
        playerClick = playerViewClickCallback,
    )
    // The view is 22% of the guide width and 18.5% of its height, each capped at
    // PLAYER_MAX_HEIGHT_WIDTH, with getPx(16) added to the height only.
    val playerWidth = minOf(
        (guideViewWidth * 0.22),
        TeamView.PLAYER_MAX_HEIGHT_WIDTH.toDouble()
    ).toInt()
    val playerHeight = (minOf(
        (
            guideViewHeight * 0.185
        ),
        TeamView.PLAYER_MAX_HEIGHT_WIDTH.toDouble()
    ) + getPx(16)).toInt()

    playerView.layoutParams = layoutParams(playerWidth, playerHeight)
    return playerView
}

/** The left margin of this view's layout params, 0 where it has none. */
internal fun View.layoutParamsLeft(): Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0

/** The top margin of this view's layout params, 0 where it has none. */
internal fun View.layoutParamsTop(): Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0

/**
 * Moves [view] inside the pitch's frame so that the middle of its laid-out size is at [centre]:
 * the margins are the centre less half the width and half the height.
 */
internal fun layoutParamsUpdateCentre(view: View, centre: PointF) {
    // A view whose params aren't FrameLayout params is left unmoved.
    val params = view.layoutParams as? FrameLayout.LayoutParams ?: return
    // A size of zero, or the negative MATCH_PARENT or WRAP_CONTENT, falls back to the measured
    // size; a 200-wide view centred at x 500 gets leftMargin 400.
    val width = if (params.width > 0) params.width else view.measuredWidth
    val height = if (params.height > 0) params.height else view.measuredHeight
    params.leftMargin = (centre.x - width / 2f).toInt()
    params.topMargin = (centre.y - height / 2f).toInt()
    view.layoutParams = params
}

/**
 * Margins start at 0 for layoutParamsUpdateCentre to set.
 */
internal fun layoutParams(width: Int, height: Int): FrameLayout.LayoutParams =
    FrameLayout.LayoutParams(0, 0).apply {
        this.width = width
        this.height = height
        topMargin = 0
        leftMargin = 0
    }

internal fun setupGuideViews(
    width: Int,
    height: Int,
    paddingLeft: Int,
    paddingTop: Int,
): GuideViews {
    // Rows leave 2% of the width free on each side: width 1000 gives x = paddingLeft + 20 and w =
    // 960.
    val x = paddingLeft + (width * 0.02).toInt()
    val w = (width - 2 * width * 0.02)
    val h = (height - 2 * 0.0)
    val spacing = (h * 0.031).toInt()
    val rowWidth = w.toInt()
    // Each row is 18.7% of h tall; with h 1000, rows 4, 3, 2 and 1 start at paddingTop + 0, 187,
    // 374 and 561.
    val rowHeight = (h * 0.187).toInt()
    val y = paddingTop + ((h * 0.187) * 0).toInt()
    val ceo = calculateCenter(x, y, rowWidth, rowHeight)
    val info4 = GuideViewInfo(
        y = y,
        height = rowHeight,
        x = x,
        width = rowWidth,
        center = ceo
    )
    val y1 = paddingTop + ((h * 0.187) * 1).toInt()
    val ceo1 = calculateCenter(x, y1, rowWidth, rowHeight)
    val info3 = GuideViewInfo(
        y = y1,
        height = rowHeight,
        x = x,
        width = rowWidth,
        center = ceo1
    )
    val y2 = paddingTop + ((h * 0.187) * 2).toInt()
    val ceo2 = calculateCenter(x, y2, rowWidth, rowHeight)
    val info2 = GuideViewInfo(
        y = y2,
        height = rowHeight,
        x = x,
        width = rowWidth,
        center = ceo2
    )
    val y3 = paddingTop + ((h * 0.187) * 3).toInt()
    val ceo3 = calculateCenter(x, y3, rowWidth, rowHeight)
    val info1 = GuideViewInfo(
        y = y3,
        height = rowHeight,
        x = x,
        width = rowWidth,
        center = ceo3
    )
    // Row 5 is offset by paddingTop plus spacing. For example, h=1000 and paddingTop=0 give y4 = 31 + 748 = 779.
    val y4 = paddingTop + spacing + ((h * 0.187) * 4).toInt()
    val ceo4 = calculateCenter(x, y4, rowWidth, rowHeight)
    val info5 = GuideViewInfo(
        y = y4,
        height = rowHeight,
        x = x,
        width = rowWidth,
        center = ceo4
    )
    // The getPx(12) strip starts below row 5's top by 90% of getPx(16) plus the row height capped
    // at PLAYER_MAX_HEIGHT_WIDTH.
    val substituteHeight = getPx(12)
    val fourth = info5.y
    val spacing1 = getPx(16) + minOf(rowHeight, TeamView.PLAYER_MAX_HEIGHT_WIDTH)
    val y5 = (fourth + spacing1 - spacing1 * 0.1f).toInt()
    val ceo5 = calculateCenter(x, y5, rowWidth, substituteHeight)
    val info6 = GuideViewInfo(
        y = y5,
        height = substituteHeight,
        x = x,
        width = rowWidth,
        center = ceo5
    )
    // Key 5 is the overflow row that centerFor uses; the substitute strip is passed to GuideViews
    // separately.
    val infoPerSkillMap = hashMapOf(
        4 to info4,
        3 to info3,
        2 to info2,
        1 to info1,
        5 to info5
    )
    return GuideViews(
        infoPerSkillMap,
        info6,
        w,
        h
    )
}
