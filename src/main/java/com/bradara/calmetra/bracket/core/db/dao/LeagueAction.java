/*
 * Packages one write on a single league as a function of a database connection. The constructor
 * captures the LeaguesDao_Impl, the league and a kind code. invoke chooses the matching static
 * helper, hands it the SQLiteConnection it was given, and returns that helper's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.League;

import kotlin.jvm.functions.Function1;

public final class LeagueAction implements Function1 {
    /**
     * Final operation code. Each invoke on the same object runs the same operation against the
     * same league.
     */
    public final int kind;
    public final LeaguesDao_Impl dao;
    public final League league;

    public LeagueAction(LeaguesDao_Impl leaguesDao_Impl, League league, int i) {
        this.kind = i;
        this.dao = leaguesDao_Impl;
        this.league = league;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, such as 3 or 99, upserts the
        // league.
        switch (this.kind) {
            case 0: {
                League league = this.league;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.insertLeague(this.dao, league, connection);
            }
            case 1: {
                League league = this.league;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.updateLeague(this.dao, league, connection);
            }
            case 2: {
                League league = this.league;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.deleteLeague(this.dao, league, connection);
            }
            default: {
                League league = this.league;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.upsertLeague(this.dao, league, connection);
            }
        }
    }
}
