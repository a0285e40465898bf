/*
 * Wraps one of two read calls on MessageCardDao_Impl as a Kotlin Function1 over a connection.
 * invoke casts its argument to SQLiteConnection and hands it, with the stored dao, to
 * queryVisibleCards when kind is 0 or to queryAllCards otherwise, returning that call's result
 * unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MessageCardConnectionTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final MessageCardDao_Impl dao;
    public MessageCardConnectionTask(MessageCardDao_Impl messageCardDao_Impl, int kind) {
        this.kind = kind;
        this.dao = messageCardDao_Impl;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 is matched exactly, so 1, -1 or any other value runs queryAllCards.
        switch (this.kind) {
            case 0:
                return MessageCardDao_Impl.queryVisibleCards(this.dao, (SQLiteConnection) obj);
            default:
                return MessageCardDao_Impl.queryAllCards(this.dao, (SQLiteConnection) obj);
        }
    }
}
