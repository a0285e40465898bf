/*
 * Defers one insert, upsert, delete or update of a PageGroup until the caller supplies a SQLite
 * connection. The DAO, the group and the chosen operation are kept from construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PageGroup;

import kotlin.jvm.functions.Function1;

// Runs the page group operation chosen by selector on the given connection.
public final class PagesGroupTransaction implements Function1 {

    public final int selector;
    public final PagesDao_Impl dao;
    public final PageGroup group;

    public PagesGroupTransaction(PagesDao_Impl dao, PageGroup group, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.group = group;
    }

    /**
     * Selector 0 inserts, 1 upserts, 2 deletes, and any other value updates. The raw Object
     * argument must be a SQLiteConnection, or the cast throws.
     */
    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return PagesDao_Impl.insertOneWithConnection(dao, group, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return PagesDao_Impl.upsertWithConnection(dao, group, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return PagesDao_Impl.deleteWithConnection(dao, group, (SQLiteConnection) sqLiteConnection);
            }
            default: {
                return PagesDao_Impl.updateOneWithConnection(dao, group, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
