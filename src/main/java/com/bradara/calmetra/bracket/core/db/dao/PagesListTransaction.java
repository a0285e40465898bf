/*
 * Defers a bulk insert, upsert or update of a page list until a SQLite connection is supplied. The
 * DAO, the list and the choice are held from construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the page list operation chosen by selector on the given connection.
public final class PagesListTransaction implements Function1 {

    public final int selector;
    public final PagesDao_Impl dao;
    /**
     * Raw List handed unchanged to the chosen PagesDao_Impl method.
     */
    public final List list;

    public PagesListTransaction(PagesDao_Impl dao, List list, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return PagesDao_Impl.insertAllWithConnection(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return PagesDao_Impl.upsertAllWithConnection(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            // Reached by every selector other than 0 and 1.
            default: {
                return PagesDao_Impl.updateAllWithConnection(dao, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
