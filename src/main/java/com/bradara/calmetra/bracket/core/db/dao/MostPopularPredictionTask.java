/*
 * Turns one MostPopularPrediction and its MostPopularPredictionDao_Impl into a Function1 that is
 * run with a SQLiteConnection as its argument. invoke forwards the prediction and connection to
 * upsertPrediction for kind 0, updatePrediction for 1, insertPrediction for 2, and
 * deletePrediction for any other value, returning that call's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.MostPopularPrediction;

import kotlin.jvm.functions.Function1;

public final class MostPopularPredictionTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final MostPopularPredictionDao_Impl dao;
    public final MostPopularPrediction prediction;
    public MostPopularPredictionTask(MostPopularPredictionDao_Impl mostPopularPredictionDao_Impl, MostPopularPrediction mostPopularPrediction, int kind) {
        this.kind = kind;
        this.dao = mostPopularPredictionDao_Impl;
        this.prediction = mostPopularPrediction;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The same kind number means different operations across these task classes: 0 is
        // upsertPrediction here but insertQuestionPrediction in QuestionPredictionTask, and 2 is
        // insert here but delete in MessageCardTask, so check each class's mapping before choosing
        // a value.
        switch (this.kind) {
            case 0:
                return MostPopularPredictionDao_Impl.upsertPrediction(this.dao, this.prediction, (SQLiteConnection) obj);
            case 1:
                return MostPopularPredictionDao_Impl.updatePrediction(this.dao, this.prediction, (SQLiteConnection) obj);
            case 2:
                return MostPopularPredictionDao_Impl.insertPrediction(this.dao, this.prediction, (SQLiteConnection) obj);
            default:
                return MostPopularPredictionDao_Impl.deletePrediction(this.dao, this.prediction, (SQLiteConnection) obj);
        }
    }
}
