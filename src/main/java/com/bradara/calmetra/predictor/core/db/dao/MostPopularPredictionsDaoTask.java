/*
 * Wraps a single MostPopularPrediction with its MostPopularPredictionsDao_Impl and an operation
 * code so the write runs only when a SQLite connection is supplied. invoke casts the argument and
 * calls the matching static routine with the dao, the prediction and the connection, then returns
 * whatever it produced. The numeric codes map to different operations than in the list task for
 * the same dao, so a code cannot be reused between the two classes.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.MostPopularPrediction;

import kotlin.jvm.functions.Function1;

public final class MostPopularPredictionsDaoTask implements Function1 {
    public final MostPopularPrediction prediction;
    /**
     * 0 updates, 1 deletes and 2 upserts. Every other value inserts. Example: the list task treats
     * 1 as upsert, while this class treats 1 as delete.
     */
    public final int operation;
    public final MostPopularPredictionsDao_Impl dao;

    public MostPopularPredictionsDaoTask(MostPopularPredictionsDao_Impl dao, MostPopularPrediction prediction, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.prediction = prediction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                MostPopularPrediction prediction = this.prediction;
                // A non-SQLiteConnection argument makes this cast throw ClassCastException before
                // any routine runs.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.updatePredictionWithConnection(this.dao, prediction, connection);
            }
            case 1: {
                MostPopularPrediction prediction = this.prediction;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.deletePredictionWithConnection(this.dao, prediction, connection);
            }
            case 2: {
                MostPopularPrediction prediction = this.prediction;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.upsertPredictionWithConnection(this.dao, prediction, connection);
            }
            default: {
                MostPopularPrediction prediction = this.prediction;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.insertPredictionWithConnection(this.dao, prediction, connection);
            }
        }
    }
}
