/*
 * Routes a (Composer, int) composable call to one of thirty rendering functions spread across the
 * predictor and quiz-core UI packages, passing along a single int captured at construction. The
 * variant picks the target once; each invoke then casts p1 to Composer, unboxes p2 to int and
 * returns the target's result unchanged. Both fields are final, so an instance always calls the
 * same target with the same value.
 */
package com.bradara.calmetra.predictor.core.ui;

import androidx.compose.runtime.Composer;

import com.bradara.calmetra.quizcore.core.ui.CoreGameKt;
import com.bradara.calmetra.quizcore.core.ui.ToastTypeKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SplashScreenKt;
import com.bradara.calmetra.quizcore.core.ui.screens.SponsorViewKt;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.AnswerStateViewKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.BoosterViewKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.ExitGameScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.GameStartTimerKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizDifficultyCardScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizGameScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.ItemLoadMoreKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardBaseScreenKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankItemKt;
import com.bradara.calmetra.quizcore.leaderboard.presentation.LeaderBoardRankingScreenKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {
    // Selects which of the shared lambda bodies runs
    public final int variant;
    /**
     * Forwarded unchanged as the first argument to every target; what it means depends on the
     * target that variant selects.
     */
    public final int value;

    /**
     * The parameter order is value then variant, the reverse of the field order, so swapping the
     * two arguments at a call site silently selects a different target instead of failing.
     */
    public ComposableRouter(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Variants 0 to 28 map one to one onto targets; any other value, for example 29, -1 or
        // 100, takes the default branch to previewRankHeading, so an out-of-range variant never
        // throws here.
        switch (this.variant) {
            case 0:
                // Variants 0 to 2 all go to ActionKt in this package.
                return ActionKt.renderMenuItemLabel(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ActionKt.recomposeActionHome(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return ActionKt.renderActionIcon(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                // Variants 3 to 5 go to the points and live-indicator helpers in this package.
                return GlobalPointsKt.invokeGlobalPoints(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return LiveIndicatorKt.invokeLiveIndicator(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return PointsKt.invokeLive(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                // Variants 6 to 9 leave this module for the quiz-core core UI and screens
                // packages.
                return CoreGameKt.previewInternetStatusContent(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return ToastTypeKt.composeToastExampleScreen(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return SplashScreenKt.renderSplashScreen(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return SponsorViewKt.replayPreviewSponsor(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return MOLResultScreenKt.renderMOLResultScreenPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                // Variants 11 to 19 all target the gamequiz game package, and 16 to 19 share
                // QuizGameScreenKt.
                return AnswerStateViewKt.invokeAnswerStateViewPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                return BoosterViewKt.renderBoosterView(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 13:
                return ExitGameScreenKt.invokePreviewExitGameScreen(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return GameStartTimerKt.recomposeGameStartTimerPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                return QuizDifficultyCardScreenKt.renderQuizDifficultyCard(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                return QuizGameScreenKt.questionRankTimerRank(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return QuizGameScreenKt.invokePreviewAnswerItemHorizontal(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return QuizGameScreenKt.invokeImagePreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return QuizGameScreenKt.invokeStreakPointPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                // Variants 20 to 23 share QuizScoreCardScreenKt.
                return QuizScoreCardScreenKt.callQuizScoreCardScreenPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return QuizScoreCardScreenKt.callScoreCardViewPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 22:
                return QuizScoreCardScreenKt.callRankCardViewPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 23:
                return QuizScoreCardScreenKt.callBottomButtonLayoutPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 24:
                // Variants 24 to 28 and the default all target the leaderboard presentation
                // package; 25 to 27 share LeaderBoardBaseScreenKt.
                return ItemLoadMoreKt.previewContent(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 25:
                return LeaderBoardBaseScreenKt.renderPreviewRankItem(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 26:
                return LeaderBoardBaseScreenKt.renderLeaderBoardScreenPreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 27:
                return LeaderBoardBaseScreenKt.renderNotLoginStatePreview(this.value, (Composer) p1, ((Integer) p2).intValue());
            case 28:
                return LeaderBoardRankItemKt.invokePreviewLeaderBoardRankItem(this.value, (Composer) p1, ((Integer) p2).intValue());
            default:
                return LeaderBoardRankingScreenKt.previewRankHeading(this.value, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
