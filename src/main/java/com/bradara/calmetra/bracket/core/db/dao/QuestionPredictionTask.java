/*
 * Wraps one QuestionPrediction with its QuestionPredictionsDao_Impl as a Function1 run against a
 * SQLiteConnection. invoke casts its argument and calls insertQuestionPrediction for kind 0,
 * updateQuestionPrediction for 1, upsertQuestionPrediction for 2, and deleteQuestionPrediction for
 * any other value, passing back whatever that call returns.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.QuestionPrediction;

import kotlin.jvm.functions.Function1;

public final class QuestionPredictionTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final QuestionPredictionsDao_Impl dao;
    public final QuestionPrediction prediction;
    public QuestionPredictionTask(QuestionPredictionsDao_Impl questionPredictionsDao_Impl, QuestionPrediction questionPrediction, int kind) {
        this.kind = kind;
        this.dao = questionPredictionsDao_Impl;
        this.prediction = questionPrediction;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Because the default branch deletes, a kind outside 0 to 2, such as 3 or -1, removes the
        // prediction rather than failing; the DAO's own handling of a missing row decides what
        // follows.
        switch (this.kind) {
            case 0:
                return QuestionPredictionsDao_Impl.insertQuestionPrediction(this.dao, this.prediction, (SQLiteConnection) obj);
            case 1:
                return QuestionPredictionsDao_Impl.updateQuestionPrediction(this.dao, this.prediction, (SQLiteConnection) obj);
            case 2:
                return QuestionPredictionsDao_Impl.upsertQuestionPrediction(this.dao, this.prediction, (SQLiteConnection) obj);
            default:
                return QuestionPredictionsDao_Impl.deleteQuestionPrediction(this.dao, this.prediction, (SQLiteConnection) obj);
        }
    }
}
