/*
 * Loads related rows for a batch of keys. Unlike the write wrappers, the SQLiteConnection is fixed
 * at construction, and invoke receives a LongSparseArray instead. invoke passes the DAO, the
 * stored connection and that array to one static PointsPhaseDao_Impl fetch method chosen by the
 * code, and returns its result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PointsPhaseMapOperation implements Function1 {
    /**
     * 0 fetches the card-points adapter relation and 1 the card relation. Every other value, such
     * as 2, fetches the phase relation.
     */
    public final int operation;
    public final SQLiteConnection _connection;
    public final PointsPhaseDao_Impl dao;

    public PointsPhaseMapOperation(PointsPhaseDao_Impl pointsPhaseDao_Impl, SQLiteConnection connection, int i) {
        this.operation = i;
        this.dao = pointsPhaseDao_Impl;
        this._connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        PointsPhaseDao_Impl pointsPhaseDao_Impl = this.dao;
        SQLiteConnection connection = this._connection;
        // Anything other than a LongSparseArray throws ClassCastException here.
        LongSparseArray array = (LongSparseArray) obj;
        switch (i) {
            case 0:
                return PointsPhaseDao_Impl.fetchCardPointsAdapterRelation(pointsPhaseDao_Impl, connection, array);
            case 1:
                return PointsPhaseDao_Impl.fetchCardRelation(pointsPhaseDao_Impl, connection, array);
            default:
                return PointsPhaseDao_Impl.fetchPhaseRelation(pointsPhaseDao_Impl, connection, array);
        }
    }
}
