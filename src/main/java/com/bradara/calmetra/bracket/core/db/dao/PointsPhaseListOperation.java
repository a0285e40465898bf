/*
 * Binds a List of points phases to a deferred bulk write on PointsPhaseDao_Impl. The constructor
 * captures the DAO, the list and a selector. invoke casts its argument to a SQLiteConnection and
 * forwards the DAO, the list and the connection to the chosen static method, returning its result
 * directly.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PointsPhaseListOperation implements Function1 {
    /**
     * 0 updates the list and 1 upserts it. Any other value, for instance 2, inserts it.
     */
    public final int operation;
    public final PointsPhaseDao_Impl dao;
    public final List phases;

    public PointsPhaseListOperation(PointsPhaseDao_Impl pointsPhaseDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = pointsPhaseDao_Impl;
        this.phases = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        PointsPhaseDao_Impl pointsPhaseDao_Impl = this.dao;
        List list = this.phases;
        // A non-connection argument throws ClassCastException here.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PointsPhaseDao_Impl.updatePointsPhaseList$lambda$12(pointsPhaseDao_Impl, list, _connection);
            case 1:
                return PointsPhaseDao_Impl.upsertPointsPhaseList$lambda$9(pointsPhaseDao_Impl, list, _connection);
            default:
                return PointsPhaseDao_Impl.insertPointsPhaseList$lambda$6(pointsPhaseDao_Impl, list, _connection);
        }
    }
}
