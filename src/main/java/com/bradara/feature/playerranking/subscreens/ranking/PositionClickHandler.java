/*
 * Wraps a position choice as a no-argument click callback: invoke hands the captured PositionData
 * to onSelect. The kind fixed at construction decides whether the clearFilterDefinition click
 * event is tracked first and whether a null position is skipped.
 */
package com.bradara.feature.playerranking.subscreens.ranking;

import com.bradara.feature.common.datamodels.general.PositionData;
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper;
import com.bradara.feature.playerranking.PlayerRankingTrackingDefinitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PositionClickHandler implements Function0 {
    // 0 tracks the click before selecting; other kinds select only a non-null position.
    public final int kind;
    public final PositionData position;
    public final Function1 onSelect;

    /**
     * This kind 0 constructor accepts a position that may be null, and invoke still passes it to
     * onSelect, unlike the null-checked kinds.
     */
    public PositionClickHandler(Function1 onSelect, PositionData position) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Tracking runs before onSelect, so the event is recorded even if the callback
                // throws.
                GlobalTrackerHelper.Click.track(PlayerRankingTrackingDefinitions.clearFilterDefinition);
                onSelect.invoke(position);
                return Unit.INSTANCE;
            case 1:
                PositionData positionData = position;
                if (positionData != null) {
                    onSelect.invoke(positionData);
                }
                return Unit.INSTANCE;
            case 2:
                PositionData positionData2 = position;
                if (positionData2 != null) {
                    onSelect.invoke(positionData2);
                }
                return Unit.INSTANCE;
            case 3:
                PositionData positionData3 = position;
                if (positionData3 != null) {
                    onSelect.invoke(positionData3);
                }
                return Unit.INSTANCE;
            default:
                PositionData positionData4 = position;
                if (positionData4 != null) {
                    onSelect.invoke(positionData4);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Any kind other than 0 takes a null-checked path; passing 0 here gives the tracking path as
     * well.
     */
    public PositionClickHandler(PositionData positionData, Function1 function1, int i) {
        this.kind = i;
        this.position = positionData;
        this.onSelect = function1;
    }
}
