/*
 * Packages one batch write on a list of slot info records as a function of a database connection.
 * The DAO, the list and a kind code are captured at construction. invoke uses the SQLiteConnection
 * it receives to run the insert, update or delete helper that the code selects, and returns that
 * helper's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SlotInfoDataListAction implements Function1 {
    public final int kind;
    public final SlotInfoDataDao_Impl dao;
    public final List items;

    public SlotInfoDataListAction(SlotInfoDataDao_Impl slotInfoDataDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = slotInfoDataDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other code, such as 2 or 9, deletes the stored
        // records.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.insertSlotInfoDataList(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.updateSlotInfoDataList(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.deleteSlotInfoDataList(this.dao, list, connection);
            }
        }
    }
}
