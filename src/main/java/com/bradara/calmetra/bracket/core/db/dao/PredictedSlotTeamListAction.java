/*
 * Packages one batch write on a list of predicted slot teams as a function of a database
 * connection. The constructor stores the DAO, the list and a kind code. invoke uses the code to
 * choose among three static helpers on PredictedSlotTeamDao_Impl and runs the chosen one with the
 * SQLiteConnection it was passed.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PredictedSlotTeamListAction implements Function1 {
    public final int kind;
    public final PredictedSlotTeamDao_Impl dao;
    public final List items;

    public PredictedSlotTeamListAction(PredictedSlotTeamDao_Impl predictedSlotTeamDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = predictedSlotTeamDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other value, for example 2 or -3, falls through to
        // delete on the same list.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.insertPredictedSlotTeams(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.updatePredictedSlotTeams(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PredictedSlotTeamDao_Impl.deletePredictedSlotTeams(this.dao, list, connection);
            }
        }
    }
}
