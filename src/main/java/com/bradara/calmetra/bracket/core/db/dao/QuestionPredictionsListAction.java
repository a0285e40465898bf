/*
 * Packages one batch write on a list of question predictions as a function of a database
 * connection. It holds a QuestionPredictionsDao_Impl, the list and a kind code, all fixed at
 * construction. When invoke is called with a SQLiteConnection, the code selects one static helper,
 * which receives the DAO, the list and the connection.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class QuestionPredictionsListAction implements Function1 {
    /**
     * Final, so the same action repeats the same operation each time it is invoked.
     */
    public final int kind;
    public final QuestionPredictionsDao_Impl dao;
    public final List items;

    public QuestionPredictionsListAction(QuestionPredictionsDao_Impl questionPredictionsDao_Impl, List list, int i) {
        this.kind = i;
        this.dao = questionPredictionsDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and 1 updates. Any other value, for example 2 or -1, deletes the stored
        // predictions.
        switch (this.kind) {
            case 0: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return QuestionPredictionsDao_Impl.insertQuestionPredictions(this.dao, list, connection);
            }
            case 1: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return QuestionPredictionsDao_Impl.updateQuestionPredictions(this.dao, list, connection);
            }
            default: {
                List list = this.items;
                SQLiteConnection connection = (SQLiteConnection) obj;
                return QuestionPredictionsDao_Impl.deleteQuestionPredictions(this.dao, list, connection);
            }
        }
    }
}
