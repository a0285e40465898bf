/*
 * A no-argument action that packs three unrelated handlers into one shape. The constructor used
 * fixes kind, and kind decides how the two Object slots, the two flags and the third slot are
 * cast. Kind 0 opens qualifiers info through a BottomSheetDispatcher, kind 1 handles a match-day
 * click, and kind 2 handles a score-card action. invoke only forwards the values.
 */
package com.bradara.calmetra.bracket.core.ui.groups;

import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.screens.BottomSheetDispatcher;
import com.bradara.calmetra.predictor.core.model.MatchDay;
import com.bradara.calmetra.predictor.core.screens.predictions.match.BasicKt;
import com.bradara.calmetra.predictor.core.util.TrackingData;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GroupActionCallback implements Function0 {
    // Selects which callback body this instance runs; set by the constructor used.
    public final int kind;

    /**
     * The dispatcher for kind 0, TrackingData for kind 1, a Function0 for kind 2.
     */
    public final Object $first;

    /**
     * The group for kind 0, a MatchDay for kind 1, a Function0 for kind 2.
     */
    public final Object $second;

    /**
     * For kind 0 this is isSelectionMode; for kinds 1 and 2 it is the first flag passed on.
     */
    public final boolean $firstFlag;

    public final boolean $secondFlag;

    /**
     * The selected index (an Integer) for kind 0, a Function0 for kind 1, a Function1 for kind 2.
     */
    public final Object $third;

    public GroupActionCallback(BottomSheetDispatcher dispatcher, SlotWithData group, boolean isSelectionMode, boolean isInfoAvailable, Integer selectedIndex) {
        this.kind = 0;
        this.$first = dispatcher;
        this.$second = group;
        this.$firstFlag = isSelectionMode;
        this.$secondFlag = isInfoAvailable;
        this.$third = selectedIndex;
    }

    @Override
    public final Object invoke() {
        // Flag positions in the forwarded calls differ by kind. Kind 1 passes both flags first,
        // while kind 2 interleaves them with the callbacks.
        switch (kind) {
            case 0:
                return AdditionalQualifiersKt.showQualifiersInfo((BottomSheetDispatcher) this.$first,
                        (SlotWithData) this.$second, this.$firstFlag, this.$secondFlag, (Integer) this.$third);
            case 1:
                return BasicKt.onMatchDayClick(this.$firstFlag, this.$secondFlag, (TrackingData) this.$first,
                        (MatchDay) this.$second, (Function0) this.$third);
            default:
                return QuizScoreCardScreenKt.onScoreCardAction(this.$firstFlag, (Function0) this.$first,
                        this.$secondFlag, (Function0) this.$second, (Function1) this.$third);
        }
    }

    /**
     * The score-card constructor, and the only one that sets kind 2.
     */
    public GroupActionCallback(boolean firstFlag, Function0 first, boolean secondFlag, Function0 second, Function1 third) {
        this.kind = 2;
        this.$firstFlag = firstFlag;
        this.$first = first;
        this.$secondFlag = secondFlag;
        this.$second = second;
        this.$third = third;
    }

    /**
     * The match-day constructor, and the only one that sets kind 1.
     */
    public GroupActionCallback(boolean firstFlag, boolean secondFlag, TrackingData trackingData, MatchDay matchDay, Function0 third) {
        this.kind = 1;
        this.$firstFlag = firstFlag;
        this.$secondFlag = secondFlag;
        this.$first = trackingData;
        this.$second = matchDay;
        this.$third = third;
    }
}
