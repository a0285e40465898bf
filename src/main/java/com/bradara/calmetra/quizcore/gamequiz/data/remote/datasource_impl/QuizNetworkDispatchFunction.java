/*
 * Adapts one of four lambdas to Kotlin's Function1. Each lambda receives the captured
 * QuizNetworkDataSourceImpl plus a response object, and the integer id given at construction picks
 * both the lambda and the cast applied to the argument.
 */
package com.bradara.calmetra.quizcore.gamequiz.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.BoosterApplyE;
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz.QuestionModelE;
import com.bradara.calmetra.quizcore.gamequiz.data.model.response.result.ScoreCardE;

import kotlin.jvm.functions.Function1;

public final class QuizNetworkDispatchFunction implements Function1 {

    // Selects which mapping lambda invoke() forwards to.
    public final int functionId;

    public final QuizNetworkDataSourceImpl dataSource;

    public QuizNetworkDispatchFunction(final QuizNetworkDataSourceImpl quizNetworkDataSourceImpl, final int i) {
        this.functionId = i;
        this.dataSource = quizNetworkDataSourceImpl;
    }

    @Override
    public final Object invoke(final Object obj) {
        // Ids 0, 1 and 2 each have their own branch; 3 and every other value, including negative
        // ones, reach the default case.
        switch (this.functionId) {
            case 0:
                // obj must match the cast of the chosen branch, which is BoosterApplyE for ids 0
                // and 1. A different type throws ClassCastException, while null passes through.
                return QuizNetworkDataSourceImpl$applyFiftyFiftyBooster$2.a(this.dataSource, (BoosterApplyE) obj);
            case 1:
                return QuizNetworkDataSourceImpl$applyVarBooster$2.a(this.dataSource, (BoosterApplyE) obj);
            case 2:
                return QuizNetworkDataSourceImpl$getQuizScoredCard$2.a(this.dataSource, (ScoreCardE) obj);
            default:
                return QuizNetworkDataSourceImpl$getStartUpQuizQuestion$2.a(this.dataSource, (QuestionModelE) obj);
        }
    }
}
