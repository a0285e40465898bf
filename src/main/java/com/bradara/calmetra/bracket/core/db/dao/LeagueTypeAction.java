/*
 * Binds a LeaguesDao_Impl and a League.Type to one of two operations, chosen by kind, so that it
 * can run later on the SQLiteConnection given to invoke. The result comes straight from the chosen
 * DAO helper.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.League;

import kotlin.jvm.functions.Function1;

public final class LeagueTypeAction implements Function1 {
    public final int kind;
    public final LeaguesDao_Impl dao;
    public final League.Type type;

    public LeagueTypeAction(LeaguesDao_Impl leaguesDao_Impl, League.Type type, int i) {
        this.kind = i;
        this.dao = leaguesDao_Impl;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 reads the leagues of the stored type. Any nonzero code, such as 1 or 4, deletes
        // the leagues of that type instead.
        switch (this.kind) {
            case 0: {
                League.Type type = this.type;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.getLeaguesByType(this.dao, type, connection);
            }
            default: {
                League.Type type = this.type;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.deleteLeaguesByType(this.dao, type, connection);
            }
        }
    }
}
