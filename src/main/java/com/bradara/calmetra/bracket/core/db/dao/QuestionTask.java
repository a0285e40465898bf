/*
 * Holds one Question and a QuestionsDao_Impl as a Function1 whose invoke takes a SQLiteConnection.
 * kind selects runUpsertSingle for 0, runUpdateSingle for 1, runInsertSingle for 2, and
 * runDeleteSingle for any other value, and invoke returns the selected call's result unchanged.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Question;

import kotlin.jvm.functions.Function1;

public final class QuestionTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final QuestionsDao_Impl dao;
    public final Question question;
    public QuestionTask(QuestionsDao_Impl questionsDao_Impl, Question question, int kind) {
        this.kind = kind;
        this.dao = questionsDao_Impl;
        this.question = question;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // 0 upserts here while 0 in QuestionListTask inserts, so a kind value cannot be carried
        // over between the single and list tasks.
        switch (this.kind) {
            case 0:
                return QuestionsDao_Impl.runUpsertSingle(this.dao, this.question, (SQLiteConnection) obj);
            case 1:
                return QuestionsDao_Impl.runUpdateSingle(this.dao, this.question, (SQLiteConnection) obj);
            case 2:
                return QuestionsDao_Impl.runInsertSingle(this.dao, this.question, (SQLiteConnection) obj);
            default:
                return QuestionsDao_Impl.runDeleteSingle(this.dao, this.question, (SQLiteConnection) obj);
        }
    }
}
