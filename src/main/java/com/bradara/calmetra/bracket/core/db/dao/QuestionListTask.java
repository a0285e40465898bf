/*
 * Binds a QuestionsDao_Impl and a list of questions into a Function1 that writes them all once
 * invoke is given a SQLiteConnection. kind picks runInsertMultiple for 0, runUpsertMultiple for 1
 * and runUpdateMultiple for every other value, and invoke returns that static call's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuestionListTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final QuestionsDao_Impl dao;
    public final List list;
    /**
     * The list is kept by reference, not read here; its contents at the moment invoke runs are
     * what the DAO receives.
     */
    public QuestionListTask(QuestionsDao_Impl questionsDao_Impl, List list, int kind) {
        this.kind = kind;
        this.dao = questionsDao_Impl;
        this.list = list;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QuestionsDao_Impl.runInsertMultiple(this.dao, this.list, (SQLiteConnection) obj);
            case 1:
                return QuestionsDao_Impl.runUpsertMultiple(this.dao, this.list, (SQLiteConnection) obj);
            default:
                return QuestionsDao_Impl.runUpdateMultiple(this.dao, this.list, (SQLiteConnection) obj);
        }
    }
}
