/*
 * Queues one list write on PointsBreakdownDao_Impl until a SQLiteConnection is passed in. The
 * constructor stores the DAO, the List and an integer code. invoke casts the argument, routes the
 * three values to the static breakdown method for that code and returns what it returns. The
 * object's fields are final and only read.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PointsBreakdownListOperation implements Function1 {
    /**
     * 0 upserts and 1 inserts. Any other value, for example 2, updates the breakdowns.
     */
    public final int operation;
    public final PointsBreakdownDao_Impl dao;
    public final List target;

    public PointsBreakdownListOperation(PointsBreakdownDao_Impl pointsBreakdownDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = pointsBreakdownDao_Impl;
        this.target = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        PointsBreakdownDao_Impl pointsBreakdownDao_Impl = this.dao;
        List list = this.target;
        // A wrong argument type stops here with ClassCastException.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PointsBreakdownDao_Impl.upsertBreakdowns$lambda$5(pointsBreakdownDao_Impl, list, _connection);
            case 1:
                return PointsBreakdownDao_Impl.insertBreakdowns$lambda$2(pointsBreakdownDao_Impl, list, _connection);
            default:
                return PointsBreakdownDao_Impl.updateBreakdowns$lambda$4(pointsBreakdownDao_Impl, list, _connection);
        }
    }
}
