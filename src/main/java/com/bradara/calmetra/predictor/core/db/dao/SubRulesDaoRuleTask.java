/*
 * Holds one SubRule, its SubRulesDao_Impl and an operation code as a function of a SQLite
 * connection. invoke casts the argument and delegates to the matching static SubRulesDao_Impl
 * routine, returning whatever that routine gives back.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.SubRule;

import kotlin.jvm.functions.Function1;

public final class SubRulesDaoRuleTask implements Function1 {
    /**
     * 0 deletes, 1 upserts and 2 updates. Every other value inserts, which is the reverse of the
     * list task, where 0 means insert.
     */
    public final int operation;
    public final SubRule rule;
    public final SubRulesDao_Impl dao;

    public SubRulesDaoRuleTask(SubRulesDao_Impl dao, SubRule rule, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.rule = rule;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                SubRule subRule = this.rule;
                // Passing anything other than a SQLiteConnection makes this cast throw
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runDelete(this.dao, subRule, connection);
            }
            case 1: {
                SubRule subRule = this.rule;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runUpsert(this.dao, subRule, connection);
            }
            case 2: {
                SubRule subRule = this.rule;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runUpdate(this.dao, subRule, connection);
            }
            default: {
                SubRule subRule = this.rule;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runInsert(this.dao, subRule, connection);
            }
        }
    }
}
