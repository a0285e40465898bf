/*
 * Packages one batch write on a list of points slots as a function of a database connection. The
 * DAO, the list and a kind code are captured at construction. invoke forwards the SQLiteConnection
 * it gets to the insert, update or delete helper on PointsSlotDao_Impl and returns that helper's
 * result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PointsSlotListAction implements Function1 {
    public final int kind;
    public final PointsSlotDao_Impl dao;
    public final List items;

    public PointsSlotListAction(PointsSlotDao_Impl pointsSlotDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = pointsSlotDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other code, for example 2 or 7, deletes the stored
        // slots.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.insertPointsSlots(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.updatePointsSlots(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PointsSlotDao_Impl.deletePointsSlots(this.dao, list, connection);
            }
        }
    }
}
