/*
 * Pairs a LeaderboardDao_Impl with one LeaderboardItem and a kind code; invoke receives a
 * SQLiteConnection, hands the dao, the item and the connection to the static LeaderboardDao_Impl
 * method the kind names, and returns that result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.LeaderboardItem;

import kotlin.jvm.functions.Function1;

public final class LeaderboardItemOp implements Function1 {
    public final int kind;
    public final LeaderboardDao_Impl dao;
    public final LeaderboardItem arg;

    /**
     * Parameters arrive as dao, item and kind, with the kind last here but stored first, and none
     * of the final fields change afterward.
     */
    public LeaderboardItemOp(LeaderboardDao_Impl dao, LeaderboardItem leaderboardItem, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = leaderboardItem;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind outside 0 to 2, for example 3, falls to upsertItemOnConnection.
        switch (this.kind) {
            case 0:
                return LeaderboardDao_Impl.deleteItemOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return LeaderboardDao_Impl.insertItemOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return LeaderboardDao_Impl.updateItemOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return LeaderboardDao_Impl.upsertItemOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
