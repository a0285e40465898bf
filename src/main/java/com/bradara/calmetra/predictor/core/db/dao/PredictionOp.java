/*
 * Binds a PredictionDao_Impl, one Prediction and a kind code; invoke casts its argument to
 * SQLiteConnection and hands the dao, the prediction and the connection to the static
 * PredictionDao_Impl method the kind picks, returning that result as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Prediction;

import kotlin.jvm.functions.Function1;

public final class PredictionOp implements Function1 {
    public final int kind;
    public final PredictionDao_Impl dao;
    public final Prediction arg;

    public PredictionOp(PredictionDao_Impl dao, Prediction prediction, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = prediction;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 have cases, and any other value, such as 3 or -1, reaches upsertPrediction.
        switch (this.kind) {
            case 0:
                return PredictionDao_Impl.deletePrediction(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PredictionDao_Impl.updatePrediction(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return PredictionDao_Impl.insertPredictionReturningId(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PredictionDao_Impl.upsertPrediction(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
