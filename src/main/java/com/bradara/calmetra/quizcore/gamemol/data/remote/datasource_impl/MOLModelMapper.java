/*
 * Converts a network model to its domain form by forwarding to one of three static converters,
 * picked by classId. Branch 0 and the default both accept MOLGameModelE and differ only in target,
 * while branch 1 takes MOLScoreCardResponseModelE; an argument of the wrong type throws
 * ClassCastException inside invoke.
 */
package com.bradara.calmetra.quizcore.gamemol.data.remote.datasource_impl;

import com.bradara.calmetra.quizcore.gamemol.data.model.game.MOLGameModelE;
import com.bradara.calmetra.quizcore.gamemol.data.model.scorecard.MOLScoreCardResponseModelE;

import kotlin.jvm.functions.Function1;

public final class MOLModelMapper implements Function1 {
    public final int classId;

    public MOLModelMapper(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.classId) {
            case 0:
                return MOLNetworkDataSourceImpl$fetchMOLGameCardQuestion$2.toGameDomain((MOLGameModelE) p1);
            case 1:
                return MOLNetworkDataSourceImpl$fetchMOLGameScoreCard$2.toScoreCardDomain((MOLScoreCardResponseModelE) p1);
            default:
                return MOLNetworkDataSourceImpl$fetchMOLNextGameCardQuestion$2.toNextGameDomain((MOLGameModelE) p1);
        }
    }
}
