/*
 * Carries a List of phases and a selector so that one bulk write on PhaseDao_Impl can run later on
 * a SQLiteConnection. invoke casts its argument to the connection, picks the static method by the
 * selector and returns its result unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PhaseListOperation implements Function1 {
    /**
     * 0 updates all and 1 upserts all. Every other value, such as 2, inserts all phases.
     */
    public final int operation;
    public final PhaseDao_Impl dao;
    public final List phases;

    public PhaseListOperation(PhaseDao_Impl phaseDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = phaseDao_Impl;
        this.phases = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        PhaseDao_Impl phaseDao_Impl = this.dao;
        List list = this.phases;
        // The cast throws ClassCastException when the argument is not a SQLiteConnection.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return PhaseDao_Impl.updateAllPhases$lambda$2(phaseDao_Impl, list, _connection);
            case 1:
                return PhaseDao_Impl.upsertAllPhases$lambda$3(phaseDao_Impl, list, _connection);
            default:
                return PhaseDao_Impl.insertAllPhases$lambda$1(phaseDao_Impl, list, _connection);
        }
    }
}
