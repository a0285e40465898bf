/*
 * Exposes two session queries on a SessionDao_Impl as a function of a SQLite connection. An
 * operation code of 0 calls querySessionLambda, and any other value calls
 * queryCurrentSessionLambda.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class SessionDaoConnectionTask implements Function1 {
    public final int operation;
    public final SessionDao_Impl dao;

    public SessionDaoConnectionTask(SessionDao_Impl dao, int operation) {
        this.operation = operation;
        this.dao = dao;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                // The inline cast throws ClassCastException if the argument is not a
                // SQLiteConnection.
                return SessionDao_Impl.querySessionLambda(this.dao, (SQLiteConnection) obj);
            default:
                return SessionDao_Impl.queryCurrentSessionLambda(this.dao, (SQLiteConnection) obj);
        }
    }
}
