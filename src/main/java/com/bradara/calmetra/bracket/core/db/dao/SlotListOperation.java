/*
 * Holds a List of slots and a selector so that one bulk write on SlotDao_Impl runs once a
 * SQLiteConnection is passed in. invoke casts the argument and returns whatever the chosen static
 * method returns.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SlotListOperation implements Function1 {
    /**
     * 0 inserts and 1 upserts. Every other value, for example 2, updates the slots.
     */
    public final int operation;
    public final SlotDao_Impl dao;
    public final List slots;

    public SlotListOperation(SlotDao_Impl slotDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = slotDao_Impl;
        this.slots = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        SlotDao_Impl slotDao_Impl = this.dao;
        List list = this.slots;
        // The cast throws ClassCastException for anything but a SQLiteConnection.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return SlotDao_Impl.insertSlots$lambda$3(slotDao_Impl, list, _connection);
            case 1:
                return SlotDao_Impl.upsertSlots$lambda$4(slotDao_Impl, list, _connection);
            default:
                return SlotDao_Impl.updateSlots$lambda$5(slotDao_Impl, list, _connection);
        }
    }
}
