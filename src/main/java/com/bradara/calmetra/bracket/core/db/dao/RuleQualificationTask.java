/*
 * Wraps one RuleQualification with its RulesQualificationDao_Impl as a Function1 executed against
 * a SQLiteConnection. invoke casts its argument and calls upsertOne for kind 0, updateOne for 1,
 * deleteOne for 2, and insertOne for any other value, returning whatever that call returns.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.RuleQualification;

import kotlin.jvm.functions.Function1;

public final class RuleQualificationTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final RulesQualificationDao_Impl dao;
    public final RuleQualification qualification;
    public RuleQualificationTask(RulesQualificationDao_Impl rulesQualificationDao_Impl, RuleQualification ruleQualification, int kind) {
        this.kind = kind;
        this.dao = rulesQualificationDao_Impl;
        this.qualification = ruleQualification;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Here the default branch inserts, whereas in QuestionTask and QuestionPredictionTask it
        // deletes; an unlisted kind such as 3 therefore adds a row in this class but removes one
        // in those.
        switch (this.kind) {
            case 0:
                return RulesQualificationDao_Impl.upsertOne(this.dao, this.qualification, (SQLiteConnection) obj);
            case 1:
                return RulesQualificationDao_Impl.updateOne(this.dao, this.qualification, (SQLiteConnection) obj);
            case 2:
                return RulesQualificationDao_Impl.deleteOne(this.dao, this.qualification, (SQLiteConnection) obj);
            default:
                return RulesQualificationDao_Impl.insertOne(this.dao, this.qualification, (SQLiteConnection) obj);
        }
    }
}
