/*
 * Packages a single Card write so it can run later on a SQLiteConnection. Construction captures
 * the DAO, the Card and a selector. invoke dispatches them, with the connection it receives, to
 * the static CardDao_Impl method the selector names, and returns that method's value untouched.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Card;

import kotlin.jvm.functions.Function1;

public final class CardOperation implements Function1 {
    /**
     * Mapping in invoke: 0 upserts, 1 inserts and 2 updates. Any other value, including 3 or a
     * negative number, reaches deleteCard, so an unlisted code ends up as a delete.
     */
    public final int operation;
    public final CardDao_Impl dao;
    public final Card target;

    public CardOperation(CardDao_Impl cardDao_Impl, Card card, int i) {
        this.operation = i;
        this.dao = cardDao_Impl;
        this.target = card;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.operation;
        CardDao_Impl cardDao_Impl = this.dao;
        Card card = this.target;
        // A wrong argument type fails at this cast with ClassCastException.
        SQLiteConnection _connection = (SQLiteConnection) obj;
        switch (i) {
            case 0:
                return CardDao_Impl.upsertCard$lambda$5(cardDao_Impl, card, _connection);
            case 1:
                return CardDao_Impl.insertCard$lambda$1(cardDao_Impl, card, _connection);
            case 2:
                return CardDao_Impl.updateCard$lambda$8(cardDao_Impl, card, _connection);
            default:
                return CardDao_Impl.deleteCard$lambda$7(cardDao_Impl, card, _connection);
        }
    }
}
