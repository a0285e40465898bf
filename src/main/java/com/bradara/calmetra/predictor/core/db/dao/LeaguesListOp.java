/*
 * Holds a LeaguesDao_Impl, a list and a kind code; invoke forwards the dao, the list and the
 * SQLiteConnection it is given to the static method the kind selects and returns its result
 * unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LeaguesListOp implements Function1 {
    public final int kind;
    public final LeaguesDao_Impl dao;
    public final List arg;

    public LeaguesListOp(LeaguesDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1, such as 2, runs updateLeaguesOnConnection.
        switch (this.kind) {
            case 0:
                return LeaguesDao_Impl.upsertLeaguesOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return LeaguesDao_Impl.insertLeaguesOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return LeaguesDao_Impl.updateLeaguesOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
