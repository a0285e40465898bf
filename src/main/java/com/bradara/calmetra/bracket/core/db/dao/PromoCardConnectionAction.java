/*
 * Binds a PromoCardDao_Impl to one of two whole-table operations, chosen by kind, which run on the
 * SQLiteConnection passed to invoke.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class PromoCardConnectionAction implements Function1 {
    public final int kind;
    public final PromoCardDao_Impl dao;

    public PromoCardConnectionAction(PromoCardDao_Impl promoCardDao_Impl, int i) {
        this.kind = i;
        this.dao = promoCardDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 reads all promo cards. Any other value, for example 1 or 6, deletes them all.
        switch (this.kind) {
            case 0:
                return PromoCardDao_Impl.getAllPromoCards(this.dao, (SQLiteConnection) obj);
            default:
                return PromoCardDao_Impl.deleteAllPromoCards(this.dao, (SQLiteConnection) obj);
        }
    }
}
