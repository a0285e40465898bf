/*
 * Holds a PredictionDao_Impl, a list and a kind code; invoke forwards the dao, the list and the
 * SQLiteConnection it is given to the static method the kind selects and returns its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PredictionListOp implements Function1 {
    public final int kind;
    public final PredictionDao_Impl dao;
    public final List arg;

    public PredictionListOp(PredictionDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds other than 0 and 1, such as 2, fall to upsertPredictions.
        switch (this.kind) {
            case 0:
                return PredictionDao_Impl.insertPredictions(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PredictionDao_Impl.updatePredictions(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PredictionDao_Impl.upsertPredictions(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
