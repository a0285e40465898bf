/*
 * Wraps one of four single-row writes for an AggregatedWinner as a Kotlin one-argument function
 * whose argument is the SQLite connection to run on. The DAO, the row and the choice of write are
 * fixed when the object is built, so the instance can be handed to code that supplies the
 * connection later.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.AggregatedWinner;

import kotlin.jvm.functions.Function1;

// Runs the aggregated winner operation chosen by selector on the given connection.
public final class AggregatedWinnerTransaction implements Function1 {

    public final int selector;
    public final AggregatedWinnerDao_Impl dao;
    public final AggregatedWinner aggregatedWinner;

    public AggregatedWinnerTransaction(AggregatedWinnerDao_Impl dao,
                                       AggregatedWinner aggregatedWinner,
                                       int selector) {
        this.selector = selector;
        this.dao = dao;
        this.aggregatedWinner = aggregatedWinner;
    }

    /**
     * Any selector other than 0, 1 or 2 deletes the row, so an out-of-range value becomes a
     * delete. The argument is cast to SQLiteConnection, which throws for any other non-null type.
     */
    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return AggregatedWinnerDao_Impl.upsertSingle(dao, aggregatedWinner, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return AggregatedWinnerDao_Impl.insertSingle(dao, aggregatedWinner, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return AggregatedWinnerDao_Impl.updateSingle(dao, aggregatedWinner, (SQLiteConnection) sqLiteConnection);
            }
            default: {
                return AggregatedWinnerDao_Impl.deleteSingle(dao, aggregatedWinner, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
