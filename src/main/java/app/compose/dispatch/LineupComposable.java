/*
 * Stores the arguments of one of nine composables so that a single Compose two-argument function
 * class can replay any of them. A constructor fills up to five untyped argument slots, one
 * boolean, the caller's changed flags and a kind. invoke casts the slots back to the parameter
 * types of the composable that kind selects, sets the lowest bit of the flags and calls that
 * composable with the Composer it was given. All fields are final, so every invocation passes the
 * same stored values.
 */
package app.compose.dispatch;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.TooltipState;
import androidx.compose.material3.internal.BasicTooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import com.bradara.feature.common.components.likeDislike.LikeDislikeButtonData;
import com.bradara.feature.common.datamodels.lineup.LineupTeamDataModel;
import com.bradara.feature.core.hilt.CompetitionTheme;
import com.bradara.feature.draw.api.models.DrawAPIModel;
import com.bradara.feature.draw.ui.models.DrawDetailHeaderVideo;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentKt;
import com.bradara.feature.lineups.components.BenchLineupComponentKt;
import com.bradara.feature.lineups.presentation.ui.LineUpScreenKt;
import com.bradara.feature.pollgames.components.PollsWidgetComponentKt;
import com.bradara.feature.pollgames.ui.models.PollCardModel;
import com.bradara.feature.pollgames.vm.PollgamesCardViewModel;
import com.bradara.ucl.ui.draw.DrawDetailComposeFragment;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LineupComposable implements Function2 {
    
    /**
     * Selects the target: 0 to 7 each name one composable, and any other value falls through to
     * MatchEventLikeDislike.
     */
    private final int kind;
    
    /**
     * Untyped slots whose meaning depends on kind; invoke casts them, so a slot holding the wrong
     * type for its kind fails with ClassCastException on the first call rather than at
     * construction.
     */
    private final Object arg0;
    private final Object arg1;
    private final Object arg2;
    private final Object arg3;
    private final Object arg4;
    
    /**
     * Passed to every target, but at a different parameter position in each call.
     */
    private final boolean flag;
    /**
     * Caller's changed bits; invoke always ORs in 1 before handing them to updateChangedFlags, so
     * for example a stored 4 becomes 5 and a stored 0 becomes 1.
     */
    private final int changed;

    /**
     * Kind 0 constructor: the second parameter goes into arg2 and the third into arg1, so team A's
     * substitutes land in arg2 and team B's data in arg1, matching how case 0 reads them back.
     */
    public LineupComposable(LineupTeamDataModel arg0, List arg2, LineupTeamDataModel arg1, List arg3, boolean flag, CompetitionTheme arg4, int changed) {
        this.kind = 0;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.flag = flag;
        this.arg4 = arg4;
        this.changed = changed;
    }

    /**
     * General constructor with the boolean placed after the third slot; its field assignments
     * match the next constructor, and only the parameter order differs.
     */
    public LineupComposable(Object arg0, Object arg1, Object arg2, boolean flag, Object arg3, Function arg4, int changed, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    /**
     * General constructor with the boolean after the fourth slot; the last slot is typed as a
     * Kotlin Function but is read back under whatever function type the chosen case expects.
     */
    public LineupComposable(Object arg0, Object arg1, Object arg2, Object arg3, boolean flag, Function arg4, int changed, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.flag = flag;
        this.arg4 = arg4;
        this.changed = changed;
    }

    /**
     * Kind 4 constructor for BenchLineup: arguments arrive in the bench call's order and are
     * scattered into slots 1, 4, 0, 2 and 3, which case 4 reads back in that same order.
     */
    public LineupComposable(Modifier arg1, CompetitionTheme arg4, LineupTeamDataModel arg0, List arg2, boolean flag, Function1 arg3, int changed) {
        this.kind = 4;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg0 = arg0;
        this.arg2 = arg2;
        this.flag = flag;
        this.arg3 = arg3;
        this.changed = changed;
    }

    /**
     * Constructor with changed and kind first and every slot untyped; callers must supply values
     * in the order the selected case casts them.
     */
    public LineupComposable(int changed, int kind, Object arg0, Object arg1, Object arg2, Object arg3, Object arg4, boolean flag) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.flag = flag;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
    }

    // Calls the composable selected by kind with the stored arguments.
    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        // Cases 1 and 6 never read o1; all other cases dereference it, so a null second argument
        // throws NullPointerException there.
        switch (kind) {
            case 0:
                LineupTeamDataModel teamAData = (LineupTeamDataModel) arg0;
                List teamASubstitutes = (List) arg2;
                LineupTeamDataModel teamBData = (LineupTeamDataModel) arg1;
                List teamBSubstitutes = (List) arg3;
                CompetitionTheme theme = (CompetitionTheme) arg4;
                ((Integer) o1).intValue();
                int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LineUpScreenKt.LineUpTeams(teamAData, teamASubstitutes, teamBData, teamBSubstitutes, flag, theme, composer, changed0);
                return Unit.INSTANCE;
            case 1:
                Modifier icon = (Modifier) arg0;
                Function0 icon2 = (Function0) arg1;
                Shape background = (Shape) arg2;
                IconButtonColors colours = (IconButtonColors) arg3;
                Function2 content = (Function2) arg4;
                int i = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here the boolean is the third argument, between the Function0 slot and the
                // Shape, unlike kind 0 where it follows the substitute lists.
                IconButtonKt.c(icon, icon2, flag, background, colours, content, composer, i);
                return Unit.INSTANCE;
            case 2:
                PopupPositionProvider positionProvider = (PopupPositionProvider) arg0;
                ComposableLambdaImpl tooltip = (ComposableLambdaImpl) arg1;
                TooltipState state = (TooltipState) arg2;
                Modifier modifier = (Modifier) arg3;
                ComposableLambdaImpl content2 = (ComposableLambdaImpl) arg4;
                o1.getClass();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // TooltipKt.b here and BasicTooltipKt.b in case 3 take the boolean fifth and
                // fourth respectively; both cast slots to ComposableLambdaImpl, so a plain Kotlin
                // lambda stored there fails the cast.
                TooltipKt.b(positionProvider, tooltip, state, modifier, flag, content2, composer, changed1);
                return Unit.INSTANCE;
            case 3:
                PopupPositionProvider positionProvider2 = (PopupPositionProvider) arg0;
                TooltipState state2 = (TooltipState) arg1;
                CoroutineScope scope = (CoroutineScope) arg2;
                MutableState view = (MutableState) arg3;
                ComposableLambdaImpl content4 = (ComposableLambdaImpl) arg4;
                o1.getClass();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BasicTooltipKt.b(positionProvider2, state2, scope, flag, view, content4, composer, changed2);
                return Unit.INSTANCE;
            case 4:
                Modifier modifier2 = (Modifier) arg1;
                CompetitionTheme theme2 = (CompetitionTheme) arg4;
                LineupTeamDataModel teamData = (LineupTeamDataModel) arg0;
                List substitutes = (List) arg2;
                Function1 content3 = (Function1) arg3;
                o1.getClass();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BenchLineupComponentKt.BenchLineup(modifier2, theme2, teamData, substitutes, flag, content3, composer, changed3);
                return Unit.INSTANCE;
            case 5:
                Modifier modifier3 = (Modifier) arg0;
                String stringVal = (String) arg1;
                String imageUrl = (String) arg2;
                String placeholderImage = (String) arg3;
                Function0 icon3 = (Function0) arg4;
                o1.getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // The three String slots are cast without a null check; a null slot passes the
                // cast unchanged and reaches BenchPlayerItem as null.
                BenchLineupComponentKt.BenchPlayerItem(modifier3, stringVal, imageUrl, flag, placeholderImage, icon3, composer, changed4);
                return Unit.INSTANCE;
            case 6:
                PollCardModel pollCardModel = (PollCardModel) arg0;
                PollgamesCardViewModel card = (PollgamesCardViewModel) arg1;
                MutableIntState tryNb = (MutableIntState) arg2;
                MutableFloatState selectedAnsPosition = (MutableFloatState) arg3;
                MutableState questionClick = (MutableState) arg4;
                int i3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PollsWidgetComponentKt.PollsWidgetCard(pollCardModel, card, flag, tryNb, selectedAnsPosition, questionClick, composer, i3);
                return Unit.INSTANCE;
            case 7:
                DrawDetailComposeFragment fragment = (DrawDetailComposeFragment) arg0;
                Modifier modifier4 = (Modifier) arg1;
                DrawDetailHeaderVideo headerVideo = (DrawDetailHeaderVideo) arg2;
                DrawAPIModel.Status drawState = (DrawAPIModel.Status) arg3;
                Function1 onStateClicked = (Function1) arg4;
                ((Integer) o1).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Case 7 calls an instance method on the stored fragment rather than a top-level
                // function, so arg0 must be that fragment instance.
                fragment.DrawHeaderVideo(modifier4, headerVideo, drawState, flag, onStateClicked, composer, i4);
                return Unit.INSTANCE;
            // Reached for kind 8 and for any value outside 0 to 8, including negatives, so an
            // unexpected kind still renders MatchEventLikeDislike as long as its slots match these
            // casts.
            default:
                Modifier modifier5 = (Modifier) arg0;
                String title = (String) arg1;
                LikeDislikeButtonData teamLikeData = (LikeDislikeButtonData) arg2;
                Function2 onTeamLike = (Function2) arg3;
                Function2 onTeamDislike = (Function2) arg4;
                ((Integer) o1).intValue();
                int i5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MatchEventComponentKt.MatchEventLikeDislike(modifier5, title, teamLikeData, flag, onTeamLike, onTeamDislike, composer, i5);
                return Unit.INSTANCE;
        }
    }
}
