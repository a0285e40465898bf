/*
 * Unlike the other task classes, this Function1 captures the SQLiteConnection at construction and
 * takes a LongSparseArray as invoke's argument. invoke hands the dao, the stored connection and
 * that array to runPhasesFetch for kind 0, runQuestionPredictionsFetch for 1, runPointsPhasesFetch
 * for 2, or runAnswersFetch for any other value, and returns that call's result.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class QuestionSparseArrayTask implements Function1 {
    // Selects which DAO call invoke makes.
    public final int kind;
    public final QuestionsDao_Impl dao;
    public final SQLiteConnection connection;
    /**
     * Parameter order here is kind, connection, dao, unlike the other tasks, which take the dao
     * first and kind last; swapping arguments at a call site fails to compile only where the types
     * differ.
     */
    public QuestionSparseArrayTask(int kind, SQLiteConnection connection, QuestionsDao_Impl questionsDao_Impl) {
        this.kind = kind;
        this.dao = questionsDao_Impl;
        this.connection = connection;
    }
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast unchecked to LongSparseArray, so any other type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return QuestionsDao_Impl.runPhasesFetch(this.dao, this.connection, (LongSparseArray) obj);
            case 1:
                return QuestionsDao_Impl.runQuestionPredictionsFetch(this.dao, this.connection, (LongSparseArray) obj);
            case 2:
                return QuestionsDao_Impl.runPointsPhasesFetch(this.dao, this.connection, (LongSparseArray) obj);
            default:
                return QuestionsDao_Impl.runAnswersFetch(this.dao, this.connection, (LongSparseArray) obj);
        }
    }
}
