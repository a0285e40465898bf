/*
 * Binds a prediction options DAO, a list of options and a mode. A call with a connection runs one
 * of three static DAO helpers over that list, chosen by mode, and returns its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PredictionOptionsListTask implements Function1 {
    public final int mode;
    public final PredictionOptionsDao_Impl dao;
    /**
     * Held by reference exactly as given to the constructor.
     */
    public final List options;

    public PredictionOptionsListTask(PredictionOptionsDao_Impl dao, List options, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.options = options;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return PredictionOptionsDao_Impl.runInsertList$lambda$19(this.dao, this.options, (SQLiteConnection) obj);
            case 1:
                return PredictionOptionsDao_Impl.runUpdateList$lambda$21(this.dao, this.options, (SQLiteConnection) obj);
            // Any mode other than 0 or 1, for example 2, selects this helper.
            default:
                return PredictionOptionsDao_Impl.runUpsertList$lambda$23(this.dao, this.options, (SQLiteConnection) obj);
        }
    }
}
