/*
 * Binds a matches DAO, a list of matches and a mode. Invoking it with a connection runs one of
 * three static DAO helpers over the list, chosen by mode, and returns the helper's result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchesListTask implements Function1 {
    public final int mode;
    public final MatchesDao_Impl dao;
    public final List matches;

    public MatchesListTask(MatchesDao_Impl dao, List matches, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.matches = matches;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchesDao_Impl.insertMatchListReturningIds$lambda$13(this.dao, this.matches, (SQLiteConnection) obj);
            case 1:
                return MatchesDao_Impl.upsertMatchListInTransaction$lambda$15(this.dao, this.matches, (SQLiteConnection) obj);
            // Mode 2 and any other value outside 0 and 1 run this helper.
            default:
                return MatchesDao_Impl.updateMatchListInTransaction$lambda$17(this.dao, this.matches, (SQLiteConnection) obj);
        }
    }
}
