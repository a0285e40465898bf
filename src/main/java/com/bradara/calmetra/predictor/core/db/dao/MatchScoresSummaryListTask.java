/*
 * Packages a summary DAO, a list of summaries and a mode as a one-argument function. Invoke treats
 * its argument as a SQLiteConnection, hands all three to the static helper that mode picks, and
 * returns that helper's result as a plain Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchScoresSummaryListTask implements Function1 {
    public final int mode;
    public final MatchScoresSummaryDao_Impl dao;
    public final List summaries;

    /**
     * Mode comes last here, after the DAO and the list, unlike MatchesConnectionTask, which takes
     * mode first.
     */
    public MatchScoresSummaryListTask(MatchScoresSummaryDao_Impl dao, List summaries, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.summaries = summaries;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchScoresSummaryDao_Impl.upsertSummaries$lambda$21(this.dao, this.summaries, (SQLiteConnection) obj);
            case 1:
                return MatchScoresSummaryDao_Impl.updateSummaries$lambda$19(this.dao, this.summaries, (SQLiteConnection) obj);
            default:
                return MatchScoresSummaryDao_Impl.insertSummariesReturningIds$lambda$25(this.dao, this.summaries, (SQLiteConnection) obj);
        }
    }
}
