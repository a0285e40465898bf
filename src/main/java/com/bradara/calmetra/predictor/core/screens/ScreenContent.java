/*
 * Uses one two-argument Compose content class for three unrelated renderers: head-to-head updates,
 * a quiz difficulty card and a Lottie animation. Each constructor sets kind and maps its arguments
 * onto the same six shared slots, primary, secondary, callable, firstInt, secondInt and onClick,
 * plus two changed-flag integers. invoke casts the slots back to the types for its kind. Slot
 * meanings are therefore valid only for the constructor that produced the object.
 */
package com.bradara.calmetra.predictor.core.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.bradara.android.core.component.ui.compose.lottie.LottieComponentKt;
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel;
import com.bradara.calmetra.predictor.core.viewmodel.MainViewModel;
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.DifficultyLevel;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.game.QuizDifficultyCardScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * These slots hold different types per kind. For example, secondary is a MainViewModel for
     * kind 0, a question List for kind 1 and an Alignment for kind 2.
     */
    public final Object primary, secondary, callable;
    /**
     * firstInt and secondInt hold page index and post count for kind 0, score and question index
     * for kind 1, and resource id and loop count for kind 2.
     */
    public final int firstInt, secondInt, changedFlags, changedFlagsB;
    public final Function0 onClick;

    // 1. FriendsPredictionsViewModel 版本
    public ScreenContent(
            FriendsPredictionsViewModel viewModel,
            MainViewModel mainViewModel,
            int pageIndex,
            int postCount,
            Function1 onPostsScroll,
            Function0 onRetry,
            int changedFlags,
            int changedFlagsB
    ) {
        kind = 0;
        this.primary = viewModel;
        this.secondary = mainViewModel;
        this.firstInt = pageIndex;
        this.secondInt = postCount;
        this.callable = onPostsScroll;
        this.onClick = onRetry;
        this.changedFlags = changedFlags;
        this.changedFlagsB = changedFlagsB;
    }

    // 2. DifficultyLevel 版本
    public ScreenContent(
            DifficultyLevel difficulty,
            int score,
            Function1 onAnswer,
            Function0 onNext,
            int questionIndex,
            List questions,
            int changedFlags,
            int changedFlagsB
    ) {
        kind = 1;
        this.primary = difficulty;
        this.firstInt = score;
        this.callable = onAnswer;
        this.onClick = onNext;
        this.secondInt = questionIndex;
        this.secondary = questions;
        this.changedFlags = changedFlags;
        this.changedFlagsB = changedFlagsB;
    }

    // 3. Modifier 版本
    public ScreenContent(
            Modifier modifier,
            int resourceId,
            Alignment alignment,
            ContentScale scale,
            int loopCount,
            Function0 onLoopComplete,
            int changedFlags,
            int changedFlagsB
    ) {
        kind = 2;
        this.primary = modifier;
        this.firstInt = resourceId;
        this.secondary = alignment;
        this.callable = scale;
        this.secondInt = loopCount;
        this.onClick = onLoopComplete;
        this.changedFlags = changedFlags;
        this.changedFlagsB = changedFlagsB;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        // The casts in each branch are valid only because each kind comes from exactly one
        // constructor.
        switch (kind) {
            case 0:
                Composer composer0 = (Composer) obj;
                int integer0 = (int) (Integer) obj1;
                // Passes both stored flag integers, then the Composer and the unboxed Int.
                return H2HKt.updateH2H(
                        (FriendsPredictionsViewModel) primary,
                        (MainViewModel) secondary,
                        firstInt, secondInt,
                        (Function1) callable,
                        onClick,
                        changedFlags, changedFlagsB, composer0, integer0);
            case 1:
                Composer composer1 = (Composer) obj;
                int integer1 = (int) (Integer) obj1;
                // The question list is read from secondary and the question index from secondInt,
                // matching the second constructor's mapping.
                return QuizDifficultyCardScreenKt.renderDifficultyCard(
                        (DifficultyLevel) primary,
                        firstInt,
                        (Function1) callable,
                        onClick,
                        secondInt,
                        (List) secondary, changedFlags, changedFlagsB, composer1, integer1);
            default:
                Composer composer = (Composer) obj;
                int integer = (int) (Integer) obj1;
                // Only this branch adjusts the flags itself before the call, and it passes
                // changedFlagsB through unchanged.
                LottieComponentKt.LottieComponent(
                        (Modifier) primary,
                        firstInt,
                        (Alignment) secondary,
                        (ContentScale) callable,
                        secondInt,
                        onClick,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1), changedFlagsB);
                // Returns Unit itself instead of the call's result.
                return Unit.INSTANCE;
        }
    }
}
