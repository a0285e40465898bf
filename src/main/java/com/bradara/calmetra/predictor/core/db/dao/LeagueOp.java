/*
 * Binds a LeaguesDao_Impl, one League and a kind code; invoke casts its argument to
 * SQLiteConnection and passes the dao, the league and the connection to the static LeaguesDao_Impl
 * method the kind selects, returning its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.League;

import kotlin.jvm.functions.Function1;

public final class LeagueOp implements Function1 {
    public final int kind;
    public final LeaguesDao_Impl dao;
    public final League arg;

    public LeagueOp(LeaguesDao_Impl dao, League league, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = league;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0, 1 and 2 each have a case, and any other code, for example 3, goes to
        // insertLeagueOnConnection.
        switch (this.kind) {
            case 0:
                return LeaguesDao_Impl.deleteLeagueOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return LeaguesDao_Impl.updateLeagueOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return LeaguesDao_Impl.upsertLeagueOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return LeaguesDao_Impl.insertLeagueOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
