/*
 * Packages one write on a single points slot as a function of a database connection. The
 * constructor fixes the DAO, the slot and a kind code. When invoke receives a SQLiteConnection, it
 * routes the slot to one static helper on PointsSlotDao_Impl and returns that helper's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PointsSlot;

import kotlin.jvm.functions.Function1;

public final class PointsSlotAction implements Function1 {
    /**
     * Final operation code, read each time invoke runs.
     */
    public final int kind;
    public final PointsSlotDao_Impl dao;
    public final PointsSlot slot;

    public PointsSlotAction(PointsSlotDao_Impl pointsSlotDao_Impl, PointsSlot pointsSlot, int i) {
        this.kind = i;
        this.dao = pointsSlotDao_Impl;
        this.slot = pointsSlot;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, for example 3 or -1, upserts
        // the slot.
        switch (this.kind) {
            case 0: {
                PointsSlot pointsSlot = this.slot;
                // Casting the argument to SQLiteConnection means a call with any other type fails
                // here with ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.insertPointsSlot(this.dao, pointsSlot, connection);
            }
            case 1: {
                PointsSlot pointsSlot = this.slot;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.updatePointsSlot(this.dao, pointsSlot, connection);
            }
            case 2: {
                PointsSlot pointsSlot = this.slot;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.deletePointsSlot(this.dao, pointsSlot, connection);
            }
            default: {
                PointsSlot pointsSlot = this.slot;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.upsertPointsSlot(this.dao, pointsSlot, connection);
            }
        }
    }
}
