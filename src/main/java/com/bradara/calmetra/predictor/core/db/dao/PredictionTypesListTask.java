/*
 * Holds a prediction types DAO, a list of types and a mode. Invoking it with a connection passes
 * all three to one of three static helpers, chosen by mode, and returns that helper's result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PredictionTypesListTask implements Function1 {
    public final int mode;
    public final PredictionTypesDao_Impl dao;
    public final List types;

    public PredictionTypesListTask(PredictionTypesDao_Impl dao, List types, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.types = types;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return PredictionTypesDao_Impl.runUpdateAll$lambda$19(this.dao, this.types, (SQLiteConnection) obj);
            case 1:
                return PredictionTypesDao_Impl.runInsertAll$lambda$17(this.dao, this.types, (SQLiteConnection) obj);
            // Every mode other than 0 and 1 reaches this helper, so a wrong mode goes unreported.
            default:
                return PredictionTypesDao_Impl.runUpsertAll$lambda$21(this.dao, this.types, (SQLiteConnection) obj);
        }
    }
}
