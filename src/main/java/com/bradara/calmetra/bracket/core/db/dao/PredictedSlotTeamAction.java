/*
 * Packages one write on a single predicted slot team as a function of a database connection.
 * Whoever creates it fixes the PredictedSlotTeamDao_Impl, the team and a kind code. Later, invoke
 * casts its argument to SQLiteConnection, uses the code to pick one static helper, and returns
 * that helper's result without changing it.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PredictedSlotTeam;

import kotlin.jvm.functions.Function1;

public final class PredictedSlotTeamAction implements Function1 {
    /**
     * Operation selector. It is final, so one object always performs the same operation.
     */
    public final int kind;
    public final PredictedSlotTeamDao_Impl dao;
    public final PredictedSlotTeam team;

    public PredictedSlotTeamAction(PredictedSlotTeamDao_Impl predictedSlotTeamDao_Impl, PredictedSlotTeam predictedSlotTeam, int i) {
        this.kind = i;
        this.dao = predictedSlotTeamDao_Impl;
        this.team = predictedSlotTeam;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, such as 3 or 8, upserts the
        // team. This means the number the caller chooses, not the data, decides the write.
        switch (this.kind) {
            case 0: {
                PredictedSlotTeam predictedSlotTeam = this.team;
                // A non-connection argument throws ClassCastException here, before the DAO is
                // called.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.insertPredictedSlotTeam(this.dao, predictedSlotTeam, connection);
            }
            case 1: {
                PredictedSlotTeam predictedSlotTeam = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.updatePredictedSlotTeam(this.dao, predictedSlotTeam, connection);
            }
            case 2: {
                PredictedSlotTeam predictedSlotTeam = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.deletePredictedSlotTeam(this.dao, predictedSlotTeam, connection);
            }
            default: {
                PredictedSlotTeam predictedSlotTeam = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.upsertPredictedSlotTeam(this.dao, predictedSlotTeam, connection);
            }
        }
    }
}
