/*
 * Holds one FormGuideItem, the FormGuideDao_Impl that owns it and an operation code, and exposes
 * them as a function of a SQLite connection. invoke casts its argument and calls the matching
 * static FormGuideDao_Impl routine with the dao, the item and the connection, returning that
 * routine's result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.FormGuideItem;

import kotlin.jvm.functions.Function1;

public final class FormGuideDaoItemTask implements Function1 {
    /**
     * Unlike the other single-item tasks, 0 here means delete. 1 upserts and 2 updates, and every
     * other value inserts.
     */
    public final int operation;
    public final FormGuideDao_Impl dao;
    public final FormGuideItem item;

    public FormGuideDaoItemTask(FormGuideDao_Impl dao, FormGuideItem item, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.item = item;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                FormGuideItem formGuideItem = this.item;
                // A non-SQLiteConnection argument throws ClassCastException here, and no routine
                // is called.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.deleteItem(this.dao, formGuideItem, connection);
            }
            case 1: {
                FormGuideItem formGuideItem = this.item;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.upsertItem(this.dao, formGuideItem, connection);
            }
            case 2: {
                FormGuideItem formGuideItem = this.item;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.updateItem(this.dao, formGuideItem, connection);
            }
            default: {
                FormGuideItem formGuideItem = this.item;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.insertItem(this.dao, formGuideItem, connection);
            }
        }
    }
}
