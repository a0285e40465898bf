/*
 * Holds one scores item with the match scores DAO and a mode. Invoking it with a connection calls
 * whichever of four static DAO helpers mode selects and returns that helper's result.
 * MatchScoresListTask uses the same DAO class for lists of scores items.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.ScoresItem;

import kotlin.jvm.functions.Function1;

public final class ScoresItemTask implements Function1 {
    public final int mode;
    public final MatchScoresDao_Impl dao;
    public final ScoresItem scoresItem;

    public ScoresItemTask(MatchScoresDao_Impl dao, ScoresItem scoresItem, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.scoresItem = scoresItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchScoresDao_Impl.runDeleteItem$lambda$15(this.dao, this.scoresItem, (SQLiteConnection) obj);
            case 1:
                return MatchScoresDao_Impl.runUpsertItem$lambda$13(this.dao, this.scoresItem, (SQLiteConnection) obj);
            case 2:
                return MatchScoresDao_Impl.runUpdateItem$lambda$11(this.dao, this.scoresItem, (SQLiteConnection) obj);
            // Mode 3 and any unmatched value run this helper.
            default:
                return MatchScoresDao_Impl.runInsertItem$lambda$9(this.dao, this.scoresItem, (SQLiteConnection) obj);
        }
    }
}
