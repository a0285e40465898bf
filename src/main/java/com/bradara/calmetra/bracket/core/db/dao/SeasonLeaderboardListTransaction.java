/*
 * Defers a bulk insert, update or upsert of season leaderboard rows until a SQLite connection is
 * supplied. The DAO, the list and the choice are kept from construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the season leaderboard list operation chosen by selector on the given connection.
public final class SeasonLeaderboardListTransaction implements Function1 {

    public final int selector;
    public final SeasonLeaderboardDao_Impl dao;
    public final List list;

    public SeasonLeaderboardListTransaction(SeasonLeaderboardDao_Impl dao,
                                            List list,
                                            int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    /**
     * Returns whatever the chosen method returns as a raw Object, so callers must cast according
     * to the selector they used. The argument must be a SQLiteConnection, or the cast throws.
     */
    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return SeasonLeaderboardDao_Impl.insertListReturningIds(dao, list,
                        (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return SeasonLeaderboardDao_Impl.updateList(dao, list,
                        (SQLiteConnection) sqLiteConnection);
            }
            // Every selector other than 0 and 1 upserts.
            default: {
                return SeasonLeaderboardDao_Impl.upsertList(dao, list,
                        (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
