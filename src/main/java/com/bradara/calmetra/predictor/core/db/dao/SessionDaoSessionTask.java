/*
 * Combines one Session, its SessionDao_Impl and an operation code into a Kotlin function that
 * takes the SQLite connection to write through. invoke casts that argument and calls one of four
 * static SessionDao_Impl routines with the dao, the session and the connection, returning their
 * result as an Object.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Session;

import kotlin.jvm.functions.Function1;

public final class SessionDaoSessionTask implements Function1 {
    /**
     * 0 updates, 1 upserts and 2 inserts. Every other value, such as 3 or -1, deletes the session.
     */
    public final int operation;
    /**
     * Handed unchanged to whichever routine runs. This class never reads it.
     */
    public final Session sessionData;
    public final SessionDao_Impl dao;

    public SessionDaoSessionTask(SessionDao_Impl dao, Session sessionData, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.sessionData = sessionData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                Session session = this.sessionData;
                // A ClassCastException is raised here if the caller passes anything but a
                // SQLiteConnection.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SessionDao_Impl.updateSessionLambda(this.dao, session, connection);
            }
            case 1: {
                Session session = this.sessionData;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SessionDao_Impl.upsertSessionLambda(this.dao, session, connection);
            }
            case 2: {
                Session session = this.sessionData;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SessionDao_Impl.insertSessionLambda(this.dao, session, connection);
            }
            default: {
                Session session = this.sessionData;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SessionDao_Impl.deleteSessionLambda(this.dao, session, connection);
            }
        }
    }
}
