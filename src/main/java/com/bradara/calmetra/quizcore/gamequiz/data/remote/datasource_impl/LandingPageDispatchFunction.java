/*
 * Adapts one of three mapping lambdas to Kotlin's Function1. It carries a String captured at
 * construction and picks the target lambda by an integer id.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.overview.data.model.LandingPageModelE;

import kotlin.jvm.functions.Function1;

public final class LandingPageDispatchFunction implements Function1 {

    // Selects which mapping lambda invoke() forwards to.
    public final int functionId;

    public final String capturedArgument;

    public LandingPageDispatchFunction(final String s, final int i) {
        this.functionId = i;
        this.capturedArgument = s;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Ids 0 and 1 each pick their own lambda; any other value, such as 2, 5 or -1, falls to
        // the default branch.
        switch (this.functionId) {
            case 0:
                // The cast throws ClassCastException if obj is not a LandingPageModelE, while a
                // null obj passes the cast unchanged.
                return QuizNetworkDataSourceImpl$getGuestUserLeaderBoardTopRanking$2.a(this.capturedArgument, (LandingPageModelE) obj);
            case 1:
                return QuizNetworkDataSourceImpl$getQuizLandingPageData$2.a(this.capturedArgument, (LandingPageModelE) obj);
            default:
                return QuizNetworkDataSourceImpl$getQuizLeaderBoardTopRanking$2.a(this.capturedArgument, (LandingPageModelE) obj);
        }
    }
}
