package com.bradara.feature.common.components.emotivegoalcelebration

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.bradara.feature.common.components.emotivegoalcelebration.models.GoalCelebration
import com.bradara.feature.core.panenka.compose.UefaSizes

object CommonConstraintSets {

    /**
     * The goal celebration screen: the score box 72dp below the top with the logos 38dp outside it,
     * each score beside the separator inside the box with its goal animation over it, the scorer's
     * name 16dp below the box, the scorer's image 68dp below it down to the bottom, and the close
     * button in the top end corner.
     */
    fun getGoalCelebrationConstraintSet(uefaSizes: UefaSizes): ConstraintSet = ConstraintSet {
        // Every reference is created before any constrain block, because the blocks link refs to
        // each other.
        val scoresBackground = createRefFor(GoalCelebration.ID.SCORES_BACKGROUND)
        val scoreSeparator = createRefFor(GoalCelebration.ID.SCORE_SEPERATOR)
        val homeScore = createRefFor(GoalCelebration.ID.SCORE_HOME)
        val awayScore = createRefFor(GoalCelebration.ID.SCORE_AWAY)
        val logoHome = createRefFor(GoalCelebration.ID.LOGO_HOME)
        val logoAway = createRefFor(GoalCelebration.ID.LOGO_AWAY)
        val scorerText = createRefFor(GoalCelebration.ID.SCORER_TEXT)
        val scorerImage = createRefFor(GoalCelebration.ID.SCORER_IMAGE)
        val closeImage = createRefFor(GoalCelebration.ID.CLOSE_BUTTON)
        val homeGoal = createRefFor(GoalCelebration.ID.GOAL_HOME)
        val awayGoal = createRefFor(GoalCelebration.ID.GOAL_AWAY)

        // The home score fills the box from its start to the separator, the away score from the
        // separator to its end.
        constrain(homeScore) {
            top.linkTo(scoresBackground.top)
            start.linkTo(scoresBackground.start, 4.dp)
            end.linkTo(scoreSeparator.start, 4.dp)
            bottom.linkTo(scoresBackground.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
        constrain(awayScore) {
            top.linkTo(scoresBackground.top)
            start.linkTo(scoreSeparator.end, 4.dp)
            end.linkTo(scoresBackground.end, 4.dp)
            bottom.linkTo(scoresBackground.bottom)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        constrain(scoresBackground) {
            top.linkTo(parent.top, margin = 72.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        constrain(scoreSeparator) {
            top.linkTo(scoresBackground.top)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            bottom.linkTo(scoresBackground.bottom)
        }

        constrain(logoHome) {
            top.linkTo(scoresBackground.top)
            bottom.linkTo(scoresBackground.bottom)
            end.linkTo(scoresBackground.start, margin = 38.dp)
        }

        constrain(logoAway) {
            top.linkTo(scoresBackground.top)
            bottom.linkTo(scoresBackground.bottom)
            start.linkTo(scoresBackground.end, margin = 38.dp)
        }

        // Each goal animation takes the bounds of its score.
        constrain(homeGoal) {
            start.linkTo(homeScore.start)
            end.linkTo(homeScore.end)
            top.linkTo(homeScore.top)
            bottom.linkTo(homeScore.bottom)
        }

        constrain(awayGoal) {
            start.linkTo(awayScore.start)
            end.linkTo(awayScore.end)
            top.linkTo(awayScore.top)
            bottom.linkTo(awayScore.bottom)
        }

        constrain(scorerText) {
            top.linkTo(scoresBackground.bottom, margin = 16.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }

        constrain(scorerImage) {
            top.linkTo(scoresBackground.bottom, 68.dp)
            bottom.linkTo(parent.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            width = Dimension.wrapContent
        }

        constrain(closeImage) {
            top.linkTo(parent.top, uefaSizes.spacing.m)
            end.linkTo(parent.end, uefaSizes.spacing.m)
        }
    }
}
