/*
 * Carries one match scores summary with its DAO and a mode. Invoking it with a connection runs one
 * of four static DAO helpers on that summary, selected by mode, and returns what the helper
 * returns.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.MatchScoresSummary;

import kotlin.jvm.functions.Function1;

public final class MatchScoresSummaryTask implements Function1 {
    public final int mode;
    public final MatchScoresSummaryDao_Impl dao;
    /**
     * The reference is kept as passed, so the helper sees the summary's state at invoke time, not
     * at construction.
     */
    public final MatchScoresSummary summary;

    public MatchScoresSummaryTask(MatchScoresSummaryDao_Impl dao, MatchScoresSummary summary, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.summary = summary;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return MatchScoresSummaryDao_Impl.upsertSummary$lambda$17(this.dao, this.summary, (SQLiteConnection) obj);
            case 1:
                return MatchScoresSummaryDao_Impl.deleteSummary$lambda$15(this.dao, this.summary, (SQLiteConnection) obj);
            case 2:
                return MatchScoresSummaryDao_Impl.runUpdateSummary$lambda$13(this.dao, this.summary, (SQLiteConnection) obj);
            // Reached for mode 3 and for any value outside 0 to 2.
            default:
                return MatchScoresSummaryDao_Impl.insertSummaryReturningId$lambda$11(this.dao, this.summary, (SQLiteConnection) obj);
        }
    }
}
