/*
 * Packages one batch write on a list of leaderboard items as a function of a database connection.
 * The DAO, the list and a kind code are bound when the object is built. invoke then passes the
 * SQLiteConnection it receives, with those values, to the insert, update or delete helper on
 * LeaderboardDao_Impl.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LeaderboardListAction implements Function1 {
    public final int kind;
    public final LeaderboardDao_Impl dao;
    public final List items;

    public LeaderboardListAction(LeaderboardDao_Impl leaderboardDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = leaderboardDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Any other code, for example 2 or 5, deletes the stored
        // items.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.insertLeaderboardItems(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.updateLeaderboardItems(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaderboardDao_Impl.deleteLeaderboardItems(this.dao, list, connection);
            }
        }
    }
}
