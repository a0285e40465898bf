/*
 * Pairs a matches DAO with one match and a mode so they can run later as a function of a
 * connection. Invoke casts its argument to SQLiteConnection and calls whichever of four static DAO
 * helpers the mode names.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Match;

import kotlin.jvm.functions.Function1;

public final class MatchTask implements Function1 {
    public final int mode;
    public final MatchesDao_Impl dao;
    public final Match match;

    public MatchTask(MatchesDao_Impl dao, Match match, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.match = match;
    }

    /**
     * Nothing here validates mode, so an out-of-range value silently takes the default branch
     * instead of failing.
     */
    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchesDao_Impl.upsertMatchInTransaction$lambda$17(this.dao, this.match, (SQLiteConnection) obj);
            case 1:
                return MatchesDao_Impl.insertMatchReturningId$lambda$11(this.dao, this.match, (SQLiteConnection) obj);
            case 2:
                return MatchesDao_Impl.updateMatchInTransaction$lambda$19(this.dao, this.match, (SQLiteConnection) obj);
            default:
                return MatchesDao_Impl.deleteMatchInTransaction$lambda$21(this.dao, this.match, (SQLiteConnection) obj);
        }
    }
}
