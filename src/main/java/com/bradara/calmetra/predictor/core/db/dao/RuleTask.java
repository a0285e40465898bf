/*
 * Pairs one rule with its rules DAO and a mode. Invoke treats its argument as a SQLiteConnection
 * and forwards the DAO, the rule and the connection to one of four static helpers, chosen by mode.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.Rule;

import kotlin.jvm.functions.Function1;

public final class RuleTask implements Function1 {
    public final int mode;
    public final RulesDao_Impl dao;
    /**
     * Stored as given, so the helper receives this exact reference.
     */
    public final Rule rule;

    public RuleTask(RulesDao_Impl dao, Rule rule, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.rule = rule;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return RulesDao_Impl.runUpsert$lambda$13(this.dao, this.rule, (SQLiteConnection) obj);
            case 1:
                return RulesDao_Impl.runUpdate$lambda$11(this.dao, this.rule, (SQLiteConnection) obj);
            case 2:
                return RulesDao_Impl.runDelete$lambda$9(this.dao, this.rule, (SQLiteConnection) obj);
            // Mode 3 lands here, as does any negative or larger value.
            default:
                return RulesDao_Impl.runInsert$lambda$7(this.dao, this.rule, (SQLiteConnection) obj);
        }
    }
}
