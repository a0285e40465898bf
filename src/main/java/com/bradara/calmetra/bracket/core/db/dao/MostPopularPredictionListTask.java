/*
 * Packages a list of predictions with a MostPopularPredictionDao_Impl as a Function1, so a bulk
 * write runs only once invoke supplies a SQLiteConnection. kind picks updatePredictions for 0,
 * upsertPredictions for 1 and insertPredictions for every other value.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MostPopularPredictionListTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final MostPopularPredictionDao_Impl dao;
    public final List list;
    /**
     * The list reference is stored as given and only read when invoke runs, so changes made to it
     * before then reach the DAO call.
     */
    public MostPopularPredictionListTask(MostPopularPredictionDao_Impl mostPopularPredictionDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = mostPopularPredictionDao_Impl;
        this.list = list;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MostPopularPredictionDao_Impl.updatePredictions(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return MostPopularPredictionDao_Impl.upsertPredictions(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return MostPopularPredictionDao_Impl.insertPredictions(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
