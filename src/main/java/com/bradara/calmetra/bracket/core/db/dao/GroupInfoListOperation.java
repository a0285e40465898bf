/*
 * Defers a write of a whole List through GroupInfoDao_Impl until a SQLiteConnection arrives. The
 * constructor fixes the DAO, the list and a selector. invoke casts its argument to the connection
 * and calls the one static *InfosWithConnection method that the selector chooses, returning its
 * result directly.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GroupInfoListOperation implements Function1 {
    /**
     * 0 updates and 1 inserts. Any other value, for instance 2, upserts the list.
     */
    public final int operation;
    public final GroupInfoDao_Impl dao;
    public final List infos;

    public GroupInfoListOperation(GroupInfoDao_Impl groupInfoDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = groupInfoDao_Impl;
        this.infos = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        GroupInfoDao_Impl groupInfoDao_Impl = this.dao;
        List list = this.infos;
        // The cast fails with ClassCastException for anything but a SQLiteConnection.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return GroupInfoDao_Impl.updateInfosWithConnection(groupInfoDao_Impl, list, connection);
            case 1:
                return GroupInfoDao_Impl.insertInfosWithConnection(groupInfoDao_Impl, list, connection);
            default:
                return GroupInfoDao_Impl.upsertInfosWithConnection(groupInfoDao_Impl, list, connection);
        }
    }
}
