/*
 * Carries a List of form-guide items plus its FormGuideDao_Impl and an operation code, and runs a
 * batch write when invoked with a SQLite connection. invoke returns the chosen static routine's
 * result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class FormGuideDaoListTask implements Function1 {
    /**
     * 0 upserts the list and 1 inserts it. Any other value updates it.
     */
    public final int operation;
    public final List items;
    public final FormGuideDao_Impl dao;

    public FormGuideDaoListTask(FormGuideDao_Impl dao, List items, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.items;
                // The argument must be a SQLiteConnection, otherwise this cast throws
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.upsertList(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.insertList(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return FormGuideDao_Impl.updateList(this.dao, list, connection);
            }
        }
    }
}
