/*
 * Turns one of three phase reads on PhaseDao_Impl into a Kotlin function over a SQLite connection.
 * Only the DAO and the choice are captured, since these calls take no other input.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Runs the phase query chosen by selector on the given connection.
public final class PhaseConnectionOnlyTransaction implements Function1 {

    public final int selector;
    public final PhaseDao_Impl dao;

    public PhaseConnectionOnlyTransaction(PhaseDao_Impl dao, int selector) {
        this.selector = selector;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0:
                return PhaseDao_Impl.queryAllWithSlots(dao, (SQLiteConnection) sqLiteConnection);
            case 1:
                return PhaseDao_Impl.queryPhases(dao, (SQLiteConnection) sqLiteConnection);
            // Any selector other than 0 and 1 runs this query.
            default:
                return PhaseDao_Impl.queryAllPhasesOrdered(dao, (SQLiteConnection) sqLiteConnection);
        }
    }
}
