/*
 * Packages one write on a single promo card as a function of a database connection. The DAO, the
 * card and a kind code are bound when the object is built. invoke passes the SQLiteConnection it
 * receives, together with those values, to the helper the code selects, and returns that helper's
 * result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PromoCard;

import kotlin.jvm.functions.Function1;

public final class PromoCardAction implements Function1 {
    /**
     * Final operation code, consulted on every invoke.
     */
    public final int kind;
    public final PromoCardDao_Impl dao;
    public final PromoCard card;

    public PromoCardAction(PromoCardDao_Impl promoCardDao_Impl, PromoCard promoCard, int i) {
        this.kind = i;
        this.dao = promoCardDao_Impl;
        this.card = promoCard;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, for example 3 or 12, upserts
        // the card.
        switch (this.kind) {
            case 0: {
                PromoCard promoCard = this.card;
                // An argument that is not a SQLiteConnection throws ClassCastException here.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.insertPromoCard(this.dao, promoCard, connection);
            }
            case 1: {
                PromoCard promoCard = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.updatePromoCard(this.dao, promoCard, connection);
            }
            case 2: {
                PromoCard promoCard = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.deletePromoCard(this.dao, promoCard, connection);
            }
            default: {
                PromoCard promoCard = this.card;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PromoCardDao_Impl.upsertPromoCard(this.dao, promoCard, connection);
            }
        }
    }
}
