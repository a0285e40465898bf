/*
 * Binds a PlayerDao_Impl, one Player and a kind code, all set once in the constructor; invoke
 * passes them with the SQLiteConnection it receives to the static method chosen by kind and
 * returns that method's result.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Player;

import kotlin.jvm.functions.Function1;

public final class PlayerOp implements Function1 {
    public final int kind;
    public final PlayerDao_Impl dao;
    public final Player arg;

    public PlayerOp(PlayerDao_Impl dao, Player player, int i) {
        this.kind = i;
        this.dao = dao;
        this.arg = player;
    }

    /**
     * Passing anything but a SQLiteConnection or null makes the cast throw ClassCastException.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0 to 2 have cases, and any other, for example 3, runs upsertPlayerOnConnection.
        switch (this.kind) {
            case 0:
                return PlayerDao_Impl.deletePlayerOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 1:
                return PlayerDao_Impl.updatePlayerOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            case 2:
                return PlayerDao_Impl.insertPlayerOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
            default:
                return PlayerDao_Impl.upsertPlayerOnConnection(this.dao, this.arg, (SQLiteConnection) obj);
        }
    }
}
