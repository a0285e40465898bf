/*
 * Holds one single-phase write on PhaseDao_Impl, chosen by an integer, and runs it when a SQLite
 * connection is passed to invoke. The DAO and the phase are captured at construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Phase;

import kotlin.jvm.functions.Function1;

// Runs the phase operation chosen by selector on the given connection.
public final class PhaseTransaction implements Function1 {

    public final int selector;
    public final PhaseDao_Impl dao;
    public final Phase phase;

    public PhaseTransaction(PhaseDao_Impl dao, Phase phase, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.phase = phase;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return PhaseDao_Impl.insertOnePhase(dao, phase, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return PhaseDao_Impl.updateOnePhase(dao, phase, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return PhaseDao_Impl.deleteOnePhase(dao, phase, (SQLiteConnection) sqLiteConnection);
            }
            // Reached by any selector other than 0, 1 and 2, so an unknown value upserts the
            // phase.
            default: {
                return PhaseDao_Impl.upsertOnePhase(dao, phase, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
