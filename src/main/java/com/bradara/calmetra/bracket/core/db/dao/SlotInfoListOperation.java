/*
 * Runs one bulk write of a SlotInfo List through SlotInfoDao_Impl when handed a SQLiteConnection.
 * The constructor captures the DAO, the list and a selector. invoke casts its argument to the
 * connection and returns the result of the static list method that the selector picks.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SlotInfoListOperation implements Function1 {
    /**
     * 0 updates and 1 upserts. Any other value, for example 2, inserts the list.
     */
    public final int operation;
    public final SlotInfoDao_Impl dao;
    public final List infos;

    public SlotInfoListOperation(SlotInfoDao_Impl slotInfoDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = slotInfoDao_Impl;
        this.infos = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SlotInfoDao_Impl slotInfoDao_Impl = this.dao;
        List list = this.infos;
        // ClassCastException is thrown here if the argument is not a SQLiteConnection.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return SlotInfoDao_Impl.updateSlotInfoList$lambda$6(slotInfoDao_Impl, list, _connection);
            case 1:
                return SlotInfoDao_Impl.upsertSlotInfoList$lambda$3(slotInfoDao_Impl, list, _connection);
            default:
                return SlotInfoDao_Impl.insertSlotInfoList$lambda$1(slotInfoDao_Impl, list, _connection);
        }
    }
}
