/*
 * Wraps one of twelve statement-running helpers as a Kotlin one-argument function over a SQLite
 * connection. Each helper takes a string key and a list rather than a DAO instance. Cases 0 to 5
 * call classes in this package and cases 6 onward call classes in the predictor package, so one
 * wrapper type serves both. The key, the list and the choice are fixed at construction.
 */
package com.bradara.calmetra.bracket.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.db.dao.MatchDaysDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.MatchDaysLeaderboardDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.RulesDao_Impl;
import com.bradara.calmetra.predictor.core.db.dao.SubRulesDao_Impl;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Runs the statement-based operation chosen by selector, across bracket and predictor DAOs.
public final class MultiDaoListTransaction implements Function1 {

    public final int selector;
    public final List list;
    /**
     * Passed as the first argument to every helper; nothing here checks it for null or empty.
     */
    public final String key;

    /**
     * Unlike the other wrappers here, the key comes first and no DAO is taken, because every
     * target is called through its class name as a static method.
     */
    public MultiDaoListTransaction(String key, List list, int selector) {
        this.selector = selector;
        this.key = key;
        this.list = list;
    }

    @Override
    public final Object invoke(Object sqLiteConnection) {
        switch (this.selector) {
            case 0: {
                return AnswersDao_Impl.clearByIds(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 1: {
                return LeaguesDao_Impl.upsertLeagueOnConnection(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 2: {
                return MessageCardDao_Impl.clearOtherCards(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 3: {
                return PhaseDao_Impl.bindIntArgsAndExecute(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 4: {
                return PromoCardDao_Impl.clearOtherIds(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 5: {
                return QuestionsDao_Impl.runClearStatement(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 6: {
                // Fully qualified because the plain name LeaguesDao_Impl resolves to the class in
                // this package, which case 1 uses.
                return com.bradara.calmetra.predictor.core.db.dao.LeaguesDao_Impl.clearOtherLeagues(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 7: {
                return MatchDaysDao_Impl.clearOtherNotIn(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 8: {
                return MatchDaysLeaderboardDao_Impl.clearOtherLambda(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 9: {
                // Qualified for the same reason: MessageCardDao_Impl alone means the bracket class
                // called in case 2.
                return com.bradara.calmetra.predictor.core.db.dao.MessageCardDao_Impl.clearOtherOnConnection(key, list, (SQLiteConnection) sqLiteConnection);
            }
            case 10: {
                return RulesDao_Impl.runClearOther(key, list, (SQLiteConnection) sqLiteConnection);
            }
            // Every selector other than 0 to 10 runs the sub-rules statement.
            default: {
                return SubRulesDao_Impl.runClearOther(key, list, (SQLiteConnection) sqLiteConnection);
            }
        }
    }
}
