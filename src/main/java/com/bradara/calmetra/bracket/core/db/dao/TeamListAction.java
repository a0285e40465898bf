/*
 * Packages one batch write on a list of teams as a function of a database connection. The DAO, the
 * list and a kind code are fixed at construction. invoke selects insert, update or delete on
 * TeamDao_Impl from the code and runs it on the SQLiteConnection it receives.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TeamListAction implements Function1 {
    public final int kind;
    public final TeamDao_Impl dao;
    public final List items;

    public TeamListAction(TeamDao_Impl teamDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = teamDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other value, for example 2 or -5, deletes the stored
        // teams.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.insertTeams(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.updateTeams(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.deleteTeams(this.dao, list, connection);
            }
        }
    }
}
