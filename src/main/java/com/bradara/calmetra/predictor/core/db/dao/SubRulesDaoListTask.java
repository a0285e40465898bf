/*
 * Carries a List of sub-rules with its SubRulesDao_Impl and an operation code, and runs one batch
 * write when invoked with a SQLite connection. The chosen static SubRulesDao_Impl routine's result
 * is returned unchanged.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SubRulesDaoListTask implements Function1 {
    /**
     * 0 inserts the list and 1 upserts it. Any other value updates it.
     */
    public final int operation;
    public final SubRulesDao_Impl dao;
    /**
     * Kept by reference, so the routine sees the list contents as they are at the moment invoke
     * runs.
     */
    public final List rules;

    public SubRulesDaoListTask(SubRulesDao_Impl dao, List rules, int operation) {
        this.operation = operation;
        this.dao = dao;
        this.rules = rules;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0: {
                List list = this.rules;
                // The argument must be a SQLiteConnection, otherwise this cast throws
                // ClassCastException.
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runInsertList(this.dao, list, connection);
            }
            case 1: {
                List list = this.rules;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runUpsertList(this.dao, list, connection);
            }
            default: {
                List list = this.rules;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return SubRulesDao_Impl.runUpdateList(this.dao, list, connection);
            }
        }
    }
}
