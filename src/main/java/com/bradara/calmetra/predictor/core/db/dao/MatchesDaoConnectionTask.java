/*
 * Turns a lookup keyed by one int into a function of a SQLite connection. It stores the int, a
 * MatchesDao_Impl and an operation code. invoke casts its argument to SQLiteConnection and calls
 * one of five static MatchesDao_Impl query routines. Those routines take the int first, then the
 * connection, then the dao, which is the reverse of the dao-first order used by the write tasks.
 * The query result is returned as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MatchesDaoConnectionTask implements Function1 {
    /**
     * Passed unchanged as the first argument to whichever query runs, whether that query is named
     * for a match or for a day.
     */
    public final int matchId;
    /**
     * 0 calls queryMatchByRefId, 1 calls queryMatchById, 2 calls queryAllMatchesByDay and 3 calls
     * queryMatchesByDay. Every other value calls queryMatchByMatchId.
     */
    public final int operation;
    public final MatchesDao_Impl dao;

    /**
     * The constructor order (matchId, dao, operation) differs from the field order, so take care
     * when adding call sites.
     */
    public MatchesDaoConnectionTask(int matchId, MatchesDao_Impl dao, int operation) {
        this.operation = operation;
        this.matchId = matchId;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                MatchesDao_Impl dao = this.dao;
                int matchId = this.matchId;
                // Any argument that is not a SQLiteConnection makes this cast throw
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchesDao_Impl.queryMatchByRefId(matchId, connection, dao);
            }
            case 1: {
                MatchesDao_Impl dao = this.dao;
                int matchId = this.matchId;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchesDao_Impl.queryMatchById(matchId, connection, dao);
            }
            case 2: {
                MatchesDao_Impl dao = this.dao;
                int matchId = this.matchId;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchesDao_Impl.queryAllMatchesByDay(matchId, connection, dao);
            }
            case 3: {
                MatchesDao_Impl dao = this.dao;
                int matchId = this.matchId;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchesDao_Impl.queryMatchesByDay(matchId, connection, dao);
            }
            default: {
                MatchesDao_Impl dao = this.dao;
                int matchId = this.matchId;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MatchesDao_Impl.queryMatchByMatchId(matchId, connection, dao);
            }
        }
    }
}
