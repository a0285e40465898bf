/*
 * Resolves related rows for a batch of long keys through SlotInfoDao_Impl. The connection is
 * captured up front, and invoke receives a LongSparseArray. invoke passes the DAO, the connection
 * and the array to one static fetch method and returns its result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SlotInfoMapOperation implements Function1 {
    /**
     * 0 fetches the slot relation and 1 the slot-info data relation. Every other value, such as 2,
     * fetches the team relation.
     */
    public final int operation;
    public final SQLiteConnection _connection;
    public final SlotInfoDao_Impl dao;

    /**
     * The parameter order here is code, connection, DAO, which differs from the DAO-first order of
     * the other wrappers; swapping arguments at a call site will not compile only when the types
     * differ.
     */
    public SlotInfoMapOperation(int i, SQLiteConnection connection, SlotInfoDao_Impl slotInfoDao_Impl) {
        this.operation = i;
        this.dao = slotInfoDao_Impl;
        this._connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SlotInfoDao_Impl slotInfoDao_Impl = this.dao;
        SQLiteConnection connection = this._connection;
        // Anything but a LongSparseArray fails here with ClassCastException.
        LongSparseArray array = (LongSparseArray) obj;
        switch (i) {
            case 0:
                return SlotInfoDao_Impl.fetchSlotRelation$lambda$13(slotInfoDao_Impl, connection, array);
            case 1:
                return SlotInfoDao_Impl.fetchSlotInfoDataRelation$lambda$14(slotInfoDao_Impl, connection, array);
            default:
                return SlotInfoDao_Impl.fetchTeamRelation$lambda$12(slotInfoDao_Impl, connection, array);
        }
    }
}
