/*
 * Pairs a RulesQualificationDao_Impl with a list of qualifications as a Function1 that performs a
 * bulk write when invoke supplies a SQLiteConnection. kind picks updateList for 0, insertList for
 * 1 and upsertList for every other value, and invoke passes back the DAO call's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class RuleQualificationListTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final RulesQualificationDao_Impl dao;
    public final List list;
    public RuleQualificationListTask(RulesQualificationDao_Impl rulesQualificationDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = rulesQualificationDao_Impl;
        this.list = list;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only 0 and 1 are exact; 2 or any unlisted number runs upsertList.
        switch (this.kind) {
            case 0:
                return RulesQualificationDao_Impl.updateList(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return RulesQualificationDao_Impl.insertList(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return RulesQualificationDao_Impl.upsertList(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
