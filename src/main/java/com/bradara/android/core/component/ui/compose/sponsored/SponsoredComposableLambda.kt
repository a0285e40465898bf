/*
 * Packs four different composable bodies into one Function2<Composer, Int, Unit> object. Each
 * secondary constructor fixes a case index and stores its arguments in shared untyped slots and
 * flags, and invoke switches on that index, casts the slots back and emits the matching UI. Cases
 * 0, 2 and 3 forward to SponsoredTitle, recomposeLeagues and InputField, while case 1 builds a
 * header node inline, choosing between a competition round label and a two-part styled title.
 */
package com.bradara.android.core.component.ui.compose.sponsored

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.k2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import app.ui.mapping.DispatchingFunction1
import com.bradara.android.core.component.ui.compose.competition.CompetitionRoundLabel
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.menu.MenuCallbackDispatcher
import com.bradara.feature.playerpages.ui.matches.compose.MatchesHeaderText
import com.bradara.calmetra.predictor.core.screens.friends_predictions.recomposeLeagues
import com.bradara.calmetra.predictor.core.viewmodel.FriendsPredictionsViewModel
import com.bradara.hospitality.predictor.core.ui.InputField

/**
 * The secondary constructors set caseIndex to 0 through 3; any value other than 0, 1 or 2 falls
 * into the InputField branch.
 */
class SponsoredComposableLambda internal constructor(
    private val caseIndex: Int
) : Function2<Composer, Int, Unit>
{
    /**
     * The five Any? slots mean different things per case and are cast back in invoke without
     * checks, so each constructor and its branch must agree on slot contents, or composition
     * throws ClassCastException.
     */
    private var firstArg: Any? = null
    private var secondArg: Any? = null
    private var thirdArg: Any? = null
    private var fourthArg: Any? = null
    private var fifthArg: Any? = null
    private var changedFlags: Int = 0 // icon resource in case 1, changed flags otherwise
    /**
     * Both flags also change meaning per case: withSeparator and withError in case 0, withArrow
     * and withDropDownMenu in case 2, singleLine and maxLines in case 3.
     */
    private var withTopPadding: Boolean = false
    private var withSeparator: Boolean = false

    /**
     * Title goes to secondArg, subtitle to fifthArg and color to changedFlags, which case 1 uses
     * as the icon drawable. Title and subtitle are nullable here, but invoke casts both to String,
     * so they must be non-null.
     */
    constructor(
        modifier: Modifier,
        withTopPadding: Boolean,
        title: String?,
        style: HeaderItem?,
        labelTextModifier: Modifier,
        color: Int,
        subtitle: String?,
        withArrow: Boolean,
    ) : this(1) {
        firstArg = modifier
        this.withTopPadding = withTopPadding
        secondArg = title
        thirdArg = style
        fourthArg = labelTextModifier
        changedFlags = color
        fifthArg = subtitle
        withSeparator = withArrow
    }

    /**
     * The withSeparator argument is kept in withTopPadding and withError in withSeparator; invoke
     * hands them to SponsoredTitle in that same order.
     */
    constructor(
        value: CharSequence,
        onValueChange: MutableState<CharSequence>,
        focusState: MutableState<Boolean>,
        withSeparator: Boolean,
        withError: Boolean,
        interactionSource: androidx.compose.animation.core.Animatable<Float, AnimationVector1D>,
        onIndicatorClick: () -> Unit,
        selectValue: Int
    ) : this(0) {
        firstArg = value
        secondArg = onValueChange
        thirdArg = focusState
        withTopPadding = withSeparator
        this.withSeparator = withError
        fourthArg = interactionSource
        fifthArg = onIndicatorClick
        changedFlags = selectValue
    }

    constructor(
        text: List<CharSequence>,
        withArrow: Boolean,
        withDropDownMenu: Boolean,
        onItemDown: FriendsPredictionsViewModel,
        alignStart: (String) -> Unit,
        modifier: String,
        imageId: (String) -> Unit,
        leagueId: Int
    ) : this(2) {
        firstArg = text
        withTopPadding = withArrow
        withSeparator = withDropDownMenu
        secondArg = onItemDown
        thirdArg = alignStart
        fourthArg = modifier
        fifthArg = imageId
        changedFlags = leagueId
    }

    /**
     * onShowCounterChange sits in fifthArg and onIndicatorUpdate in secondArg, which is how the
     * final branch reads them back.
     */
    constructor(
        value: TextFieldValue,
        onShowCounterChange: () -> Unit,
        onIndicatorUpdate: () -> Unit,
        onValueChange: (TextFieldValue) -> Unit,
        focusRequester: FocusRequester,
        singleLine: Boolean,
        maxLines: Boolean,
        imeAction: Int
    ) : this(3) {
        firstArg = value
        fifthArg = onShowCounterChange
        secondArg = onIndicatorUpdate
        thirdArg = onValueChange
        fourthArg = focusRequester
        withTopPadding = singleLine
        withSeparator = maxLines
        changedFlags = imeAction
    }


    override fun invoke(p1: Composer, p2: Int): Unit = when (caseIndex) {

        0 -> {
            val value = firstArg as CharSequence
            val onValueChange = secondArg as MutableState<CharSequence>
            val focusState = thirdArg as MutableState<Boolean>
            val interactionSource = fourthArg as androidx.compose.animation.core.Animatable<Float, AnimationVector1D>
            val onIndicatorClick = fifthArg as () -> Unit
            val composer = p1
            // The value passed on is changedFlags with its lowest bit set, so 4 becomes 5 and 5
            // stays 5; cases 0 and 3 ignore p2.
            val creationCompositionLocalStack = androidx.compose.runtime.RecomposeScopeImplKt.a(changedFlags or 1)
            SponsoredTitle(value, onValueChange, focusState, withTopPadding, withSeparator, interactionSource, onIndicatorClick, composer, creationCompositionLocalStack)
        }

        1 -> {
            val modifier: Modifier = firstArg as Modifier
            val selectValue: String = secondArg as String
            val onIndicatorClick: HeaderItem = thirdArg as HeaderItem
            val labelTextModifier: Modifier = fourthArg as Modifier
            val title: String = fifthArg as String
            // Content is built only when this check over the low two bits of p2 passes; for p2 = 2
            // its second argument is false. Otherwise only p1.l() runs.
            if (app.richmedia.animation.A(p2 and 1, (p2 and 3) != 2)) {
                // withTopPadding adds top padding equal to the theme's spacing.l; without it a
                // plain Modifier is used.
                val topPaddingModifier: Modifier = if (withTopPadding) {
                    p1.q(-435969220)
                    PaddingKt.j(Modifier, 0f, UefaTheme.getSizes(p1).spacing.l, 0f, 0f, 13)
                } else {
                    p1.q(-435967780)
                    Modifier
                }


                p1.n()
                val selectValueChanged: Boolean = p1.p(selectValue)
                var headerSemantics: Any? = app.richmedia.animation.G()
                val empty = Composer.Companion.a
                // headerSemantics is rebuilt as DispatchingFunction1 over selectValue only when
                // the check on selectValue returns true or the stored value equals
                // Composer.Companion.a; otherwise the stored instance is reused.
                if (selectValueChanged || headerSemantics == empty) {
                    headerSemantics = DispatchingFunction1(selectValue, 24)
                    app.richmedia.animation.B(headerSemantics)
                }
                val semantics = modifier.p0(SemanticsModifierKt.b(topPaddingModifier, true, headerSemantics as (SemanticsPropertyReceiver) -> Unit))
                // The node gets a Box measure policy, the composition locals and the composed
                // modifier; the key hash from p1.d() is applied again only when p1.v() returns
                // true or the stored value differs.
                val rememberBox: MeasurePolicy = BoxKt.d(Alignment.Companion.a, false)
                val hash: Int = p1.d().hashCode()

                val compositionLocalMap: PersistentCompositionLocalMap = p1.f()
                val composedModifier: Modifier = ComposedModifierKt.d(p1, semantics)
                val nodeFactory = ComposeUiNode.Companion.b
                if (p1.x() == null) {
                    ComposablesKt.b()
                }

                p1.k()
                if (p1.v()) {
                    app.richmedia.animation.K(nodeFactory)
                } else {
                    p1.g()
                }

                Updater.b(p1, rememberBox, ComposeUiNode.Companion.f)
                Updater.b(p1, compositionLocalMap, ComposeUiNode.Companion.e)
                val setCompositeKeyHash = ComposeUiNode.Companion.g
                if (p1.v() || app.richmedia.animation.G() != hash) {
                    OutlinedHelpers.rememberAndApply(setCompositeKeyHash, hash, p1, hash)
                }

                Updater.b(p1, composedModifier, ComposeUiNode.Companion.d)

                // Both branches read subtitle from the HeaderItem; the local named title actually
                // holds the constructor's subtitle argument from fifthArg.
                val displayCompetitionHeaders: Boolean = onIndicatorClick.displayCompetitionHeaders
                var subtitle: String = onIndicatorClick.subtitle
                if (displayCompetitionHeaders) {
                    p1.q(1794212193)

                    // labelSemantics, MenuCallbackDispatcher(1), is created once when the stored
                    // value equals the empty marker and then reused, since it depends on no input.
                    var labelSemantics: Any? = app.richmedia.animation.G()
                    if (labelSemantics == empty) {
                        labelSemantics = MenuCallbackDispatcher(1)
                        app.richmedia.animation.B(labelSemantics)
                    }
                    val mask: Modifier = SemanticsModifierKt.b(labelTextModifier, false, labelSemantics as (SemanticsPropertyReceiver) -> Unit)
                    val hoverMask: Int = changedFlags
                    // Zero falls back to ic_badge_fill; any other value, such as the color passed
                    // to the case 1 constructor, is used directly as the drawable.
                    val iconRes: Int = if (hoverMask == 0) com.bradara.euro2016.R.drawable.ic_badge_fill else hoverMask
                    // With withSeparator false the suffix after the title is an empty string;
                    // otherwise it is built from " · " and the HeaderItem subtitle.
                    CompetitionRoundLabel(mask, onIndicatorClick.competitionLabel, OutlinedHelpers.concat(title, if (withSeparator) k2.m(" · ", subtitle) else ""), iconRes, p1, 0)
                    p1.n()
                } else {
                    p1.q(1794658221)
                    p1.q(473534524)
                    // Only color, size, weight and style are copied into each SpanStyle, so
                    // properties such as font family and letter spacing are not carried over.
                    val titleTextStyle: TextStyle = UefaTheme.getTypography(p1).l_130_SystemBold
                    val titleColor = UefaTheme.getColors(p1).neutral.text01
                    val titleFontSize = titleTextStyle.fontSize
                    val titleFontWeight = titleTextStyle.fontWeight
                    val titleFontStyle = titleTextStyle.fontStyle
                    val titleSpanStyle = SpanStyle(titleColor, titleFontSize, titleFontWeight, titleFontStyle)
                    p1.n()
                    p1.q(473546040)
                    val subtitleTextStyle: TextStyle = UefaTheme.getTypography(p1).m_130_SystemSemi
                    val subtitleColor = UefaTheme.getColors(p1).neutral.text02
                    val subtitleFontSize = subtitleTextStyle.fontSize
                    val subtitleFontWeight = subtitleTextStyle.fontWeight
                    val subtitleFontStyle = subtitleTextStyle.fontStyle
                    val subtitleSpanStyle = SpanStyle(subtitleColor, subtitleFontSize, subtitleFontWeight, subtitleFontStyle)
                    p1.n()
                    var subtitleSemantics: Any? = app.richmedia.animation.G()
                    if (subtitleSemantics == empty) {
                        subtitleSemantics = MenuCallbackDispatcher(2)
                        app.richmedia.animation.B(subtitleSemantics)
                    }
                    // The subtitle semantics, MenuCallbackDispatcher(2), is cached the same way,
                    // and the text gets the theme's spacing.m padding.
                    val paddingModifier = PaddingKt.f(SemanticsModifierKt.b(labelTextModifier, false, subtitleSemantics as (SemanticsPropertyReceiver) -> Unit), UefaTheme.getSizes(p1).spacing.m)
                    val titlePair = Pair(title, titleSpanStyle)
                    // only the first dash is replaced by a middle dot
                    val dashIndex = subtitle.indexOf("-")
                    // For example "Group A - Matchday 2" becomes "Group A · Matchday 2";
                    // substring(1 + dashIndex) skips just the dash, and a subtitle without a dash
                    // stays unchanged.
                    if (dashIndex != -1) {
                        subtitle = subtitle.substring(0, dashIndex) + "·" + subtitle.substring(1 + dashIndex)
                    }
                    // The bold title segment comes first, followed by the semi-bold separator and
                    // rewritten subtitle.
                    MatchesHeaderText(paddingModifier, arrayOf(titlePair, Pair(k2.m(" · ", subtitle), subtitleSpanStyle)), p1, 0)
                    p1.n()
                }
                p1.h()
            } else {
                p1.l()
            }
        }

        // p1 and p2 are forwarded unchanged, with changedFlags carrying leagueId.
        2 -> recomposeLeagues(firstArg as List<CharSequence>, withTopPadding, withSeparator, secondArg as FriendsPredictionsViewModel, thirdArg as (String) -> Unit, fourthArg as String, fifthArg as (String) -> Unit, changedFlags, p1, p2)

        else -> {
            // singleLine and maxLines arrive through withTopPadding and withSeparator, and
            // imeAction through changedFlags with its lowest bit set.
            val value = firstArg as TextFieldValue
            val onShowCounterChange = fifthArg as () -> Unit
            val onIndicatorUpdate = secondArg as () -> Unit
            val onValueChange: (TextFieldValue) -> Unit = thirdArg as (TextFieldValue) -> Unit
            val focusRequester = fourthArg as FocusRequester
            val composer = p1
            val creationCompositionLocalStack = androidx.compose.runtime.RecomposeScopeImplKt.a(changedFlags or 1)
            InputField(value, onShowCounterChange, onIndicatorUpdate, onValueChange, focusRequester, withTopPadding, withSeparator, composer, creationCompositionLocalStack)
        }
    }

}
