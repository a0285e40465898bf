/*
 * Wraps a bulk update, insert or upsert of an aggregated winner list as a Kotlin one-argument
 * function taking the SQLite connection. The DAO, the list and the choice are captured at
 * construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the aggregated winner list operation chosen by selector on the given connection.
public final class AggregatedWinnersListTransaction implements Function1 {

    public final int selector;
    public final AggregatedWinnerDao_Impl dao;
    /**
     * Raw List, so element types are not checked here; the chosen DAO method receives it as is.
     */
    public final List list;

    public AggregatedWinnersListTransaction(AggregatedWinnerDao_Impl dao, List list, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return AggregatedWinnerDao_Impl.updateList(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return AggregatedWinnerDao_Impl.insertList(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            // Every selector other than 0 and 1 upserts.
            default: {
                return AggregatedWinnerDao_Impl.upsertList(dao, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
