/*
 * Adapts six lambdas that capture no state to Kotlin's Function1, so one class stands in for all
 * of them. The id given to the constructor decides which lambda runs and how the argument is cast.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.GameDetailsE;
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.QuizConfigDetailsE;
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.QuizGameStatusE;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuizResponseDispatchFunction implements Function1 {

    // Selects which mapping lambda invoke() forwards to.
    public final int functionId;

    public QuizResponseDispatchFunction(final int i) {
        this.functionId = i;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Ids 0 to 4 are matched exactly; 5 and any out-of-range id call
        // QuizNetworkDataSourceImpl$settleUnFinishedQuiz$2.a with an Integer cast.
        switch (this.functionId) {
            case 0:
                return QuizNetworkDataSourceImpl$gameDetails$2.a((GameDetailsE) obj);
            case 1:
                return QuizNetworkDataSourceImpl$getIsQuizDisable$2.a((Boolean) obj);
            case 2:
                // The raw List cast checks only that obj is a List, not the type of its elements.
                return QuizNetworkDataSourceImpl$getLandingPageQuizCardPoints$2.a((List) obj);
            case 3:
                return QuizNetworkDataSourceImpl$getQuizConfigDetails$2.a((QuizConfigDetailsE) obj);
            case 4:
                return QuizNetworkDataSourceImpl$getQuizGamePlayedStatus$2.a((QuizGameStatusE) obj);
            default:
                return QuizNetworkDataSourceImpl$settleUnFinishedQuiz$2.a((Integer) obj);
        }
    }
}
