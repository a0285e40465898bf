/*
 * Holds one PageItem and a PageItemDao_Impl as a Function1 that is executed with a
 * SQLiteConnection. invoke casts the argument and calls deleteItem for kind 0, upsertItem for 1,
 * insertItem for 2, and updateItem for anything else, returning that call's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.PageItem;

import kotlin.jvm.functions.Function1;

public final class PageItemTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final PageItemDao_Impl dao;
    public final PageItem item;
    public PageItemTask(PageItemDao_Impl pageItemDao_Impl, PageItem pageItem, int kind) {
        this.kind = kind;
        this.dao = pageItemDao_Impl;
        this.item = pageItem;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // With 0 mapped to deleteItem, a caller that assumes 0 means insert, as in
        // QuestionPredictionTask, would remove the row instead.
        switch (this.kind) {
            case 0:
                return PageItemDao_Impl.deleteItem(this.dao, this.item, (SQLiteConnection) obj);
            case 1:
                return PageItemDao_Impl.upsertItem(this.dao, this.item, (SQLiteConnection) obj);
            case 2:
                return PageItemDao_Impl.insertItem(this.dao, this.item, (SQLiteConnection) obj);
            default:
                return PageItemDao_Impl.updateItem(this.dao, this.item, (SQLiteConnection) obj);
        }
    }
}
