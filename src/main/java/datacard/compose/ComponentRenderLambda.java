/*
 * Replays one of thirteen Compose UI calls from three captured values, a kind selector and a saved
 * changed-flags mask. The constructor stores everything, and invoke(composer, int) casts first,
 * second and third to the types the selected kind expects before calling that composable. Kinds 0
 * to 11 ignore the incoming int and pass the saved mask, with bit 0 set, through
 * RecomposeScopeImplKt.updateChangedFlags. Any other kind falls to the StatusSmall call, which
 * receives the raw mask and the incoming int, and its result is returned. All fields are final, so
 * one instance always redraws the same component with the same inputs.
 */
package datacard.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.bradara.feature.common.datamodels.MatchOutcome;
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioComposeData;
import com.bradara.feature.eidos.ui.components.selritia.AspectRatioImageComponentKt;
import com.bradara.feature.eidos.ui.components.selritia.commentcontainer.CommentContainerComponentKt;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentData;
import com.bradara.feature.eidos.ui.components.selritia.matchevent.MatchEventComponentKt;
import com.bradara.feature.eidos.ui.data.VideoCardUiModel;
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentKt;
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentSize;
import com.bradara.features.datacard.components.minicards.ArticleMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.ArticleVideoMiniCardUiModel;
import com.bradara.features.datacard.components.minicards.FormGuideMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.FormGuideMiniCardUiModel;
import com.bradara.features.datacard.components.minicards.H2HMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.H2HMiniCardUiModel;
import com.bradara.features.datacard.components.minicards.InjuriesMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.InjuriesMiniCardUiModel;
import com.bradara.features.datacard.components.minicards.LeagueStandingsMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.MiniCardUiModel;
import com.bradara.features.datacard.components.minicards.MiniCardWithImageComponentKt;
import com.bradara.features.datacard.components.minicards.MiniCardWithImageUiModel;
import com.bradara.features.datacard.components.minicards.MiniCardsRowComponentKt;
import com.bradara.features.datacard.components.minicards.StandingsMiniCardComponentKt;
import com.bradara.features.datacard.components.minicards.StandingsMiniCardUiModel;
import com.bradara.calmetra.bracket.core.model.SlotInfo;
import com.bradara.calmetra.bracket.core.screens.dialogs.slot_info.components.StatusSmallKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Implements the raw Function2 type so it can be called with a Composer and an int; every argument
 * therefore arrives as Object and is cast inside invoke.
 */
public final class ComponentRenderLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // each kind re-invokes one composable with its captured arguments
        switch (this.kind) {
            // Among kinds 0 to 11, kind 0 is the only one whose third value is a size rather than
            // a callback or content function.
            case 0:
                {
                    // Each cast assumes the constructor got values matching this kind; a mismatch
                    // throws ClassCastException when invoke runs, not when the lambda is built,
                    // while a null passes the cast and reaches the composable as null.
                    Modifier modifier = (Modifier) this.first;
                    MatchOutcome outcome = (MatchOutcome) this.second;
                    FormGuideIconComponentSize size = (FormGuideIconComponentSize) this.third;
                    // The boxed int in obj2 is unboxed but its value is unused here, so a null
                    // there still throws NullPointerException.
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0, the force bit in Compose changed flags, is ORed in before
                    // updateChangedFlags, so a saved mask of 6 becomes 7 and 0 becomes 1; kinds 1
                    // to 11 repeat the same expression.
                    FormGuideIconComponentKt.FormGuideIconComponent(modifier, outcome, size, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            // Kinds 1 to 8 share one shape: a Modifier, a mini-card model and a Function1
            // callback, each sent to a different mini-card composable.
            case 1:
                {
                    Modifier modifier = (Modifier) this.first;
                    ArticleVideoMiniCardUiModel model = (ArticleVideoMiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    ArticleMiniCardComponentKt.ArticleMiniCardComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.first;
                    FormGuideMiniCardUiModel model = (FormGuideMiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    FormGuideMiniCardComponentKt.FormGuideMiniCardComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.first;
                    H2HMiniCardUiModel model = (H2HMiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    H2HMiniCardComponentKt.H2HMiniCardComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Modifier modifier = (Modifier) this.first;
                    InjuriesMiniCardUiModel model = (InjuriesMiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    InjuriesMiniCardComponentKt.InjuriesMiniCardComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            // Kinds 5 and 8 both hold StandingsMiniCardUiModel subtypes but send league and group
            // standings to different composables, so the kind chosen at construction must match
            // the subtype stored in second.
            case 5:
                {
                    Modifier modifier = (Modifier) this.first;
                    StandingsMiniCardUiModel.LeagueStandingsMiniCardUiModel model = (StandingsMiniCardUiModel.LeagueStandingsMiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    LeagueStandingsMiniCardComponentKt.LeagueStandingsMiniCardComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Modifier modifier = (Modifier) this.first;
                    MiniCardWithImageUiModel model = (MiniCardWithImageUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    MiniCardWithImageComponentKt.MiniCardWithImageComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Modifier modifier = (Modifier) this.first;
                    MiniCardUiModel model = (MiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    MiniCardsRowComponentKt.MiniCardsRowComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Modifier modifier = (Modifier) this.first;
                    StandingsMiniCardUiModel.GroupStandingsMiniCardUiModel model = (StandingsMiniCardUiModel.GroupStandingsMiniCardUiModel) this.second;
                    Function1 callback = (Function1) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    StandingsMiniCardComponentKt.StandingsMiniCardComponent(modifier, model, callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            // Kind 9 carries a Function3 content lambda and passes it unchanged to
            // AspectRatioImageComponent.
            case 9:
                {
                    Modifier modifier = (Modifier) this.first;
                    AspectRatioComposeData data = (AspectRatioComposeData) this.second;
                    Function3 content = (Function3) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    AspectRatioImageComponentKt.AspectRatioImageComponent(modifier, data, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            // Kinds 10 and 11 carry a Function2 content lambda, the same two-argument shape as
            // this class.
            case 10:
                {
                    Modifier modifier = (Modifier) this.first;
                    VideoCardUiModel model = (VideoCardUiModel) this.second;
                    Function2 content = (Function2) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    CommentContainerComponentKt.CommentVideoCard(modifier, model, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    Modifier modifier = (Modifier) this.first;
                    MatchEventComponentData.BasePlayerPillData data = (MatchEventComponentData.BasePlayerPillData) this.second;
                    Function2 content = (Function2) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    MatchEventComponentKt.BasePlayerPill(modifier, data, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
                    return Unit.INSTANCE;
                }
            // Every kind outside 0 to 11, negative values included, lands here.
            default:
                {
                    // Here first is a slot status and second and third are strings; no Modifier is
                    // among the captured values.
                    SlotInfo.Status status = (SlotInfo.Status) this.first;
                    String text = (String) this.second;
                    String secondText = (String) this.third;
                    Composer composer = (Composer) obj;
                    // Unlike kinds 0 to 11, the incoming int is kept and passed on, and
                    // changedBits goes to StatusSmall as stored, without bit 0 or
                    // updateChangedFlags.
                    int intValue = (Integer) obj2;
                    // Whatever StatusSmall returns is handed back directly instead of
                    // Unit.INSTANCE.
                    return StatusSmallKt.StatusSmall(status, text, secondText, this.changedBits, composer, intValue);
                }
        }
    }

    /**
     * Selects the branch in invoke; taken from the constructor's last argument.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Saved changed mask for the wrapped composable, taken from the constructor's fourth argument.
     */
    public final int changedBits;

    /**
     * Argument order is first, second, third, mask, kind; swapping the two ints silently picks
     * another branch, e.g. (a, b, c, 1, 6) gives kind 6 with mask 1.
     */
    public ComponentRenderLambda(Object first, Object second, Object third, int i, int i2) {
            this.kind = i2;
            this.first = first;
            this.second = second;
            this.third = third;
            this.changedBits = i;
        }
}
