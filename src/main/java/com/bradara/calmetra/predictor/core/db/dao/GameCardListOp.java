/*
 * Binds a GameCardDao_Impl, a list and a kind code so that invoke, given a SQLiteConnection,
 * forwards all three with the connection to the static GameCardDao_Impl method the kind selects
 * and returns its result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GameCardListOp implements Function1 {
    public final int kind;
    public final GameCardDao_Impl dao;
    public final List arg;

    public GameCardListOp(GameCardDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 have their own cases, so any other kind, such as 2 or -1, calls insertList.
        switch (this.kind) {
            case 0:
                return GameCardDao_Impl.updateList(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return GameCardDao_Impl.upsertList(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return GameCardDao_Impl.insertList(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
