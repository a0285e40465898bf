/*
 * Packages one batch write on a list of leagues as a function of a database connection. It holds a
 * LeaguesDao_Impl, the list and a kind code. On invoke, the code picks insert, update or delete on
 * that list, and the work runs on the SQLiteConnection passed in.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LeagueListAction implements Function1 {
    public final int kind;
    public final LeaguesDao_Impl dao;
    public final List items;

    public LeagueListAction(LeaguesDao_Impl leaguesDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = leaguesDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other value, for example 2, reaches the delete
        // branch.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.insertLeagues(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.updateLeagues(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return LeaguesDao_Impl.deleteLeagues(this.dao, list, connection);
            }
        }
    }
}
