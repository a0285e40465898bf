/*
 * Fills one relation of phase data into a LongSparseArray passed at call time. The DAO, the SQLite
 * connection and the relation choice are captured at construction. Unlike the other wrappers, the
 * connection is stored and the function's single argument is the array, so the caller supplies the
 * target map while the work runs on the earlier connection.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Loads the phase relation chosen by selector into the given array.
public final class PhaseConnectionTransaction implements Function1 {

    public final int selector;
    public final PhaseDao_Impl dao;
    public final SQLiteConnection connection;

    public PhaseConnectionTransaction(PhaseDao_Impl dao, SQLiteConnection connection, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object longSparseArray) {
        switch (this.selector) {
            case 0: {
                return PhaseDao_Impl.fetchTeamsRelation(dao, connection, (LongSparseArray) longSparseArray);
            }
            case 1: {
                return PhaseDao_Impl.fetchSlotsRelation(dao, connection, (LongSparseArray) longSparseArray);
            }
            case 2: {
                return PhaseDao_Impl.fetchSlotTeamsRelation(dao, connection, (LongSparseArray) longSparseArray);
            }
            case 3: {
                return PhaseDao_Impl.fetchQualificationRulesRelation(dao, connection, (LongSparseArray) longSparseArray);
            }
            // Every selector other than 0 to 3 loads transfer rules.
            default: {
                return PhaseDao_Impl.fetchTransferRulesRelation(dao, connection, (LongSparseArray) longSparseArray);
            }
        }
    }
}
