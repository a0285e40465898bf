/*
 * Packs a bulk upsert, update or insert of a list of answers into a Kotlin function whose single
 * argument is the SQLite connection. The DAO, the list and the choice are fixed at construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the answer list operation chosen by selector on the given connection.
public final class AnswersListTransaction implements Function1 {

    public final int selector;
    public final AnswersDao_Impl dao;
    public final List list;

    public AnswersListTransaction(AnswersDao_Impl dao, List list, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return AnswersDao_Impl.upsertAnswers(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return AnswersDao_Impl.updateAnswers(dao, list, (SQLiteConnection) sqLiteConnection);
            }
            // Reached for every selector except 0 and 1, so an unknown value inserts the list.
            default: {
                return AnswersDao_Impl.insertAnswers(dao, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
