/*
 * Packages one batch write on a list of slot teams as a function of a database connection. The
 * constructor stores the DAO, the list and a kind code. invoke turns the code into a call to the
 * insert, update or delete helper on SlotTeamDao_Impl, running it on the connection passed in.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SlotTeamListAction implements Function1 {
    public final int kind;
    public final SlotTeamDao_Impl dao;
    public final List items;

    public SlotTeamListAction(SlotTeamDao_Impl slotTeamDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = slotTeamDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Any other code, for example 2 or 6, deletes the stored
        // teams.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.insertSlotTeams(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.updateSlotTeams(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotTeamDao_Impl.deleteSlotTeams(this.dao, list, connection);
            }
        }
    }
}
