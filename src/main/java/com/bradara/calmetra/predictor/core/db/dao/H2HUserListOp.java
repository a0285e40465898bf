/*
 * Holds an H2HUserDao_Impl, a list and a kind code; when invoked with a SQLiteConnection it passes
 * the dao, the list and the connection to the static H2HUserDao_Impl method the kind picks and
 * returns whatever that method returns.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class H2HUserListOp implements Function1 {
    public final int kind;
    public final H2HUserDao_Impl dao;
    public final List arg;

    public H2HUserListOp(H2HUserDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind besides 0 and 1 ends in updateUsersOnConnection.
        switch (this.kind) {
            case 0:
                return H2HUserDao_Impl.insertUsersOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return H2HUserDao_Impl.upsertUsersOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return H2HUserDao_Impl.updateUsersOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
