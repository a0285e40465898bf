/*
 * Wraps one PointsBreakdown write for later execution on a SQLiteConnection. Construction fixes
 * the DAO, the breakdown and an integer code. invoke casts its argument to the connection and
 * calls the static PointsBreakdownDao_Impl method selected by the code, passing the DAO, the
 * breakdown and the connection in that order. Its value is returned unchanged; for code 1 that is
 * whatever insertBreakdownId returns.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PointsBreakdown;

import kotlin.jvm.functions.Function1;

public final class PointsBreakdownOperation implements Function1 {
    /**
     * 0 deletes, 1 inserts through insertBreakdownId and 2 upserts. Every other value, such as 3,
     * updates.
     */
    public final int operation;
    public final PointsBreakdownDao_Impl dao;
    public final PointsBreakdown target;

    public PointsBreakdownOperation(PointsBreakdownDao_Impl pointsBreakdownDao_Impl, PointsBreakdown pointsBreakdown, int i) {
        this.operation = i;
        this.dao = pointsBreakdownDao_Impl;
        this.target = pointsBreakdown;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        PointsBreakdownDao_Impl pointsBreakdownDao_Impl = this.dao;
        PointsBreakdown pointsBreakdown = this.target;
        // The cast throws ClassCastException for a non-connection argument, before any write.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PointsBreakdownDao_Impl.deleteBreakdownNow$lambda$3(pointsBreakdownDao_Impl, pointsBreakdown, _connection);
            case 1:
                return PointsBreakdownDao_Impl.insertBreakdownId$lambda$1(pointsBreakdownDao_Impl, pointsBreakdown, _connection);
            case 2:
                return PointsBreakdownDao_Impl.upsertBreakdownNow$lambda$7(pointsBreakdownDao_Impl, pointsBreakdown, _connection);
            default:
                return PointsBreakdownDao_Impl.updateBreakdownNow$lambda$6(pointsBreakdownDao_Impl, pointsBreakdown, _connection);
        }
    }
}
