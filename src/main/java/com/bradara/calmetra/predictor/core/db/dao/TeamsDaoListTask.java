/*
 * Wraps a List of teams, its TeamsDao_Impl and an operation code into a Kotlin function of a
 * SQLite connection. invoke casts that argument and calls one of three static TeamsDao_Impl
 * routines, returning the routine's result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TeamsDaoListTask implements Function1 {
    /**
     * 0 updates the teams and 1 upserts them. Any other value inserts them.
     */
    public final int operation;
    public final List teams;
    public final TeamsDao_Impl dao;

    public TeamsDaoListTask(TeamsDao_Impl dao, List teams, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.teams = teams;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.teams;
                // A non-SQLiteConnection argument throws ClassCastException at this cast.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.updateTeams(this.dao, list, connection);
            }
            case 1: {
                List list = this.teams;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.upsertTeams(this.dao, list, connection);
            }
            default: {
                List list = this.teams;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.insertTeams(this.dao, list, connection);
            }
        }
    }
}
