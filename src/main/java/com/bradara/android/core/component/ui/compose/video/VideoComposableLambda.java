/*
 * Stores the arguments of one of three composable calls: a video card, a poll-games video player
 * or a group slot. When invoked with a Composer and an Integer, it calls that composable again
 * with them. Each constructor fixes the variant and fills the shared Object, boolean and int
 * fields in its own order. invoke casts them back by that variant, so a field's type depends on
 * which constructor built the instance.
 */
package com.bradara.android.core.component.ui.compose.video;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.exoplayer.ExoPlayer;

import com.bradara.android.videoplayer.VideoAsset;
import com.bradara.android.videoplayer.VideoPlayerManager;
import com.bradara.feature.common.datamodels.exoplayer.VideoPlayState;
import com.bradara.feature.pollgames.ui.components.PollGamesVideoPlayerComponentKt;
import com.bradara.calmetra.bracket.core.model.PointsSlot;
import com.bradara.calmetra.bracket.core.model.SlotWithData;
import com.bradara.calmetra.bracket.core.ui.groups.GroupKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoComposableLambda implements Function2 {
    // Selects which composable this instance recomposes.
    public final int variant;
    /**
     * Passed to the composable unchanged in every variant.
     */
    public final Modifier modifier;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final boolean firstFlag;
    public final Object fourthValue;
    public final boolean secondFlag;
    /**
     * Holds a Function0 in variants 0 and 1 and a Function1 in variant 2, hence the broad Function
     * type.
     */
    public final Function callback;
    /**
     * The two ints swap roles: variant 0 passes firstInt as an argument and uses secondInt as the
     * changed mask, variant 1 does the reverse, and variant 2 passes both through.
     */
    public final int firstInt;
    public final int secondInt;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // These casts hold because variant is final and set only by the constructor that
                // stored these types.
                String firstText = (String) this.firstValue;
                String secondText = (String) this.secondValue;
                VideoCardSizingModel videoCardSizingModel = (VideoCardSizingModel) this.thirdValue;
                Function0 firstAction = (Function0) this.callback;
                Function0 secondAction = (Function0) this.fourthValue;
                // The second argument is cast and unboxed but its value is unused, so a
                // non-Integer or null argument still throws here.
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing 1 sets the low bit of the stored mask before updateChangedFlags adjusts
                // it; for example, secondInt 6 becomes 7 before the call.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1);
                VideoCardComponentKt.VideoCardComponent(this.modifier, firstText, secondText, this.firstFlag, this.secondFlag, videoCardSizingModel, this.firstInt, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            case 1:
                VideoPlayerManager videoPlayerManager = (VideoPlayerManager) this.firstValue;
                ExoPlayer exoPlayer = (ExoPlayer) this.secondValue;
                VideoAsset videoAsset = (VideoAsset) this.thirdValue;
                VideoPlayState videoPlayState = (VideoPlayState) this.fourthValue;
                Function0 action = (Function0) this.callback;
                Composer playerComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                int playerChanged = RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1);
                PollGamesVideoPlayerComponentKt.PollGamesVideoPlayerComponent(this.modifier, videoPlayerManager, exoPlayer, videoAsset, this.firstFlag, videoPlayState, this.secondFlag, action, playerComposer, playerChanged, this.secondInt);
                return Unit.INSTANCE;
            // Reached only by variant 2, the single value other than 0 and 1 that any constructor
            // sets.
            default:
                SlotWithData slotWithData = (SlotWithData) this.firstValue;
                List list = (List) this.secondValue;
                PointsSlot pointsSlot = (PointsSlot) this.thirdValue;
                Function1 onSelect = (Function1) this.callback;
                Function2 content = (Function2) this.fourthValue;
                Composer groupComposer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Unlike the other branches, the Integer argument is passed through and the result
                // of recomposeGroupSlot is returned as is, rather than Unit.
                return GroupKt.recomposeGroupSlot(slotWithData, list, this.modifier, pointsSlot, this.firstFlag, this.secondFlag, onSelect, content, this.firstInt, this.secondInt, groupComposer, intValue);
        }
    }

    /**
     * Variant 0 constructor; firstAction is kept in callback and secondAction in fourthValue, the
     * same slots invoke reads back.
     */
    public VideoComposableLambda(Modifier modifier, String firstText, String secondText, boolean firstFlag, boolean secondFlag, VideoCardSizingModel videoCardSizingModel, int firstInt, Function0 firstAction, Function0 secondAction, int secondInt) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstValue = firstText;
        this.secondValue = secondText;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdValue = videoCardSizingModel;
        this.firstInt = firstInt;
        this.callback = firstAction;
        this.fourthValue = secondAction;
        this.secondInt = secondInt;
    }

    /**
     * Variant 1 constructor; videoPlayState goes to fourthValue, and secondInt ends up as the last
     * argument of the player call.
     */
    public VideoComposableLambda(Modifier modifier, VideoPlayerManager videoPlayerManager, ExoPlayer exoPlayer, VideoAsset videoAsset, boolean firstFlag, VideoPlayState videoPlayState, boolean secondFlag, Function0 action, int firstInt, int secondInt) {
        this.variant = 1;
        this.modifier = modifier;
        this.firstValue = videoPlayerManager;
        this.secondValue = exoPlayer;
        this.thirdValue = videoAsset;
        this.firstFlag = firstFlag;
        this.fourthValue = videoPlayState;
        this.secondFlag = secondFlag;
        this.callback = action;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * Variant 2 constructor, the only one taking modifier after other arguments; onSelect goes to
     * callback and content to fourthValue.
     */
    public VideoComposableLambda(SlotWithData slotWithData, List list, Modifier modifier, PointsSlot pointsSlot, boolean firstFlag, boolean secondFlag, Function1 onSelect, Function2 content, int firstInt, int secondInt) {
        this.variant = 2;
        this.firstValue = slotWithData;
        this.secondValue = list;
        this.modifier = modifier;
        this.thirdValue = pointsSlot;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = onSelect;
        this.fourthValue = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
