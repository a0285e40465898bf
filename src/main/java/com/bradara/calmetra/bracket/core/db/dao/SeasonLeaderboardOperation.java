/*
 * Defers a single SeasonLeaderboard write on SeasonLeaderboardDao_Impl until a SQLiteConnection is
 * passed to invoke. The constructor takes the DAO first, then the leaderboard, then the code.
 * invoke casts its argument to the connection and calls the static method for that code with the
 * DAO, the leaderboard and the connection. The value it returns is passed straight back.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.SeasonLeaderboard;

import kotlin.jvm.functions.Function1;

public final class SeasonLeaderboardOperation implements Function1 {
    /**
     * 0 updates, 1 upserts and 2 deletes. Every other value, such as 3, inserts the leaderboard.
     */
    public final int operation;
    public final SeasonLeaderboardDao_Impl dao;
    public final SeasonLeaderboard leaderboard;

    public SeasonLeaderboardOperation(SeasonLeaderboardDao_Impl dao, SeasonLeaderboard leaderboard, int i) {
        this.operation = i;
        this.dao = dao;
        this.leaderboard = leaderboard;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SeasonLeaderboard seasonLeaderboard = this.leaderboard;
        SeasonLeaderboardDao_Impl seasonLeaderboardDao_Impl = this.dao;
        // A non-connection argument throws ClassCastException at this cast.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return SeasonLeaderboardDao_Impl.updateLeaderboard$lambda$1(seasonLeaderboardDao_Impl, seasonLeaderboard, _connection);
            case 1:
                return SeasonLeaderboardDao_Impl.upsertLeaderboard$lambda$0(seasonLeaderboardDao_Impl, seasonLeaderboard, _connection);
            case 2:
                return SeasonLeaderboardDao_Impl.deleteLeaderboard$lambda$3(seasonLeaderboardDao_Impl, seasonLeaderboard, _connection);
            default:
                return SeasonLeaderboardDao_Impl.insertLeaderboard$lambda$2(seasonLeaderboardDao_Impl, seasonLeaderboard, _connection);
        }
    }
}
