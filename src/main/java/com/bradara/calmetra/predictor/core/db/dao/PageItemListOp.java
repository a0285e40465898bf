/*
 * Wraps a PageItemDao_Impl, a list and a kind code as a Function1 over a SQLiteConnection; invoke
 * forwards the dao, the list and the connection to the static method the kind selects and returns
 * its result as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PageItemListOp implements Function1 {
    public final int kind;
    public final PageItemDao_Impl dao;
    public final List arg;

    public PageItemListOp(PageItemDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1, such as 2, goes to upsertItemsAction.
        switch (this.kind) {
            case 0:
                return PageItemDao_Impl.updateItemsAction(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PageItemDao_Impl.insertItemsAndGetIds(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PageItemDao_Impl.upsertItemsAction(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
