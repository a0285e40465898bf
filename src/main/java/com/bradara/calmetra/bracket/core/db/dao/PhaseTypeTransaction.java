/*
 * Runs one of two phase queries filtered by a Phase.Type once it is given a SQLite connection. The
 * DAO, the type and the choice are fixed at construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Phase;

import kotlin.jvm.functions.Function1;

// Runs the phase type query chosen by selector on the given connection.
public final class PhaseTypeTransaction implements Function1 {

    public final int selector;
    public final PhaseDao_Impl dao;
    public final Phase.Type type;

    public PhaseTypeTransaction(PhaseDao_Impl dao, Phase.Type type, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.type = type;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return PhaseDao_Impl.queryBracketByType(dao, type, (SQLiteConnection) sqLiteConnection);
            }
            // Every selector other than 0 takes the groups query, so only 0 selects the bracket
            // query.
            default: {
                return PhaseDao_Impl.queryGroupsByType(dao, type, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
