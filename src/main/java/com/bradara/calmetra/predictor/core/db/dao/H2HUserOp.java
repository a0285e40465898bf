/*
 * Carries an H2HUserDao_Impl, one H2HUser and a kind code, all fixed at construction; invoke
 * forwards them with the SQLiteConnection it receives to the static method that kind chooses and
 * hands back its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.H2HUser;

import kotlin.jvm.functions.Function1;

public final class H2HUserOp implements Function1 {
    public final int kind;
    public final H2HUserDao_Impl dao;
    public final H2HUser arg;

    public H2HUserOp(H2HUserDao_Impl dao, H2HUser h2HUser, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = h2HUser;
    }

    /**
     * The argument must be a SQLiteConnection or null, because any other object makes the cast
     * throw ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Codes 0 to 2 have cases, and every other code, such as 3, runs upsertUserOnConnection.
        switch (this.kind) {
            case 0:
                return H2HUserDao_Impl.deleteUserOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return H2HUserDao_Impl.updateUserOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return H2HUserDao_Impl.insertUserOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return H2HUserDao_Impl.upsertUserOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
