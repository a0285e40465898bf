/*
 * Wraps a List of cards with its CardDao_Impl and an operation code so that a batch write can be
 * run later against a supplied SQLite connection. invoke casts the argument and routes the list to
 * one of three static CardDao_Impl routines.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CardDaoListTask implements Function1 {
    public final List cards;
    /**
     * 0 selects insertListReturnIds and 1 selects upsertMultiple. Any other value falls to
     * updateMultiple.
     */
    public final int operation;
    public final CardDao_Impl dao;

    public CardDaoListTask(CardDao_Impl dao, List cards, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.cards = cards;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.cards;
                // The cast fails with ClassCastException unless the caller supplies a
                // SQLiteConnection.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.insertListReturnIds(this.dao, list, connection);
            }
            case 1: {
                List list = this.cards;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.upsertMultiple(this.dao, list, connection);
            }
            default: {
                List list = this.cards;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.updateMultiple(this.dao, list, connection);
            }
        }
    }
}
