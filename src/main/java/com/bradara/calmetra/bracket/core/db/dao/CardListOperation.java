/*
 * Runs one bulk write of a List through CardDao_Impl once a SQLiteConnection is supplied. The
 * constructor captures the DAO, the list and a selector. invoke forwards the three, with the
 * connection, to one static DAO method and returns its result as is.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CardListOperation implements Function1 {
    /**
     * Only 0 and 1 are matched: 0 upserts and 1 inserts. Every other value, for example 2, runs
     * updateCards.
     */
    public final int operation;
    public final CardDao_Impl dao;
    public final List target;

    public CardListOperation(CardDao_Impl cardDao_Impl, List list, int i) {
        this.operation = i;
        this.dao = cardDao_Impl;
        this.target = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        CardDao_Impl cardDao_Impl = this.dao;
        List list = this.target;
        // The cast throws ClassCastException for a non-connection argument, so no write is
        // attempted.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return CardDao_Impl.upsertCards$lambda$4(cardDao_Impl, list, _connection);
            case 1:
                return CardDao_Impl.insertCards$lambda$3(cardDao_Impl, list, _connection);
            default:
                return CardDao_Impl.updateCards$lambda$5(cardDao_Impl, list, _connection);
        }
    }
}
