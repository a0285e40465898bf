/*
 * Holds one prediction data record, its DAO and a mode. When invoked with a connection, it
 * delegates to one of four static DAO helpers, with the branch fixed by mode, and returns that
 * helper's value as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.PredictionData;

import kotlin.jvm.functions.Function1;

public final class PredictionDataTask implements Function1 {
    public final int mode;
    public final PredictionDataDao_Impl dao;
    /**
     * Stored as passed with no null check, so a null record reaches the helper unchanged.
     */
    public final PredictionData predictionData;

    public PredictionDataTask(PredictionDataDao_Impl dao, PredictionData predictionData, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.predictionData = predictionData;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return PredictionDataDao_Impl.updateInTransaction$lambda$5(this.dao, this.predictionData, (SQLiteConnection) obj);
            case 1:
                return PredictionDataDao_Impl.deleteInTransaction$lambda$7(this.dao, this.predictionData, (SQLiteConnection) obj);
            case 2:
                return PredictionDataDao_Impl.upsertInTransaction$lambda$9(this.dao, this.predictionData, (SQLiteConnection) obj);
            // Mode 3 and every value not matched above fall through to this helper.
            default:
                return PredictionDataDao_Impl.insertInTransaction$lambda$11(this.dao, this.predictionData, (SQLiteConnection) obj);
        }
    }
}
