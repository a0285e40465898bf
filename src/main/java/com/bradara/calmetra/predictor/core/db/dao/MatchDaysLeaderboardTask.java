/*
 * Wraps a single leaderboard with its DAO and a mode so it can be passed around as a function of
 * one argument. Invoke casts that argument to a connection and passes the DAO, the leaderboard and
 * the connection to one of four static helpers picked by mode.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.MatchDaysLeaderboard;

import kotlin.jvm.functions.Function1;

public final class MatchDaysLeaderboardTask implements Function1 {
    public final int mode;
    public final MatchDaysLeaderboardDao_Impl dao;
    public final MatchDaysLeaderboard leaderboard;

    public MatchDaysLeaderboardTask(MatchDaysLeaderboardDao_Impl dao, MatchDaysLeaderboard leaderboard, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.leaderboard = leaderboard;
    }

    /**
     * The raw Function1 leaves the argument unchecked at compile time, so passing anything but a
     * SQLiteConnection throws ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchDaysLeaderboardDao_Impl.upsertOneLambda$lambda$1(this.dao, this.leaderboard, (SQLiteConnection) obj);
            case 1:
                return MatchDaysLeaderboardDao_Impl.insertOneLambda$lambda$3(this.dao, this.leaderboard, (SQLiteConnection) obj);
            case 2:
                return MatchDaysLeaderboardDao_Impl.updateOneLambda$lambda$5(this.dao, this.leaderboard, (SQLiteConnection) obj);
            // Mode 3, any larger mode and any negative mode all reach this branch.
            default:
                return MatchDaysLeaderboardDao_Impl.deleteOneLambda$lambda$7(this.dao, this.leaderboard, (SQLiteConnection) obj);
        }
    }
}
