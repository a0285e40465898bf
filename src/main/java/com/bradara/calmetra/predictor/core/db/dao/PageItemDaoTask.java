/*
 * Stores one PageItem, its PageItemDao_Impl and an operation code as a Kotlin function of a SQLite
 * connection. invoke casts the argument and forwards the dao, the item and the connection to one
 * of four static PageItemDao_Impl routines, returning the routine's result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.PageItem;

import kotlin.jvm.functions.Function1;

public final class PageItemDaoTask implements Function1 {
    /**
     * 0 updates, 1 calls insertItemAndGetId and 2 upserts. Any other value deletes the item.
     */
    public final int operation;
    /**
     * Passed as is to the chosen routine. It is not read or checked in this class.
     */
    public final PageItem pageItemData;
    public final PageItemDao_Impl dao;

    public PageItemDaoTask(PageItemDao_Impl dao, PageItem pageItemData, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.pageItemData = pageItemData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                PageItem pageItem = this.pageItemData;
                // The cast throws ClassCastException unless the argument is a SQLiteConnection.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PageItemDao_Impl.updateItemAction(this.dao, pageItem, connection);
            }
            case 1: {
                PageItem pageItem = this.pageItemData;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PageItemDao_Impl.insertItemAndGetId(this.dao, pageItem, connection);
            }
            case 2: {
                PageItem pageItem = this.pageItemData;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PageItemDao_Impl.upsertItemAction(this.dao, pageItem, connection);
            }
            default: {
                PageItem pageItem = this.pageItemData;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return PageItemDao_Impl.deleteItemAction(this.dao, pageItem, connection);
            }
        }
    }
}
