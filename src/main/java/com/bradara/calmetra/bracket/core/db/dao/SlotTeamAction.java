/*
 * Packages one write on a single slot team as a function of a database connection. The
 * SlotTeamDao_Impl, the team and a kind code are fixed at construction. invoke forwards these
 * values, with the SQLiteConnection it is given, to the helper the code selects, and returns that
 * helper's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.SlotTeam;

import kotlin.jvm.functions.Function1;

public final class SlotTeamAction implements Function1 {
    /**
     * Final operation selector, read each time invoke runs.
     */
    public final int kind;
    public final SlotTeamDao_Impl dao;
    public final SlotTeam team;

    public SlotTeamAction(SlotTeamDao_Impl slotTeamDao_Impl, SlotTeam slotTeam, int i) {
        this.kind = i;
        this.dao = slotTeamDao_Impl;
        this.team = slotTeam;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, for example 3 or -2, upserts
        // the team.
        switch (this.kind) {
            case 0: {
                SlotTeam slotTeam = this.team;
                // An argument of any other type throws ClassCastException here.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.insertSlotTeam(this.dao, slotTeam, connection);
            }
            case 1: {
                SlotTeam slotTeam = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.updateSlotTeam(this.dao, slotTeam, connection);
            }
            case 2: {
                SlotTeam slotTeam = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.deleteSlotTeam(this.dao, slotTeam, connection);
            }
            default: {
                SlotTeam slotTeam = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.upsertSlotTeam(this.dao, slotTeam, connection);
            }
        }
    }
}
