/*
 * Wraps a tracked click in a no-argument callback for four targets: the bracket and predictor
 * onJoinClick, and trackAndDispatch on two result screens. Every value needed is captured at
 * construction in loosely typed fields and cast to the variant's types only when invoke runs: a
 * tracking source, key, flag, extra argument, action and value. A mismatched object therefore
 * fails at click time with ClassCastException. The result is whatever the target returns.
 */
package com.bradara.calmetra.bracket.core.screens.dialogs;

import android.os.Bundle;

import com.bradara.calmetra.bracket.core.util.Screen;
import com.bradara.calmetra.bracket.core.util.TrackingData;
import com.bradara.calmetra.quizcore.core.business.domain.model.config.TypeTrackingKey;
import com.bradara.calmetra.quizcore.core.eventtracking.Track;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenContractor;
import com.bradara.calmetra.quizcore.gamemol.presentation.scorecard.MOLResultScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.QuizScoreCardScreenKt;
import com.bradara.calmetra.quizcore.gamequiz.paresentation.result.ScoredCardContract;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Tracked click callback shared by league join and quiz result screens; variant selects the target.
public final class TrackedActionLambda implements Function0 {
    public final int variant;
    /**
     * TrackingData in variants 0 and 1, from the bracket and predictor packages respectively, and
     * Track in 2 and 3.
     */
    public final Object tracking;
    /**
     * Screen in variants 0 and 1, and TypeTrackingKey in 2 and 3.
     */
    public final Object trackingKey;
    /**
     * The only field passed without a cast; it goes as the third argument to every target.
     */
    public final boolean flag;
    /**
     * A Function0 for variants 0 and 1, and a Bundle for 2 and 3.
     */
    public final Object argument;
    /**
     * Typed as kotlin.Function so it can hold the Function0 used by variants 0 and 1 or the
     * Function1 used by 2 and 3.
     */
    public final Function action;
    /**
     * A String for variants 0 and 1; for 2 and 3 it is the State of the matching result screen
     * contract.
     */
    public final Object value;

    /**
     * The constructor checks nothing, so the caller must choose the variant and the field types
     * together.
     */
    public TrackedActionLambda(Object tracking, Object trackingKey, boolean flag, Object argument, Function action,
            Object value, int variant) {
        this.variant = variant;
        this.tracking = tracking;
        this.trackingKey = trackingKey;
        this.flag = flag;
        this.argument = argument;
        this.action = action;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    TrackingData tracking = (TrackingData) this.tracking;
                    Screen trackingKey = (Screen) this.trackingKey;
                    Function0 argument = (Function0) this.argument;
                    Function0 action = (Function0) this.action;
                    String value = (String) this.value;
                    return LeagueJoinKt.onJoinClick(tracking, trackingKey, flag, argument, action, value);
                }
            // Same argument order as variant 0, with tracking and screen cast to the predictor
            // package's types.
            case 1:
                {
                    com.bradara.calmetra.predictor.core.util.TrackingData tracking = (com.bradara.calmetra.predictor.core.util.TrackingData) this.tracking;
                    com.bradara.calmetra.predictor.core.util.Screen trackingKey = (com.bradara.calmetra.predictor.core.util.Screen) this.trackingKey;
                    Function0 argument = (Function0) this.argument;
                    Function0 action = (Function0) this.action;
                    String value = (String) this.value;
                    return com.bradara.calmetra.predictor.core.screens.dialogs.LeagueJoinKt.onJoinClick(tracking,
                            trackingKey, flag, argument, action, value);
                }
            // Variants 2 and 3 differ only in the state type and target screen; the argument order
            // is the same.
            case 2:
                {
                    Track tracking = (Track) this.tracking;
                    TypeTrackingKey trackingKey = (TypeTrackingKey) this.trackingKey;
                    Bundle argument = (Bundle) this.argument;
                    Function1 action = (Function1) this.action;
                    MOLResultScreenContractor.State value = (MOLResultScreenContractor.State) this.value;
                    return MOLResultScreenKt.trackAndDispatch(tracking, trackingKey, flag, argument, action, value);
                }
            // Variant 3 and any value outside 0 to 2 reach the quiz score card.
            default:
                {
                    Track tracking = (Track) this.tracking;
                    TypeTrackingKey trackingKey = (TypeTrackingKey) this.trackingKey;
                    Bundle argument = (Bundle) this.argument;
                    Function1 action = (Function1) this.action;
                    ScoredCardContract.State value = (ScoredCardContract.State) this.value;
                    return QuizScoreCardScreenKt.trackAndDispatch(tracking, trackingKey, flag, argument, action,
                            value);
                }
        }
    }
}
