/*
 * Holds a LeaderboardDao_Impl, a list and a kind code; invoke takes a SQLiteConnection and
 * forwards the dao, the list and the connection to the static list method the kind selects,
 * returning that method's result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LeaderboardListOp implements Function1 {
    public final int kind;
    public final LeaderboardDao_Impl dao;
    public final List arg;

    public LeaderboardListOp(LeaderboardDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds other than 0 and 1, such as 2 or 5, all reach upsertItems.
        switch (this.kind) {
            case 0:
                return LeaderboardDao_Impl.insertItems(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return LeaderboardDao_Impl.updateItems(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return LeaderboardDao_Impl.upsertItems(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
