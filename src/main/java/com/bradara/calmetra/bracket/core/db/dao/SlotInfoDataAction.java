/*
 * Packages one write on a single slot info record as a function of a database connection. The
 * constructor fixes the DAO, the record and a kind code. invoke casts its argument to
 * SQLiteConnection, selects one static helper on SlotInfoDataDao_Impl from the code, and returns
 * whatever that helper produces.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.SlotInfoData;

import kotlin.jvm.functions.Function1;

public final class SlotInfoDataAction implements Function1 {
    /**
     * Operation code, read on each invoke; being final, it cannot be changed after construction.
     */
    public final int kind;
    public final SlotInfoDataDao_Impl dao;
    public final SlotInfoData slotInfo;

    public SlotInfoDataAction(SlotInfoDataDao_Impl slotInfoDataDao_Impl, SlotInfoData slotInfoData, int i) {
        this.kind = i;
        this.dao = slotInfoDataDao_Impl;
        this.slotInfo = slotInfoData;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, for example 3 or 20, upserts
        // the record.
        switch (this.kind) {
            case 0: {
                SlotInfoData slotInfoData = this.slotInfo;
                // A call with any argument other than a SQLiteConnection fails here with
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.insertSlotInfoData(this.dao, slotInfoData, connection);
            }
            case 1: {
                SlotInfoData slotInfoData = this.slotInfo;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.updateSlotInfoData(this.dao, slotInfoData, connection);
            }
            case 2: {
                SlotInfoData slotInfoData = this.slotInfo;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.deleteSlotInfoData(this.dao, slotInfoData, connection);
            }
            default: {
                SlotInfoData slotInfoData = this.slotInfo;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SlotInfoDataDao_Impl.upsertSlotInfoData(this.dao, slotInfoData, connection);
            }
        }
    }
}
