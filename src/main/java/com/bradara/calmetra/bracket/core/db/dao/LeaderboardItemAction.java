/*
 * Packages one write on a single leaderboard item as a function of a database connection. Whoever
 * builds it chooses the DAO, the item and a kind code. When invoke later receives a
 * SQLiteConnection, it forwards all three to one static helper on LeaderboardDao_Impl and returns
 * that helper's result as it is.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.LeaderboardItem;

import kotlin.jvm.functions.Function1;

public final class LeaderboardItemAction implements Function1 {
    /**
     * Selects the operation; because it is final, repeated invoke calls repeat the same operation.
     */
    public final int kind;
    public final LeaderboardDao_Impl dao;
    public final LeaderboardItem item;

    public LeaderboardItemAction(LeaderboardDao_Impl leaderboardDao_Impl, LeaderboardItem leaderboardItem, int i) {
        this.kind = i;
        this.dao = leaderboardDao_Impl;
        this.item = leaderboardItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, such as 3 or 10, upserts the
        // item.
        switch (this.kind) {
            case 0: {
                LeaderboardItem leaderboardItem = this.item;
                // The argument has to be a SQLiteConnection. Any other type throws
                // ClassCastException here, before the DAO is called.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.insertLeaderboardItem(this.dao, leaderboardItem, connection);
            }
            case 1: {
                LeaderboardItem leaderboardItem = this.item;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.updateLeaderboardItem(this.dao, leaderboardItem, connection);
            }
            case 2: {
                LeaderboardItem leaderboardItem = this.item;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.deleteLeaderboardItem(this.dao, leaderboardItem, connection);
            }
            default: {
                LeaderboardItem leaderboardItem = this.item;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.upsertLeaderboardItem(this.dao, leaderboardItem, connection);
            }
        }
    }
}
