/*
 * Defers a bulk insert, upsert or update of a season list until a SQLite connection is passed to
 * invoke. The DAO, the list and the choice are fixed at construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the season list operation chosen by selector on the given connection.
public final class SeasonListTransaction implements Function1 {

    public final int selector;
    public final SeasonDao_Impl dao;
    public final List list;

    public SeasonListTransaction(SeasonDao_Impl dao, List list, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return SeasonDao_Impl.insertSeasonList(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return SeasonDao_Impl.upsertSeasonList(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            // Reached by every selector other than 0 and 1.
            default: {
                return SeasonDao_Impl.updateSeasonList(dao, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
