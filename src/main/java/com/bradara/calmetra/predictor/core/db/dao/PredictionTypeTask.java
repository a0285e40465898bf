/*
 * Captures one prediction type, its DAO and a mode as a function of one argument. Invoke takes
 * that argument as the connection and lets mode choose which of four static DAO helpers receives
 * the DAO, the type and the connection.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.PredictionType;

import kotlin.jvm.functions.Function1;

public final class PredictionTypeTask implements Function1 {
    public final int mode;
    public final PredictionTypesDao_Impl dao;
    public final PredictionType predictionType;

    public PredictionTypeTask(PredictionTypesDao_Impl dao, PredictionType predictionType, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.predictionType = predictionType;
    }

    /**
     * The argument is cast without a check, so anything but a SQLiteConnection throws
     * ClassCastException before any helper runs.
     */
    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return PredictionTypesDao_Impl.runDeleteOnConnection$lambda$21(this.dao, this.predictionType, (SQLiteConnection) obj);
            case 1:
                return PredictionTypesDao_Impl.runInsertOne$lambda$19(this.dao, this.predictionType, (SQLiteConnection) obj);
            case 2:
                return PredictionTypesDao_Impl.runUpdateOnConnection$lambda$17(this.dao, this.predictionType, (SQLiteConnection) obj);
            // Mode 3 and all unlisted values run this branch.
            default:
                return PredictionTypesDao_Impl.runUpsertOnConnection$lambda$15(this.dao, this.predictionType, (SQLiteConnection) obj);
        }
    }
}
