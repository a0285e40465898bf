/*
 * Holds a MatchDaysDao_Impl, a list and a kind code; invoke passes the dao, the list and the
 * received SQLiteConnection to the static method chosen by kind and returns what that method
 * returns.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MatchDaysListOp implements Function1 {
    public final int kind;
    public final MatchDaysDao_Impl dao;
    public final List arg;

    public MatchDaysListOp(MatchDaysDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind besides 0 and 1, for example 2, calls upsertDays.
        switch (this.kind) {
            case 0:
                return MatchDaysDao_Impl.updateDaysList(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return MatchDaysDao_Impl.insertDays(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return MatchDaysDao_Impl.upsertDays(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
