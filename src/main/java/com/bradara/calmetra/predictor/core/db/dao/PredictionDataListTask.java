/*
 * Turns a prediction data DAO, a list of predictions and a mode into a one-argument function whose
 * argument is the connection. Invoke sends all of them to whichever of three static helpers mode
 * selects.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PredictionDataListTask implements Function1 {
    public final int mode;
    public final PredictionDataDao_Impl dao;
    /**
     * The list is kept by reference, not copied, so edits made to it before invoke runs reach the
     * helper.
     */
    public final List predictions;

    public PredictionDataListTask(PredictionDataDao_Impl dao, List predictions, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.predictions = predictions;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return PredictionDataDao_Impl.updateListInTransaction$lambda$13(this.dao, this.predictions, (SQLiteConnection) obj);
            case 1:
                return PredictionDataDao_Impl.upsertListInTransaction$lambda$15(this.dao, this.predictions, (SQLiteConnection) obj);
            default:
                return PredictionDataDao_Impl.insertListInTransaction$lambda$17(this.dao, this.predictions, (SQLiteConnection) obj);
        }
    }
}
