/*
 * Holds a LeaguesDao_Impl, a League.Type and a kind code; invoke takes a SQLiteConnection and
 * returns what the static query method picked by kind yields for that type.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.League;

import kotlin.jvm.functions.Function1;

public final class LeagueTypeOp implements Function1 {
    public final int kind;
    public final LeaguesDao_Impl dao;
    public final League.Type arg;

    public LeagueTypeOp(LeaguesDao_Impl dao, League.Type type, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = type;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 reaches getPrivateLeagues, while 1 or any other value reaches
        // getPublicLeagues, and both receive the same stored type.
        switch (this.kind) {
            case 0:
                return LeaguesDao_Impl.getPrivateLeagues(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return LeaguesDao_Impl.getPublicLeagues(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
