/*
 * Bundles a session DAO, a list of sessions and a mode. Invoke casts its argument to a
 * SQLiteConnection and hands the DAO, the list and the connection to whichever of three static
 * helpers mode names.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SessionListTask implements Function1 {
    public final int mode;
    public final SessionDao_Impl dao;
    /**
     * Kept by reference; the list is not copied.
     */
    public final List sessions;

    public SessionListTask(SessionDao_Impl dao, List sessions, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.sessions = sessions;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return SessionDao_Impl.insertSessionsLambda$lambda$3(this.dao, this.sessions, (SQLiteConnection) obj);
            case 1:
                return SessionDao_Impl.updateSessionsLambda$lambda$5(this.dao, this.sessions, (SQLiteConnection) obj);
            // All modes except 0 and 1 fall through to this helper.
            default:
                return SessionDao_Impl.upsertSessionsLambda$lambda$7(this.dao, this.sessions, (SQLiteConnection) obj);
        }
    }
}
