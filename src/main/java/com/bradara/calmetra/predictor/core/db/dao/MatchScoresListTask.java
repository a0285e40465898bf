/*
 * Holds a match-scores DAO, a list of scores items and a mode. When invoked with a connection, it
 * passes them to one of three static helpers on that DAO, chosen by mode, and returns the helper's
 * result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchScoresListTask implements Function1 {
    public final int mode;
    public final MatchScoresDao_Impl dao;
    public final List scoresItems;

    public MatchScoresListTask(MatchScoresDao_Impl dao, List scoresItems, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.scoresItems = scoresItems;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchScoresDao_Impl.runUpdateList$lambda$19(this.dao, this.scoresItems, (SQLiteConnection) obj);
            case 1:
                return MatchScoresDao_Impl.runInsertList$lambda$17(this.dao, this.scoresItems, (SQLiteConnection) obj);
            // Every mode besides 0 and 1 ends here, so mode 2 and mode 7 behave the same.
            default:
                return MatchScoresDao_Impl.runUpsertList$lambda$21(this.dao, this.scoresItems, (SQLiteConnection) obj);
        }
    }
}
