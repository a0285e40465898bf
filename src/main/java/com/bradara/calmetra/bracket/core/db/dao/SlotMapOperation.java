/*
 * Fetches related data for a batch of long keys through SlotDao_Impl. The constructor captures the
 * code, the connection and the DAO, in that order. invoke receives a LongSparseArray and hands the
 * DAO, the stored connection and the array to one of four static fetch methods, returning its
 * result unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SlotMapOperation implements Function1 {
    /**
     * 0 fetches qualification rules, 1 slot teams and 2 teams. Every other value, such as 3 or -1,
     * fetches transfer rules.
     */
    public final int operation;
    public final SQLiteConnection _connection;
    public final SlotDao_Impl dao;

    public SlotMapOperation(int i, SQLiteConnection connection, SlotDao_Impl slotDao_Impl) {
        this.operation = i;
        this.dao = slotDao_Impl;
        this._connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SlotDao_Impl slotDao_Impl = this.dao;
        SQLiteConnection connection = this._connection;
        // Anything other than a LongSparseArray throws ClassCastException here, so no fetch runs.
        LongSparseArray array = (LongSparseArray) obj;
        switch (i) {
            case 0:
                return SlotDao_Impl.fetchQualificationRules$lambda$18(slotDao_Impl, connection, array);
            case 1:
                return SlotDao_Impl.fetchSlotTeams$lambda$17(slotDao_Impl, connection, array);
            case 2:
                return SlotDao_Impl.fetchTeams$lambda$22(slotDao_Impl, connection, array);
            default:
                return SlotDao_Impl.fetchTransferRules$lambda$21(slotDao_Impl, connection, array);
        }
    }
}
