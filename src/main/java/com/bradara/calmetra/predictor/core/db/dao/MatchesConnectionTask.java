/*
 * Captures a connection and a matches DAO up front and is invoked later with a key container,
 * which is either a LongSparseArray or an ArrayMap depending on mode. Invoke forwards the DAO, the
 * connection and the container to one of seven static helpers. The mode therefore decides both
 * which helper runs and which container type the argument must be.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class MatchesConnectionTask implements Function1 {
    public final int mode;
    public final MatchesDao_Impl dao;
    public final SQLiteConnection connection;

    /**
     * Mode comes first here, and the connection is bound at construction rather than passed to
     * invoke as in the other tasks of this package.
     */
    public MatchesConnectionTask(int mode, SQLiteConnection connection, MatchesDao_Impl dao) {
        this.mode = mode;
        this.dao = dao;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which relation fetch runs for the given keys
        switch (this.mode) {
            case 0:
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$1(this.dao, this.connection, (LongSparseArray) obj);
            case 1:
                // Modes 1 and 4 expect an ArrayMap, so passing a LongSparseArray for either of
                // them throws ClassCastException at the cast.
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$3(this.dao, this.connection, (ArrayMap) obj);
            case 2:
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$5(this.dao, this.connection, (LongSparseArray) obj);
            case 3:
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$7(this.dao, this.connection, (LongSparseArray) obj);
            case 4:
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$9(this.dao, this.connection, (ArrayMap) obj);
            case 5:
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$11(this.dao, this.connection, (LongSparseArray) obj);
            default:
                return MatchesDao_Impl.fetchSessionRelated$lambda$0$lambda$13(this.dao, this.connection, (LongSparseArray) obj);
        }
    }
}
