/*
 * Binds a MatchDaysDao_Impl, one MatchDay and a kind code; when invoked with a SQLiteConnection it
 * hands all three to the static MatchDaysDao_Impl method the kind picks and returns that result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.MatchDay;

import kotlin.jvm.functions.Function1;

public final class MatchDayOp implements Function1 {
    public final int kind;
    public final MatchDaysDao_Impl dao;
    public final MatchDay arg;

    public MatchDayOp(MatchDaysDao_Impl dao, MatchDay matchDay, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = matchDay;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 have cases, and any other value, such as 3 or -1, falls to upsertDay.
        switch (this.kind) {
            case 0:
                return MatchDaysDao_Impl.insertDay(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return MatchDaysDao_Impl.updateDay(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return MatchDaysDao_Impl.deleteDay(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return MatchDaysDao_Impl.upsertDay(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
