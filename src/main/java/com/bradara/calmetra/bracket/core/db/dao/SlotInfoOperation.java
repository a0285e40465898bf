/*
 * Wraps one SlotInfo write for later execution on a SQLiteConnection. The constructor stores the
 * DAO, the SlotInfo and an integer code. invoke casts its argument and forwards the DAO, the
 * SlotInfo and the connection to the static SlotInfoDao_Impl method the code selects, returning
 * that method's value unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.SlotInfo;

import kotlin.jvm.functions.Function1;

public final class SlotInfoOperation implements Function1 {
    /**
     * 0 deletes, 1 inserts through insertSlotInfoAndReturnId and 2 upserts. Any other value, such
     * as 3, updates.
     */
    public final int operation;
    public final SlotInfoDao_Impl dao;
    public final SlotInfo target;

    public SlotInfoOperation(SlotInfoDao_Impl slotInfoDao_Impl, SlotInfo slotInfo, int i) {
        this.operation = i;
        this.dao = slotInfoDao_Impl;
        this.target = slotInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SlotInfoDao_Impl slotInfoDao_Impl = this.dao;
        SlotInfo slotInfo = this.target;
        // A non-connection argument throws ClassCastException here, before any write.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return SlotInfoDao_Impl.deleteSlotInfo$lambda$8(slotInfoDao_Impl, slotInfo, _connection);
            case 1:
                return SlotInfoDao_Impl.insertSlotInfoAndReturnId$lambda$5(slotInfoDao_Impl, slotInfo, _connection);
            case 2:
                return SlotInfoDao_Impl.upsertSlotInfo$lambda$4(slotInfoDao_Impl, slotInfo, _connection);
            default:
                return SlotInfoDao_Impl.updateSlotInfo$lambda$7(slotInfoDao_Impl, slotInfo, _connection);
        }
    }
}
