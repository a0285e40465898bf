/*
 * Keeps one PointsPhase and an integer code so that a single write on PointsPhaseDao_Impl can run
 * once a SQLiteConnection is supplied. invoke casts the argument to the connection and calls the
 * static method the code selects, with the DAO, the phase and the connection. It returns that
 * method's value unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PointsPhase;

import kotlin.jvm.functions.Function1;

public final class PointsPhaseOperation implements Function1 {
    /**
     * 0 upserts, 1 updates and 2 inserts. Any other value, such as 3 or -1, deletes the phase.
     */
    public final int operation;
    public final PointsPhaseDao_Impl dao;
    public final PointsPhase target;

    public PointsPhaseOperation(PointsPhaseDao_Impl pointsPhaseDao_Impl, PointsPhase pointsPhase, int i) {
        this.operation = i;
        this.dao = pointsPhaseDao_Impl;
        this.target = pointsPhase;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        PointsPhaseDao_Impl pointsPhaseDao_Impl = this.dao;
        PointsPhase pointsPhase = this.target;
        // The cast throws ClassCastException for a non-connection argument, so no branch runs.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PointsPhaseDao_Impl.upsertPointsPhase$lambda$8(pointsPhaseDao_Impl, pointsPhase, _connection);
            case 1:
                return PointsPhaseDao_Impl.updatePointsPhase$lambda$7(pointsPhaseDao_Impl, pointsPhase, _connection);
            case 2:
                return PointsPhaseDao_Impl.insertPointsPhase$lambda$4(pointsPhaseDao_Impl, pointsPhase, _connection);
            default:
                return PointsPhaseDao_Impl.deletePointsPhase$lambda$1(pointsPhaseDao_Impl, pointsPhase, _connection);
        }
    }
}
