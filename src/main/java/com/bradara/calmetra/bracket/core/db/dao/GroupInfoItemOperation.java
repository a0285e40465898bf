/*
 * Binds one GroupInfoItem to a pending write on GroupInfoItemsDao_Impl and runs it when invoked
 * with a SQLiteConnection. The constructor takes the DAO, the item and an integer code. invoke
 * casts its argument to the connection and hands all three to the static method the code selects.
 * For code 2 the value returned is whatever insertItemReturningId produces; the other branches
 * likewise return their method's result unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.GroupInfoItem;

import kotlin.jvm.functions.Function1;

public final class GroupInfoItemOperation implements Function1 {
    /**
     * 0 updates, 1 deletes and 2 inserts through insertItemReturningId. Every other value, such as
     * 3, upserts.
     */
    public final int operation;
    public final GroupInfoItemsDao_Impl dao;
    public final GroupInfoItem target;

    public GroupInfoItemOperation(GroupInfoItemsDao_Impl groupInfoItemsDao_Impl, GroupInfoItem groupInfoItem, int i) {
        this.operation = i;
        this.dao = groupInfoItemsDao_Impl;
        this.target = groupInfoItem;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        GroupInfoItemsDao_Impl groupInfoItemsDao_Impl = this.dao;
        GroupInfoItem groupInfoItem = this.target;
        // A non-connection argument throws ClassCastException here, before the DAO is touched.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return GroupInfoItemsDao_Impl.updateItem$lambda$4(groupInfoItemsDao_Impl, groupInfoItem, _connection);
            case 1:
                return GroupInfoItemsDao_Impl.deleteItem$lambda$3(groupInfoItemsDao_Impl, groupInfoItem, _connection);
            case 2:
                return GroupInfoItemsDao_Impl.insertItemReturningId$lambda$1(groupInfoItemsDao_Impl, groupInfoItem, _connection);
            default:
                return GroupInfoItemsDao_Impl.upsertItem$lambda$5(groupInfoItemsDao_Impl, groupInfoItem, _connection);
        }
    }
}
