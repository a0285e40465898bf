/*
 * Binds a rules DAO, a list of rules and a mode. Called with a connection, it runs one of three
 * static helpers on the DAO, picked by mode, and returns whatever that helper returns.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RulesListTask implements Function1 {
    public final int mode;
    public final RulesDao_Impl dao;
    public final List rules;

    public RulesListTask(RulesDao_Impl dao, List rules, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.rules = rules;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return RulesDao_Impl.runInsertAll$lambda$15(this.dao, this.rules, (SQLiteConnection) obj);
            case 1:
                return RulesDao_Impl.runUpsertAll$lambda$19(this.dao, this.rules, (SQLiteConnection) obj);
            // Reached for mode 2 and for any other value besides 0 and 1.
            default:
                return RulesDao_Impl.runUpdateAll$lambda$21(this.dao, this.rules, (SQLiteConnection) obj);
        }
    }
}
