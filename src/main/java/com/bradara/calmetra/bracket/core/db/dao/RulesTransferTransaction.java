/*
 * Wraps one insert, upsert, delete or update of a single RuleTransfer as a Kotlin function of the
 * SQLite connection. The DAO, the rule and the choice are captured at construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.RuleTransfer;

import kotlin.jvm.functions.Function1;

// Runs the transfer rule operation chosen by selector on the given connection.
public final class RulesTransferTransaction implements Function1 {

    public final int selector;
    public final RulesTransferDao_Impl dao;
    public final RuleTransfer transfer;

    public RulesTransferTransaction(RulesTransferDao_Impl dao, RuleTransfer transfer, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.transfer = transfer;
    }

    /**
     * Selector 0 inserts, 1 upserts and 2 deletes; any other value, including negatives, updates.
     * An argument that is not a connection fails at the cast.
     */
    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return RulesTransferDao_Impl.insertTransfer(dao, transfer, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return RulesTransferDao_Impl.upsertTransfer(dao, transfer, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return RulesTransferDao_Impl.deleteTransfer(dao, transfer, (SQLiteConnection) sqLiteConnection);
            }
            default: {
                return RulesTransferDao_Impl.updateTransfer(dao, transfer, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
