/*
 * Binds a leaderboard DAO, a list of leaderboards and an integer mode into a one-argument
 * function. When it is invoked with a connection, it forwards all three to one of three static
 * helpers on the DAO, chosen by mode.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchDaysLeaderboardListTask implements Function1 {
    public final int mode;
    public final MatchDaysLeaderboardDao_Impl dao;
    /**
     * The list is stored by reference, so changes made to it before invoke runs reach the helper.
     */
    public final List leaderboards;

    public MatchDaysLeaderboardListTask(MatchDaysLeaderboardDao_Impl dao, List leaderboards, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.leaderboards = leaderboards;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchDaysLeaderboardDao_Impl.upsertListLambda$lambda$17(this.dao, this.leaderboards, (SQLiteConnection) obj);
            case 1:
                return MatchDaysLeaderboardDao_Impl.updateListLambda$lambda$19(this.dao, this.leaderboards, (SQLiteConnection) obj);
            // Any mode other than 0 or 1 lands here, for example 2 or -1.
            default:
                return MatchDaysLeaderboardDao_Impl.insertListLambda$lambda$15(this.dao, this.leaderboards, (SQLiteConnection) obj);
        }
    }
}
