/*
 * Packages one batch write on a list of group info items as a function of a database connection,
 * so that it can be built now and run later on whichever SQLiteConnection reaches invoke. The
 * constructor fixes the DAO, the list and a kind code. invoke uses that code to pick the matching
 * static helper on GroupInfoItemsDao_Impl and returns the helper's result unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GroupInfoItemsListAction implements Function1 {
    /**
     * Operation code, fixed at construction because the field is final, and read again on every
     * invoke.
     */
    public final int kind;
    public final GroupInfoItemsDao_Impl dao;
    public final List items;

    public GroupInfoItemsListAction(GroupInfoItemsDao_Impl groupInfoItemsDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = groupInfoItemsDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other value, for example 2 or -1, falls through to
        // delete.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return GroupInfoItemsDao_Impl.insertGroupInfoItems(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return GroupInfoItemsDao_Impl.updateGroupInfoItems(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return GroupInfoItemsDao_Impl.deleteGroupInfoItems(this.dao, list, connection);
            }
        }
    }
}
