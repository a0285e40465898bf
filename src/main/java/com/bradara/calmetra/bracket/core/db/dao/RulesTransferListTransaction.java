/*
 * Defers a bulk upsert, insert or update of transfer rules until a SQLite connection is supplied.
 * The DAO, the list and the chosen operation are held from construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the transfer rule list operation chosen by selector on the given connection.
public final class RulesTransferListTransaction implements Function1 {

    public final int selector;
    public final RulesTransferDao_Impl dao;
    public final List list;

    public RulesTransferListTransaction(RulesTransferDao_Impl dao, List list, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return RulesTransferDao_Impl.upsertTransfers(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return RulesTransferDao_Impl.insertTransfers(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            // Reached by every selector other than 0 and 1, so an unknown value updates.
            default: {
                return RulesTransferDao_Impl.updateTransfers(dao, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
