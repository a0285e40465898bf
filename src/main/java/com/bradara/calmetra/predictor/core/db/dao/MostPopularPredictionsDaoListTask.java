/*
 * Binds a List of most-popular predictions to a MostPopularPredictionsDao_Impl and an operation
 * code, producing a function of a SQLite connection. invoke casts that argument and calls one of
 * three static MostPopularPredictionsDao_Impl list routines, returning the routine's result as an
 * Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MostPopularPredictionsDaoListTask implements Function1 {
    /**
     * The order here is update first: 0 updates and 1 upserts, and every other value inserts the
     * list.
     */
    public final int operation;
    public final List predictions;
    public final MostPopularPredictionsDao_Impl dao;

    public MostPopularPredictionsDaoListTask(MostPopularPredictionsDao_Impl dao, List predictions, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.predictions = predictions;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.predictions;
                // Only a SQLiteConnection argument passes this cast. Anything else throws
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.updatePredictionListWithConnection(this.dao, list, connection);
            }
            case 1: {
                List list = this.predictions;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.upsertPredictionListWithConnection(this.dao, list, connection);
            }
            default: {
                List list = this.predictions;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MostPopularPredictionsDao_Impl.insertPredictionListWithConnection(this.dao, list, connection);
            }
        }
    }
}
