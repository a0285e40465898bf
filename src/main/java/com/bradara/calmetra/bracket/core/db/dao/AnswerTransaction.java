/*
 * Packs one single-answer write on AnswersDao_Impl, chosen by an integer, into a Kotlin function
 * that waits for the SQLite connection to run on. The answer and the DAO are captured when it is
 * built and reused on every invoke.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.bracket.core.model.Answer;

import kotlin.jvm.functions.Function1;

// Runs the answer operation chosen by selector on the given connection.
public final class AnswerTransaction implements Function1 {

    public final int selector;
    public final AnswersDao_Impl dao;
    public final Answer answer;

    public AnswerTransaction(AnswersDao_Impl dao, Answer answer, int selector) {
        this.selector = selector;
        this.dao = dao;
        this.answer = answer;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        // Selector 0 deletes, 1 inserts and 2 updates. Any other value upserts, so a bad value
        // writes rather than fails.
        switch (this.selector) {
            case 0: {
                return AnswersDao_Impl.deleteAnswer(dao, answer, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return AnswersDao_Impl.insertAnswer(dao, answer, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return AnswersDao_Impl.updateAnswer(dao, answer, (SQLiteConnection) sqLiteConnection);
            }
            default: {
                return AnswersDao_Impl.upsertAnswer(dao, answer, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
