/*
 * Holds one GroupInfo and a selector so that a single-row write can be run later against a
 * SQLiteConnection. The constructor captures the DAO, the GroupInfo and the code. invoke casts its
 * argument to the connection and calls one static *InfoWithConnection method of GroupInfoDao_Impl,
 * returning its value directly.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.GroupInfo;

import kotlin.jvm.functions.Function1;

public final class GroupInfoOperation implements Function1 {
    /**
     * 0 upserts, 1 deletes and 2 updates. Any other value, such as 3 or -1, inserts.
     */
    public final int operation;
    public final GroupInfoDao_Impl dao;
    public final GroupInfo info;

    public GroupInfoOperation(GroupInfoDao_Impl groupInfoDao_Impl, GroupInfo groupInfo, int i) {
        this.operation = i;
        this.dao = groupInfoDao_Impl;
        this.info = groupInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        GroupInfoDao_Impl groupInfoDao_Impl = this.dao;
        GroupInfo groupInfo = this.info;
        // A non-connection argument throws ClassCastException here, so none of the four methods is
        // reached.
        SQLiteConnection connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return GroupInfoDao_Impl.upsertInfoWithConnection(groupInfoDao_Impl, groupInfo, connection);
            case 1:
                return GroupInfoDao_Impl.deleteInfoWithConnection(groupInfoDao_Impl, groupInfo, connection);
            case 2:
                return GroupInfoDao_Impl.updateInfoWithConnection(groupInfoDao_Impl, groupInfo, connection);
            default:
                return GroupInfoDao_Impl.insertInfoWithConnection(groupInfoDao_Impl, groupInfo, connection);
        }
    }
}
