/*
 * Holds a List of message cards, its MessageCardDao_Impl and an operation code, and performs a
 * batch write when invoked with a SQLite connection. The result of the chosen static routine is
 * passed back unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MessageCardDaoListTask implements Function1 {
    /**
     * 0 inserts the list and 1 upserts it. Any other value updates it.
     */
    public final int operation;
    public final MessageCardDao_Impl dao;
    /**
     * Stored by reference, so the list contents at the time of invoke are the ones written.
     */
    public final List cards;

    public MessageCardDaoListTask(MessageCardDao_Impl dao, List cards, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.cards = cards;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.cards;
                // The cast throws ClassCastException if invoke receives anything other than a
                // SQLiteConnection.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.insertCardsOnConnection(this.dao, list, connection);
            }
            case 1: {
                List list = this.cards;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.upsertCardsOnConnection(this.dao, list, connection);
            }
            default: {
                List list = this.cards;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.updateCardsOnConnection(this.dao, list, connection);
            }
        }
    }
}
