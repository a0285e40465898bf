/*
 * Holds a PlayerDao_Impl, a list and a kind code; invoke forwards the dao, the list and the
 * SQLiteConnection it receives to the static method the kind selects and returns its result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlayerListOp implements Function1 {
    public final int kind;
    public final PlayerDao_Impl dao;
    public final List arg;

    public PlayerListOp(PlayerDao_Impl dao, List list, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any kind besides 0 and 1, such as 2, calls upsertPlayers.
        switch (this.kind) {
            case 0:
                return PlayerDao_Impl.insertPlayers(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PlayerDao_Impl.updatePlayers(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PlayerDao_Impl.upsertPlayers(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
