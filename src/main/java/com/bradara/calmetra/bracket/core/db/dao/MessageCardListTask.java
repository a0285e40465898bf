/*
 * Binds a MessageCardDao_Impl and a list of cards into a Function1, so a bulk write can run later
 * against whatever connection is passed to invoke. The kind fixed at construction picks
 * insertAllCards, upsertAllCards or updateAllCards, and invoke returns that static call's result
 * as is.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MessageCardListTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final MessageCardDao_Impl dao;
    public final List list;
    public MessageCardListTask(MessageCardDao_Impl messageCardDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = messageCardDao_Impl;
        this.list = list;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 and 1 are exact; every other value, for example 2 or 7, falls through to
        // updateAllCards.
        switch (this.kind) {
            case 0:
                return MessageCardDao_Impl.insertAllCards(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return MessageCardDao_Impl.upsertAllCards(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return MessageCardDao_Impl.updateAllCards(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
