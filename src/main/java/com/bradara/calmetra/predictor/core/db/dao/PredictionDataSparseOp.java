/*
 * Captures the SQLiteConnection at construction instead of receiving it, and invoke takes a
 * LongSparseArray, passing the dao, the connection and the array to the static
 * PredictionDataDao_Impl method the kind selects.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PredictionDataSparseOp implements Function1 {
    public final int kind;
    public final PredictionDataDao_Impl dao;
    public final SQLiteConnection arg;

    /**
     * Parameter order here is kind, connection and then dao, unlike the dao-first constructors
     * beside it.
     */
    public PredictionDataSparseOp(int i, SQLiteConnection connection, PredictionDataDao_Impl dao) {
        this.kind = i;
        this.dao = dao;
        this.arg = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 reaches fetchTeamRelations, and every other value reaches
        // fetchPlayerRelations.
        switch (this.kind) {
            case 0:
                return PredictionDataDao_Impl.fetchTeamRelations(this.dao, this.arg, (LongSparseArray) obj);
            default:
                return PredictionDataDao_Impl.fetchPlayerRelations(this.dao, this.arg, (LongSparseArray) obj);
        }
    }
}
