/*
 * Wraps one prediction option with its options DAO and a mode. Invoke casts its single argument to
 * a SQLiteConnection and forwards the DAO, the option and the connection to the static helper that
 * mode picks out of four.
 */
package com.bradara.calmetra.predictor.core.db.dao;

import androidx.sqlite.SQLiteConnection;

import com.bradara.calmetra.predictor.core.model.PredictionOption;

import kotlin.jvm.functions.Function1;

public final class PredictionOptionTask implements Function1 {
    public final int mode;
    public final PredictionOptionsDao_Impl dao;
    public final PredictionOption option;

    public PredictionOptionTask(PredictionOptionsDao_Impl dao, PredictionOption option, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.option = option;
    }

    @Override
    public final Object invoke(Object obj) {
        // mode selects which DAO operation runs on the connection
        switch (this.mode) {
            case 0:
                return PredictionOptionsDao_Impl.runInsert$lambda$13(this.dao, this.option, (SQLiteConnection) obj);
            case 1:
                return PredictionOptionsDao_Impl.runUpdate$lambda$15(this.dao, this.option, (SQLiteConnection) obj);
            case 2:
                return PredictionOptionsDao_Impl.runDelete$lambda$17(this.dao, this.option, (SQLiteConnection) obj);
            // Mode 3 and any value outside 0 to 2 end here. Mode numbers map to different helpers
            // from task to task in this package, so each caller must use this class's own
            // numbering.
            default:
                return PredictionOptionsDao_Impl.runUpsert$lambda$11(this.dao, this.option, (SQLiteConnection) obj);
        }
    }
}
