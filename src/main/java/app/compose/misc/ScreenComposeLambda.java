/*
 * Bundles the arguments of one of fifteen composable calls into a single Function2, so the call
 * can be made later with a Composer and an Integer. Constructors fill up to six Object slots, two
 * ints and a variant. `invoke()` switches on the variant, casts the slots back and forwards them.
 * Several constructors store arguments in a slot order that differs from their parameter order, so
 * each constructor and its case must agree on what each slot holds. Cases 0 to 6 and the default
 * build their own changed flags and return Unit; cases 7 to 13 forward the incoming int and return
 * the helper's result.
 */
package app.compose.misc;

import android.content.Context;
import android.os.Bundle;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavController;

import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAlign;
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloonKt;
import com.bradara.feature.common.components.paneka.common.ImageComponentKt;
import com.bradara.feature.common.components.playerofthematch.PlayerOfTheMatchComponentKt;
import com.bradara.feature.common.components.playerofthematch.model.PlayerOfTheMatchData;
import com.bradara.feature.core.navigation.ArticleDetailParams;
import com.bradara.feature.core.panenka.compose.Theme;
import com.bradara.feature.eidos.article.ArticleDetailScreenKt;
import com.bradara.feature.eidos.article.ArticleDetailScreenViewModel;
import com.bradara.feature.eidos.article.ArticleNavigationListener;
import com.bradara.feature.eidos.ui.components.card.RoundedCardType;
import com.bradara.feature.eidos.ui.components.card.VideoCardComposeComponentKt;
import com.bradara.feature.eidos.ui.data.VideoCardUiModel;
import com.bradara.feature.eventcompanion.subscreens.ECONotificationPermissionScreenKt;
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenKt;
import com.bradara.feature.hospitality.presentation.screen.registration.passtype.HospitalityPassTypeScreenStateModel;
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel;
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonHomeScreenKt;
import com.bradara.feature.stats.comparison.presentation.screen.home.StatsComparisonViewModel;
import com.bradara.calmetra.bracket.core.screens.QuestionsKt;
import com.bradara.calmetra.core.library.CalmeTraUtil;
import com.bradara.calmetra.quizcore.core.navigation.GameScreens;
import com.bradara.calmetra.quizcore.core.ui.common.ScreenWithTopBarKt;
import com.bradara.calmetra.uclfantasy.business.Store;
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel;
import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.SeasonRecapBottomSheetKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueRejoinReactivateKt;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueUiItem;
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.NoMemeberCardKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Raw Function2: `invoke` expects a Composer first and an Integer second, and any other types fail
 * at the casts.
 */
public final class ScreenComposeLambda implements Function2 {
    // Selects which composable invoke() calls.
    public final int variant;
    /**
     * Six untyped slots whose meaning is fixed per variant; a wrong type in a slot is not caught
     * until `invoke` casts it, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * A plain argument in cases 0 and 4–13, but the source of the changed flags in cases 1, 2, 3
     * and the default.
     */
    public final int firstInt;
    /**
     * A plain argument in cases 0 and 4, the flags source in cases 5 and 6, and the trailing int
     * after the flags in cases 1, 2, 3 and the default. In cases 7–13 it is forwarded next to
     * `firstInt`.
     */
    public final int secondInt;

    /**
     * Stores its arguments slot by slot with no checks, so the caller must supply the types the
     * chosen case casts to. Variants 1, 2, 7, 12, 13 and the default have no dedicated constructor
     * and come from this one or the companion overload, which also accepts any variant.
     */
    public ScreenComposeLambda(int firstInt, int secondInt, int variant, Object first, Object second, Object third,
            Object fourth, Object fifth, Object sixth) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each case reads the slots in the layout its constructor wrote; changing one side without
        // the other makes the casts throw at invoke time.
        switch (variant) {
            case 0:
                {
                    Modifier modifier = (Modifier) first;
                    String text = (String) second;
                    PlayerOfTheMatchData playerOfTheMatchData = (PlayerOfTheMatchData) third;
                    Function2 content = (Function2) fourth;
                    Function1 onTitleClick = (Function1) fifth;
                    Function1 onPlayerDataClick = (Function1) sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // A fixed flag value rather than a stored int, because `firstInt` and
                    // `secondInt` both reach this component as ordinary arguments.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(32769);
                    PlayerOfTheMatchComponentKt.PlayerOfTheMatchComponent(modifier, firstInt, secondInt, text,
                            playerOfTheMatchData, content, onTitleClick, onPlayerDataClick, composer, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) first;
                    String text = (String) second;
                    BalloonAlign balloonAlign = (BalloonAlign) third;
                    MutableState clickPosition = (MutableState) fourth;
                    Balloon.Builder builder = (Balloon.Builder) fifth;
                    ComposableLambdaImpl content = (ComposableLambdaImpl) sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Flags come from `firstInt` with the low bit set (`firstInt` 4 gives 5), and
                    // `secondInt` follows as a separate int. The sixth slot must hold a
                    // ComposableLambdaImpl, not just any Function2.
                    ToolTipBalloonKt.ToolTipBalloon(modifier, text, balloonAlign, clickPosition, builder, content,
                            composer, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    ArticleDetailScreenViewModel viewModel = (ArticleDetailScreenViewModel) first;
                    ArticleDetailParams params = (ArticleDetailParams) second;
                    Function0 onBackPressed = (Function0) third;
                    Function2 bottomNavigationBar = (Function2) fourth;
                    List widgets = (List) fifth;
                    ArticleNavigationListener navigationListener = (ArticleNavigationListener) sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Uses the same flag scheme as case 1: `firstInt` | 1 through
                    // `updateChangedFlags`, with `secondInt` passed last.
                    ArticleDetailScreenKt.ArticleDetailScreen(viewModel, params, onBackPressed, bottomNavigationBar,
                            widgets, navigationListener, composer,
                            RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) first;
                    VideoCardUiModel videoCardUiModel = (VideoCardUiModel) second;
                    RoundedCardType roundedCardType = (RoundedCardType) third;
                    // The two MutableState values sit in `fifth` and `sixth` and the content
                    // lambda in `fourth`, matching how the variant-3 constructor stores them.
                    MutableState state = (MutableState) fifth;
                    MutableState otherState = (MutableState) sixth;
                    Function2 content = (Function2) fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    VideoCardComposeComponentKt.VideoCardComposeComponent(modifier, videoCardUiModel, roundedCardType,
                            state, otherState, content, composer,
                            RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    INotificationPermissionViewModel viewModel = (INotificationPermissionViewModel) first;
                    // `teams` is read from `third` and `title` from `second`, matching the
                    // variant-4 constructor, which swaps them relative to its parameter list.
                    List teams = (List) third;
                    String title = (String) second;
                    String description = (String) fourth;
                    String buttonText = (String) fifth;
                    Function0 onDone = (Function0) sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Another fixed flag value, because `firstInt` and `secondInt` are passed to
                    // the screen as ordinary arguments.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(65);
                    ECONotificationPermissionScreenKt.ECONotificationPermissionScreen(viewModel, teams, title,
                            description, buttonText, firstInt, secondInt, onDone, composer, changed);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    HospitalityPassTypeScreenStateModel state = (HospitalityPassTypeScreenStateModel) first;
                    // The callbacks are spread over `second` to `sixth` in the order the variant-5
                    // constructor wrote them, not the order the screen takes them.
                    Function1 setEventBadgesToggle = (Function1) fifth;
                    Function1 setNumberOfTickets = (Function1) sixth;
                    Function0 changeEventBadgesEligibilityDialogVisibility = (Function0) second;
                    Function0 onDismiss = (Function0) third;
                    Function0 onContinue = (Function0) fourth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Flags come from `secondInt` here (2 gives 3), while `firstInt` is passed
                    // among the callbacks as an argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(secondInt | 1);
                    HospitalityPassTypeScreenKt.HospitalityPassTypeScreen(state, setEventBadgesToggle,
                            setNumberOfTickets, changeEventBadgesEligibilityDialogVisibility, firstInt, onDismiss,
                            onContinue, composer, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Theme theme = (Theme) first;
                    // `navController` is read from `third` and `navigationKey` from `second`, the
                    // reverse of their order in the variant-6 constructor's parameters.
                    NavController navController = (NavController) third;
                    String navigationKey = (String) second;
                    StatsComparisonViewModel statsComparisonViewModel = (StatsComparisonViewModel) fourth;
                    Function0 onBack = (Function0) sixth;
                    Function1 onNavigate = (Function1) fifth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // As in case 5, `secondInt` supplies the flags and `firstInt` is an argument.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(secondInt | 1);
                    StatsComparisonHomeScreenKt.StatsComparisonHomeScreen(theme, firstInt, navController,
                            navigationKey, statsComparisonViewModel, onBack, onNavigate, composer, changed);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    RowScope rowScope = (RowScope) first;
                    String quizLabel = (String) second;
                    Integer currentActive = (Integer) third;
                    Integer previousActive = (Integer) fourth;
                    Boolean isQuizOpened = (Boolean) fifth;
                    Function0 onClickQuestion = (Function0) sixth;
                    Composer composer = (Composer) obj;
                    // From here through case 13, the caller's int is kept and passed on, and the
                    // helper's return value is returned instead of Unit.INSTANCE.
                    int changed = (Integer) obj2;
                    return QuestionsKt.recomposeQuestion(rowScope, quizLabel, currentActive, previousActive,
                            isQuizOpened, onClickQuestion, firstInt, secondInt, composer, changed);
                }
            case 8:
                {
                    CalmeTraUtil.Companion companion = (CalmeTraUtil.Companion) first;
                    String gameKey = (String) second;
                    String title = (String) fifth;
                    Bundle bundle = (Bundle) sixth;
                    Function2 content = (Function2) fourth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // `third` is passed uncast, so variant 8 accepts any target object; case 9
                    // differs only in casting that slot to Context and calling the context
                    // overload.
                    return CalmeTraUtil.Companion.recomposeGame(companion, third, gameKey, title, bundle, content,
                            firstInt, secondInt, composer, changed);
                }
            case 9:
                {
                    CalmeTraUtil.Companion companion = (CalmeTraUtil.Companion) first;
                    // Variant 9 needs the third slot to be a Context, so a target of another type
                    // built through the companion constructor throws here.
                    Context context = (Context) third;
                    String gameKey = (String) second;
                    String title = (String) fifth;
                    Bundle bundle = (Bundle) sixth;
                    Function2 content = (Function2) fourth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return CalmeTraUtil.Companion.recomposeGameWithContext(companion, context, gameKey, title, bundle,
                            content, firstInt, secondInt, composer, changed);
                }
            case 10:
                {
                    String title = (String) second;
                    // The screen is read from `first` and the title from `second`, as the
                    // variant-10 constructor stores them.
                    GameScreens screen = (GameScreens) first;
                    Painter painterResource = (Painter) third;
                    Function0 firstIcon = (Function0) fifth;
                    Function0 secondIcon = (Function0) sixth;
                    Function2 content = (Function2) fourth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return ScreenWithTopBarKt.recomposeScreenWithTopBar(title, screen, painterResource, firstIcon,
                            secondIcon, content, firstInt, secondInt, composer, changed);
                }
            case 11:
                {
                    Store storeType = (Store) first;
                    // `storeContent` in `third` and `ctaAction` in `second` follow the variant-11
                    // constructor's layout.
                    List storeContent = (List) third;
                    String ctaAction = (String) second;
                    Function0 onCtaClick = (Function0) fourth;
                    Function0 seasonRecapBottomSheetDismissed = (Function0) fifth;
                    SharedNotificationViewModel viewModel = (SharedNotificationViewModel) sixth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return SeasonRecapBottomSheetKt.recomposeSeasonRecapBottomSheet(storeType, storeContent, ctaAction,
                            onCtaClick, seasonRecapBottomSheetDismissed, viewModel, firstInt, secondInt, composer,
                            changed);
                }
            case 12:
                {
                    Modifier modifier = (Modifier) first;
                    // The four click callbacks fill `third` through `sixth` in order and are
                    // forwarded in that same order.
                    LeagueUiItem.ReactivateOrRejoinLeague rejoinLeague = (LeagueUiItem.ReactivateOrRejoinLeague) second;
                    Function0 onItemClick1 = (Function0) third;
                    Function0 onItemClick2 = (Function0) fourth;
                    Function0 onItemClick3 = (Function0) fifth;
                    Function0 onItemClick4 = (Function0) sixth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return LeagueRejoinReactivateKt.recomposeLeagueRejoinReactivate(modifier, rejoinLeague,
                            onItemClick1, onItemClick2, onItemClick3, onItemClick4, firstInt, secondInt, composer,
                            changed);
                }
            case 13:
                {
                    Modifier modifier = (Modifier) first;
                    // Same layout as case 12: a Modifier, a data item, then four callbacks in
                    // `third` through `sixth`.
                    LeagueUiItem.LeagueNoMember noMemberData = (LeagueUiItem.LeagueNoMember) second;
                    Function0 onFreeProfileClicked = (Function0) third;
                    Function0 onGetGoldClicked = (Function0) fourth;
                    Function0 onJoinLeaguesClicked = (Function0) fifth;
                    Function0 onGetAccessClicked = (Function0) sixth;
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    return NoMemeberCardKt.recomposeNoMemberCard(modifier, noMemberData, onFreeProfileClicked,
                            onGetGoldClicked, onJoinLeaguesClicked, onGetAccessClicked, firstInt, secondInt, composer,
                            changed);
                }
            default:
                {
                    // Reached for any variant outside 0–13. `second` is passed uncast, so whatever
                    // object was stored there reaches ImageComponent as is.
                    Modifier modifier = (Modifier) first;
                    Alignment cropAlignment = (Alignment) third;
                    Shape loaderShape = (Shape) fourth;
                    Dp size = (Dp) fifth;
                    Integer tintColor = (Integer) sixth;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Flags come from `firstInt` | 1, with `secondInt` passed after them, as in
                    // cases 1–3.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(firstInt | 1);
                    ImageComponentKt.ImageComponent(modifier, second, cropAlignment, loaderShape, size, tintColor,
                            composer, changed, secondInt);
                    return Unit.INSTANCE;
                }
        }
    }

    // The last argument is not stored; this overload always builds variant 0.
    public ScreenComposeLambda(Modifier modifier, int firstInt, int secondInt, String text,
            PlayerOfTheMatchData playerOfTheMatchData, Function2 content, Function1 onTitleClick,
            Function1 onPlayerDataClick, int variantId) {
        // Slots follow the component's parameter order exactly, so case 0 reads `first` to `sixth`
        // in sequence.
        variant = 0;
        this.first = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.second = text;
        this.third = playerOfTheMatchData;
        this.fourth = content;
        this.fifth = onTitleClick;
        this.sixth = onPlayerDataClick;
    }

    public ScreenComposeLambda(Modifier modifier, VideoCardUiModel videoCardUiModel, RoundedCardType roundedCardType,
            MutableState state, MutableState otherState, Function2 content, int firstInt, int secondInt) {
        // Builds variant 3; the two states go to `fifth` and `sixth` and `content` to `fourth`, so
        // parameter order and slot order differ.
        variant = 3;
        this.first = modifier;
        this.second = videoCardUiModel;
        this.third = roundedCardType;
        this.fifth = state;
        this.sixth = otherState;
        this.fourth = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public ScreenComposeLambda(Theme theme, int firstInt, NavController navController, String navigationKey,
            StatsComparisonViewModel statsComparisonViewModel, Function0 onBack, Function1 onNavigate,
            int secondInt) {
        // Builds variant 6; `navigationKey` and `navController` trade places as `second` and
        // `third`, and `onBack` and `onNavigate` go to `sixth` and `fifth`.
        variant = 6;
        this.first = theme;
        this.firstInt = firstInt;
        this.third = navController;
        this.second = navigationKey;
        this.fourth = statsComparisonViewModel;
        this.sixth = onBack;
        this.fifth = onNavigate;
        this.secondInt = secondInt;
    }

    public ScreenComposeLambda(HospitalityPassTypeScreenStateModel state, Function1 setEventBadgesToggle,
            Function1 setNumberOfTickets, Function0 changeEventBadgesEligibilityDialogVisibility, int firstInt,
            Function0 onDismiss, Function0 onContinue, int secondInt) {
        // Builds variant 5; `firstInt` becomes an argument of the screen and `secondInt` the base
        // of its flags.
        variant = 5;
        this.first = state;
        this.fifth = setEventBadgesToggle;
        this.sixth = setNumberOfTickets;
        this.second = changeEventBadgesEligibilityDialogVisibility;
        this.firstInt = firstInt;
        this.third = onDismiss;
        this.fourth = onContinue;
        this.secondInt = secondInt;
    }

    // The last argument is not stored; this overload always builds variant 4.
    public ScreenComposeLambda(INotificationPermissionViewModel viewModel, List teams, String title,
            String description, String buttonText, int firstInt, int secondInt, Function0 onDone, int variantId) {
        // `teams` goes to `third` and `title` to `second`, the layout case 4 expects.
        variant = 4;
        this.first = viewModel;
        this.third = teams;
        this.second = title;
        this.fourth = description;
        this.fifth = buttonText;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
        this.sixth = onDone;
    }

    public ScreenComposeLambda(CalmeTraUtil.Companion companion, Object target, String gameKey, String title,
            Bundle bundle, Function2 content, int firstInt, int secondInt, int variant) {
        // The variant argument decides which case reads these slots: 8 forwards `target` as is,
        // while 9 casts it to Context.
        this.variant = variant;
        first = companion;
        third = target;
        second = gameKey;
        fifth = title;
        sixth = bundle;
        fourth = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public ScreenComposeLambda(Store storeType, List storeContent, String ctaAction, Function0 onCtaClick,
            Function0 seasonRecapBottomSheetDismissed, SharedNotificationViewModel viewModel, int firstInt,
            int secondInt) {
        // Builds variant 11; `storeContent` and `ctaAction` trade places as `third` and `second`.
        variant = 11;
        this.first = storeType;
        this.third = storeContent;
        this.second = ctaAction;
        this.fourth = onCtaClick;
        this.fifth = seasonRecapBottomSheetDismissed;
        this.sixth = viewModel;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    public ScreenComposeLambda(String title, GameScreens screen, Painter painterResource, Function0 firstIcon,
            Function0 secondIcon, Function2 content, int firstInt, int secondInt) {
        // Builds variant 10; the GameScreens value goes to `first` and `title` to `second`, the
        // reverse of the parameter order.
        variant = 10;
        this.second = title;
        this.first = screen;
        this.third = painterResource;
        this.fifth = firstIcon;
        this.sixth = secondIcon;
        this.fourth = content;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
