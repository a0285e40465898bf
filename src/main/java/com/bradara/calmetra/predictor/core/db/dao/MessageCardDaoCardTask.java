/*
 * Packages one MessageCard, its MessageCardDao_Impl and an operation code as a Kotlin function
 * that takes the SQLite connection to write through. invoke casts that argument and delegates to
 * one of four static MessageCardDao_Impl routines named for the operation, returning their result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.MessageCard;

import kotlin.jvm.functions.Function1;

public final class MessageCardDaoCardTask implements Function1 {
    /**
     * 0 upserts, 1 inserts and 2 updates. All remaining values, including negatives, delete the
     * card.
     */
    public final int operation;
    public final MessageCard card;
    public final MessageCardDao_Impl dao;

    public MessageCardDaoCardTask(MessageCardDao_Impl dao, MessageCard card, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.card = card;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                MessageCard messageCard = this.card;
                // A ClassCastException is thrown here if the argument is not a SQLiteConnection.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.upsertCardOnConnection(this.dao, messageCard, connection);
            }
            case 1: {
                MessageCard messageCard = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.insertCardOnConnection(this.dao, messageCard, connection);
            }
            case 2: {
                MessageCard messageCard = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.updateCardOnConnection(this.dao, messageCard, connection);
            }
            default: {
                MessageCard messageCard = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return MessageCardDao_Impl.deleteCardOnConnection(this.dao, messageCard, connection);
            }
        }
    }
}
