/*
 * Packages one batch write on a list of promo cards as a function of a database connection. The
 * constructor captures the DAO, the list and a kind code. invoke picks insert, update or delete
 * from the code, runs it on the given SQLiteConnection, and returns the result of the
 * PromoCardDao_Impl helper.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PromoCardListAction implements Function1 {
    public final int kind;
    public final PromoCardDao_Impl dao;
    public final List items;

    public PromoCardListAction(PromoCardDao_Impl promoCardDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = promoCardDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Every other code, such as 2 or 4, deletes the stored
        // cards.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.insertPromoCards(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.updatePromoCards(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.deletePromoCards(this.dao, list, connection);
            }
        }
    }
}
