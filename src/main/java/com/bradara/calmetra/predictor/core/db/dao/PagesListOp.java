/*
 * Holds a PagesDao_Impl, a list and a kind code; invoke forwards the dao, the list and the
 * SQLiteConnection it gets to the static method the kind names and returns that result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PagesListOp implements Function1 {
    public final int kind;
    public final PagesDao_Impl dao;
    public final List arg;

    public PagesListOp(PagesDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds other than 0 and 1, for example 2, reach upsertGroups.
        switch (this.kind) {
            case 0:
                return PagesDao_Impl.updateGroups(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PagesDao_Impl.insertGroups(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PagesDao_Impl.upsertGroups(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
