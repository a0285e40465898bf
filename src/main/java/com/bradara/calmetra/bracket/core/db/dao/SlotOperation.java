/*
 * Defers one Slot write on SlotDao_Impl until a SQLiteConnection arrives. The constructor captures
 * the DAO, the Slot and a selector. invoke casts its argument to the connection and calls the
 * static method for that selector, returning its result directly.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Slot;

import kotlin.jvm.functions.Function1;

public final class SlotOperation implements Function1 {
    /**
     * 0 updates, 1 upserts and 2 inserts. Any other value, including 3 or a negative number,
     * reaches deleteSlot.
     */
    public final int operation;
    public final SlotDao_Impl dao;
    public final Slot target;

    public SlotOperation(SlotDao_Impl slotDao_Impl, Slot slot, int i) {
        this.operation = i;
        this.dao = slotDao_Impl;
        this.target = slot;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SlotDao_Impl slotDao_Impl = this.dao;
        Slot slot = this.target;
        // A non-connection argument throws ClassCastException at this cast.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return SlotDao_Impl.updateSlot$lambda$5(slotDao_Impl, slot, _connection);
            case 1:
                return SlotDao_Impl.upsertSlot$lambda$3(slotDao_Impl, slot, _connection);
            case 2:
                return SlotDao_Impl.insertSlot$lambda$1(slotDao_Impl, slot, _connection);
            default:
                return SlotDao_Impl.deleteSlot$lambda$8(slotDao_Impl, slot, _connection);
        }
    }
}
