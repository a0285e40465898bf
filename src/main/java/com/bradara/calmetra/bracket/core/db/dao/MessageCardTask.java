/*
 * Holds one MessageCard and its MessageCardDao_Impl as a Function1 whose invoke receives a
 * SQLiteConnection and passes the card to a single-row DAO call. kind selects upsertCard for 0,
 * insertCardAndGetId for 1, deleteCard for 2 and updateCard for any other value, and invoke
 * returns whatever that call returns.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.MessageCard;

import kotlin.jvm.functions.Function1;

public final class MessageCardTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final MessageCardDao_Impl dao;
    public final MessageCard card;
    public MessageCardTask(MessageCardDao_Impl messageCardDao_Impl, MessageCard messageCard, int kind) {
        this.kind = kind;
        this.dao = messageCardDao_Impl;
        this.card = messageCard;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so passing anything but a SQLiteConnection throws
        // ClassCastException before any DAO call runs.
        switch (this.kind) {
            case 0:
                return MessageCardDao_Impl.upsertCard(this.dao, this.card, (SQLiteConnection) obj);
            case 1:
                return MessageCardDao_Impl.insertCardAndGetId(this.dao, this.card, (SQLiteConnection) obj);
            case 2:
                return MessageCardDao_Impl.deleteCard(this.dao, this.card, (SQLiteConnection) obj);
            default:
                return MessageCardDao_Impl.updateCard(this.dao, this.card, (SQLiteConnection) obj);
        }
    }
}
