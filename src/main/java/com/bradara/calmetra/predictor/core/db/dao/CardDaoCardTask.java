/*
 * Captures one Card, its CardDao_Impl and an operation code as a Kotlin function of a SQLite
 * connection. When the function is invoked with a connection, it dispatches on the code to a
 * static CardDao_Impl routine and returns that routine's result as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Card;

import kotlin.jvm.functions.Function1;

public final class CardDaoCardTask implements Function1 {
    public final Card card;
    /**
     * 0 calls insertOneReturnId, 1 calls updateOne and 2 calls deleteOne. All other values,
     * including negatives, call upsertOne.
     */
    public final int operation;
    public final CardDao_Impl dao;

    public CardDaoCardTask(CardDao_Impl dao, Card card, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.card = card;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                Card card = this.card;
                // The incoming argument must be a SQLiteConnection. Any other type makes this cast
                // throw ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.insertOneReturnId(this.dao, card, connection);
            }
            case 1: {
                Card card = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.updateOne(this.dao, card, connection);
            }
            case 2: {
                Card card = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.deleteOne(this.dao, card, connection);
            }
            default: {
                Card card = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return CardDao_Impl.upsertOne(this.dao, card, connection);
            }
        }
    }
}
