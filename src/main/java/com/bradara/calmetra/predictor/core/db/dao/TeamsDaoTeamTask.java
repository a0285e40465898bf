/*
 * Stores one Team, its TeamsDao_Impl and an operation code, and performs the chosen write when
 * invoked with a SQLite connection. invoke casts the argument and passes the dao, the team and the
 * connection to a static TeamsDao_Impl routine, returning its result unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Team;

import kotlin.jvm.functions.Function1;

public final class TeamsDaoTeamTask implements Function1 {
    /**
     * 0 updates, 1 upserts and 2 inserts. Any remaining value, negatives included, deletes the
     * team.
     */
    public final int operation;
    public final Team team;
    public final TeamsDao_Impl dao;

    public TeamsDaoTeamTask(TeamsDao_Impl dao, Team team, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.team = team;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                Team team = this.team;
                // This cast throws ClassCastException if the argument is not a SQLiteConnection,
                // and no write happens.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.updateTeam(this.dao, team, connection);
            }
            case 1: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.upsertTeam(this.dao, team, connection);
            }
            case 2: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.insertTeam(this.dao, team, connection);
            }
            default: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamsDao_Impl.deleteTeam(this.dao, team, connection);
            }
        }
    }
}
