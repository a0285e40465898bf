/*
 * Packages one write on a single team as a function of a database connection. The TeamDao_Impl,
 * the team and a kind code are bound at construction. invoke casts its argument to
 * SQLiteConnection, calls the static helper the code selects, and returns that helper's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Team;

import kotlin.jvm.functions.Function1;

public final class TeamAction implements Function1 {
    /**
     * Final operation code, so each invoke on one object repeats the same write.
     */
    public final int kind;
    public final TeamDao_Impl dao;
    public final Team team;

    public TeamAction(TeamDao_Impl teamDao_Impl, Team team, int i) {
        this.kind = i;
        this.dao = teamDao_Impl;
        this.team = team;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts, 1 updates and 2 deletes. Any other value, such as 3 or 11, upserts the
        // team.
        switch (this.kind) {
            case 0: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.insertTeam(this.dao, team, connection);
            }
            case 1: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.updateTeam(this.dao, team, connection);
            }
            case 2: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.deleteTeam(this.dao, team, connection);
            }
            default: {
                Team team = this.team;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return TeamDao_Impl.upsertTeam(this.dao, team, connection);
            }
        }
    }
}
