/*
 * Captures a SQLiteConnection, a PredictionDao_Impl and a kind code; invoke takes a
 * LongSparseArray and passes the dao, the stored connection and the array to the static
 * PredictionDao_Impl callback the kind selects, returning its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PredictionSparseOp implements Function1 {
    public final int kind;
    public final PredictionDao_Impl dao;
    public final SQLiteConnection arg;

    /**
     * The constructor takes the kind first and the dao last, so call sites must not copy the
     * dao-first order used by the list and item ops.
     */
    public PredictionSparseOp(int i, SQLiteConnection connection, PredictionDao_Impl dao) {
        this.kind = i;
        this.dao = dao;
        this.arg = connection;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 have cases, and any other value, such as 2, runs playersRelationCallback.
        switch (this.kind) {
            case 0:
                return PredictionDao_Impl.teamsRelationCallback(this.dao, this.arg, (LongSparseArray) obj);
            case 1:
                return PredictionDao_Impl.predictionDataRelationCallback(this.dao, this.arg, (LongSparseArray) obj);
            default:
                return PredictionDao_Impl.playersRelationCallback(this.dao, this.arg, (LongSparseArray) obj);
        }
    }
}
