/*
 * Packages one PredictedData with a GameCardDao_Impl and a kind code as a Function1 over a
 * SQLiteConnection; invoke passes the dao, the data and the connection to the static method chosen
 * by kind and returns that method's result as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.PredictedData;

import kotlin.jvm.functions.Function1;

public final class GameCardPredictedDataOp implements Function1 {
    public final int kind;
    public final GameCardDao_Impl dao;
    public final PredictedData arg;

    public GameCardPredictedDataOp(GameCardDao_Impl dao, PredictedData predictedData, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = predictedData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 2 have cases, and any other value, for example 3 or -1, reaches insertOne
        // instead of throwing.
        switch (this.kind) {
            case 0:
                return GameCardDao_Impl.upsertOne(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return GameCardDao_Impl.deleteOne(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return GameCardDao_Impl.updateOne(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return GameCardDao_Impl.insertOne(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
