/*
 * Pairs a PageItemDao_Impl with a list of page items as a Function1 that runs a bulk write on the
 * SQLiteConnection given to invoke. kind picks upsertItems for 0, updateItems for 1 and
 * insertItems for every other value, and the DAO result is returned unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PageItemListTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final PageItemDao_Impl dao;
    public final List list;
    public PageItemListTask(PageItemDao_Impl pageItemDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = pageItemDao_Impl;
        this.list = list;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Here 0 upserts, while 0 in MessageCardListTask inserts; an unlisted value such as 5 ends
        // up in insertItems.
        switch (this.kind) {
            case 0:
                return PageItemDao_Impl.upsertItems(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return PageItemDao_Impl.updateItems(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return PageItemDao_Impl.insertItems(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
