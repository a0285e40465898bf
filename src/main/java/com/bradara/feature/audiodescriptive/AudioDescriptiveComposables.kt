/*
 * Routes one two-argument composable call to one of many screens and components, chosen by an
 * integer fixed at construction. A CaseDispatchLambda holds that selector and two captured values.
 * When Compose calls invoke with a Composer and change flags, the matching branch casts the
 * captured values to the types it expects. It then either forwards them to a composable function
 * or builds a small layout inline. Inline branches emit layout nodes directly, keep callback
 * objects in the composer's remembered slots, and wrap content that depends on a condition in
 * replace groups so the slot layout stays aligned across recompositions.
 */
package com.bradara.feature.audiodescriptive

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.CapturedValueLambda
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.IconKt
import androidx.compose.material.k2
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.navigation.NavController
import coil.compose.SingletonAsyncImagePainterKt
import com.bradara.android.core.component.ui.compose.ModifierExtKt
import com.bradara.android.core.component.ui.compose.competition.CompetitionLabelKt
import com.bradara.android.core.component.ui.compose.drawable.PainterKt
import com.bradara.android.core.component.ui.compose.misc.ShareIconKt
import com.bradara.android.core.component.ui.compose.sponsored.SponsorLogoKt
import com.bradara.android.core.component.ui.compose.sponsored.VideoStreamCardKt
import com.bradara.feature.audiodescriptive.models.AudioDescriptiveScreenStateModel
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveContentComponentKt
import com.bradara.feature.audiodescriptive.ui.components.AudioDescriptiveMatchRowComponentKt
import com.bradara.feature.audiodescriptive.ui.models.LiveAudioDescriptiveGroupUiModel
import com.bradara.feature.audiodescriptive.ui.models.UpcomingAudioDescriptiveMatchRowData
import com.bradara.feature.coefficients.components.model.CoefficientsListItemDataModel
import com.bradara.feature.coefficients.components.model.CoefficientsUiDataModel
import com.bradara.feature.coefficients.presentation.CoefficientsScreenKt
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreenKt
import com.bradara.feature.coefficients.presentation.selector.CoefficientsAssociationSelectorScreenModel
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.base.LoadingPageKt
import com.bradara.feature.common.components.emotivegoalcelebration.EmotiveGoalCelebrationComponentKt
import com.bradara.feature.common.components.emotivegoalcelebration.models.EmotiveGoalNotificationData
import com.bradara.feature.common.components.paneka.error.PkAppErrorData
import com.bradara.feature.common.components.paneka.error.PkAppErrorKt
import com.bradara.feature.common.components.snackbar.SnackbarComponentKt
import com.bradara.feature.common.components.snackbar.SnackbarData
import com.bradara.feature.core.ads.components.AdsComponentCallback
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.ArticleDetailParams
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.ui.DrawCardComponentKt
import com.bradara.feature.draw.ui.DrawCardData
import com.bradara.feature.eidos.article.ArticleDetailScreenKt
import com.bradara.feature.eidos.ui.components.card.ArticleCardUiModel
import com.bradara.feature.eidos.ui.components.card.CardCallbackLambda
import com.bradara.feature.eidos.ui.components.components.TwoPlayerComparisonComponentKt
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventComponentKt
import com.bradara.feature.eidos.ui.components.selritia.infoevent.InfoEventData
import com.bradara.feature.eidos.ui.components.photogallery.GalleryCardComponentKt
import com.bradara.feature.eidos.ui.components.photogallery.GallerySponsorComponentKt
import com.bradara.feature.eidos.ui.components.photogallery.UiGallerySponsorData
import com.bradara.feature.eidos.ui.components.upcomingmatches.UpcomingMatchesCardComponentKt
import com.bradara.feature.eidos.ui.data.AccordionItem
import com.bradara.feature.eventcompanion.EventCompanionScreenStateModel
import com.bradara.feature.eventcompanion.ILocationPrimingViewModel
import com.bradara.feature.eventcompanion.subscreens.ECOLocationPermissionScreenKt
import com.bradara.feature.eventcompanion.subscreens.ECOLoginScreenContentKt
import com.bradara.feature.eventcompanion.subscreens.ECONoTicketsScreenKt
import com.bradara.feature.eventcompanion.subscreens.ECOSubScreen
import com.bradara.feature.eventcompanion.ui.components.settings.EcSettingsHostCityComponentKt
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSingleCity
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState
import com.bradara.feature.homefeed.ui.models.VideoStreamCardUiModel
import com.bradara.feature.hospitality.presentation.screen.registration.HospitalityRegistrationViewModel
import com.bradara.feature.hospitality.presentation.screen.registration.push.HospitalityNotificationPermissionScreenKt
import com.bradara.feature.inthezone.presentation.IInTheZoneScreenViewModel
import com.bradara.feature.inthezone.presentation.InTheZoneScreenKt
import com.bradara.feature.lineups.components.TacticalLineupComponentKt
import com.bradara.feature.permissions.compose.LocationPermissionModel
import com.bradara.feature.permissions.viewModel.ILocationPermissionViewModel

/**
 * Several composable lambdas merged into one class; [selector] picks the body that [invoke] runs
 * with the two captured values [first] and [second].
 */
@Suppress("UNCHECKED_CAST")
class CaseDispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Chooses the branch that invoke runs. Values 0 through 28 each have their own branch, and
     * every other value, negative ones included, reaches the tactical lineup branch at the end.
     */
    @JvmField
    val selector: Int

    /**
     * First captured value. Its expected type depends on selector: the screen State for 0 and 24,
     * a Modifier for many of the component branches, and a view model, model or theme for the
     * others. second usually holds the data object or callback that goes with it.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(selector: Int, first: Any?, second: Any?) {
        // Stores all three values as given. Nothing ties selector to the types of first and
        // second, so a mismatch only shows up when invoke casts them.
        this.selector = selector
        this.first = first
        this.second = second
    }

    /**
     * Builds the sync-icon branch by fixing selector at 24. The state goes into first and the
     * success value into second, the reverse of the parameter order, and case 24 reads them back
     * in that same crossed order.
     */
    constructor(success: UIState.Success<*>, state: State<*>) {
        selector = 24
        second = success
        first = state
    }

    /**
     * Takes the selector as the fourth argument and stores first and second exactly as passed.
     */
    constructor(first: Any?, second: Any?, unused: Int, selector: Int) {
        this.selector = selector
        this.first = first
        this.second = second
    }

    /**
     * Compose calls this with the Composer as p1 and the change-flags Int as p2, and it always
     * returns Unit when it returns. Branches that only forward to another composable ignore p2 and
     * pass a fixed value through RecomposeScopeImplKt.updateChangedFlags instead.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Composer.Empty is the marker rememberedValue returns for a slot that has not been
        // written yet. The remember blocks below compare against it by identity, so a callback is
        // built on first composition or when its key changed, and read back from the slot
        // otherwise.
        val empty = Composer.Empty
        val start = Alignment.Start
        val emptyModifier: Modifier = Modifier
        val first = this.first
        val second = this.second
        when (selector) {
            0 -> {
                val state = first as State<*>
                val model = second as AudioDescriptiveViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // The body runs only when composer.A returns true for the low bit of changed and
                // for whether its two low bits differ from 2; otherwise the group is skipped. For
                // example, changed = 2 gives (2 and 3) = 2, so the second argument is false, while
                // changed = 0 or 3 gives true.
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The column background is the theme's elevation background color drawn with a
                    // rectangle shape.
                    val modifier = BackgroundKt.background(
                        emptyModifier,
                        UefaTheme.colors(composer).elevation.background,
                        RectangleShapeKt.getRectangleShape(),
                    )
                    // These steps emit one column layout node with top arrangement and start
                    // alignment. Its single child is the loading, error or content composable
                    // chosen below, and the endNode after them closes it.
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                    // The composite key hash of this position is written onto the node further
                    // down, but only when it differs from the copy remembered in the slot.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    // Creating or reusing a node needs an applier. Without one, invalidApplier is
                    // called and a NullPointerException is thrown, so nothing below runs.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // On first insertion a new layout node is created from the constructor. On
                    // recomposition the existing node is reused, and the Updater.set calls then
                    // write only values that differ from the stored ones.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy and the resolved composition locals are written to the
                    // node before any of its children are composed.
                    Updater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is applied when inserting or when the remembered hash differs, so
                    // an unchanged position writes nothing here.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, hashCode, composer, hashCode)
                    }
                    Updater.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    // The current value of the screen State decides which single child the column
                    // shows. The cast admits null, and null reaches the throw below because it is
                    // neither Loading, Error nor Success.
                    val value = state.value as UIState<*>?
                    if (value is UIState.Loading) {
                        // Each child sits in its own replace group with a distinct key. Switching
                        // between loading, error and content therefore replaces the previous
                        // child's slots instead of reading them as the new child's.
                        composer.startReplaceGroup(204322506)
                        LoadingPageKt.LoadingPage(composer, 0)
                        composer.endReplaceGroup()
                    } else if (value is UIState.Error) {
                        composer.startReplaceGroup(204324598)
                        // The error text is the localized something_went_wrong_error_message
                        // string, read from the Context of this composition. The other
                        // PkAppErrorData arguments are null, null and 14.
                        PkAppErrorKt.PkAppError(
                            SizeKt.c,
                            PkAppErrorData(
                                ComposeStringBuilder(
                                    (composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context)
                                        .getString(com.bradara.euro2016.R.string.something_went_wrong_error_message),
                                ),
                                null,
                                null,
                                14,
                            ),
                            composer,
                            70,
                            0,
                        )
                        composer.endReplaceGroup()
                    } else {
                        // Any other UIState subtype, or a null value, reaches this throw. The
                        // thrown value is whatever k2.v returns for the composer and this group
                        // key.
                        if (value !is UIState.Success<*>) {
                            throw k2.v(composer, 204321116)
                        }
                        composer.startReplaceGroup(2039433640)
                        // The success payload must be an AudioDescriptiveScreenStateModel. Its
                        // live groups, upcoming matches, selected index and copies go unchanged to
                        // the content composable, and collapsed is true only for the COLLAPSED
                        // state.
                        val screenState = value.data as AudioDescriptiveScreenStateModel
                        val liveGroups = screenState.liveGroups
                        val upcomingMatches = screenState.upcomingMatches
                        val selectedIndex = screenState.selectedIndex
                        val copies = screenState.copies
                        val collapsed = screenState.state == AudioDescriptiveScreenStateModel.State.COLLAPSED
                        // The selection callback is built from the model and 22. It is rebuilt
                        // only when the view model instance changes or the slot is still empty, so
                        // AudioDescriptiveContent gets the same callback object across
                        // recompositions that keep the same model.
                        val modelChanged = composer.changedInstance(model)
                        var onSelect = composer.rememberedValue()
                        if (modelChanged || onSelect === empty) {
                            onSelect = CapturedValueLambda(model, 22)
                            composer.updateRememberedValue(onSelect)
                        }
                        AudioDescriptiveContentComponentKt.AudioDescriptiveContent(
                            liveGroups,
                            upcomingMatches,
                            selectedIndex,
                            onSelect as Function1<Any?, Unit>,
                            copies,
                            collapsed,
                            composer,
                            0,
                        )
                        composer.endReplaceGroup()
                    }
                    // Closes the column node opened before the state check; it must come after
                    // whichever child was emitted.
                    composer.endNode()
                } else {
                    // Reached when composer.A returns false. The column and its child stay as they
                    // were last composed.
                    composer.skipToGroupEnd()
                }
            }
            // Branches 1 and 2 pass a Modifier and a row or playing-state model straight to their
            // composables. They do not use p2, and their flags come from updateChangedFlags(1).
            1 -> AudioDescriptiveMatchRowComponentKt.UpcomingAudioDescriptiveMatchRow(
                first as Modifier,
                second as UpcomingAudioDescriptiveMatchRowData,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            2 -> AudioDescriptiveMatchRowComponentKt.PlayingStateIndicator(
                first as Modifier,
                second as LiveAudioDescriptiveGroupUiModel.PlayingState,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            // Case 3 shows expanded coefficient content only when the model yields expanded data,
            // using onClick as its callback.
            3 -> {
                val model = first as CoefficientsListItemDataModel
                val onClick = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // first must actually be a CoefficientsUiDataModel even though it is stored as
                    // a list item model. When expandedData returns null nothing is drawn, but a
                    // replace group is still opened, so both outcomes leave one group at this
                    // position.
                    val data = (model as CoefficientsUiDataModel).expandedData()
                    if (data == null) {
                        composer.startReplaceGroup(-484261519)
                    } else {
                        composer.startReplaceGroup(-484261518)
                        CoefficientsScreenKt.CoefficientsExpandedContent(data, onClick, composer, 0)
                    }
                    // Closes whichever of the two groups was opened above; both keys end here.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Case 4 draws the same expanded content as case 3, but from ready ExpandedData, so
            // there is no null check and no group.
            4 -> CoefficientsScreenKt.CoefficientsExpandedContent(
                first as CoefficientsUiDataModel.ExpandedData,
                second as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            // Cases 5 to 9 hand a model, modifier or params together with a callback or data
            // object straight to one composable each. Each callee gets its own fixed value through
            // updateChangedFlags.
            5 -> CoefficientsAssociationSelectorScreenKt.CoefficientsAssociationSelectorScreen(
                first as CoefficientsAssociationSelectorScreenModel,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            6 -> EmotiveGoalCelebrationComponentKt.EmotiveGoalCelebrationComponent(
                first as EmotiveGoalNotificationData,
                second as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(9),
            )
            7 -> SnackbarComponentKt.SnackbarComponent(
                first as Modifier,
                second as SnackbarData,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            8 -> DrawCardComponentKt.DrawCardComponent(
                first as Modifier,
                second as DrawCardData,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(7),
            )
            9 -> ArticleDetailScreenKt.ArticleDetailScreen(
                first as ArticleDetailParams,
                second as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(9),
            )
            // Case 10 renders every article of an accordion item through the captured content
            // lambda, which receives 48 as its flags.
            10 -> {
                val item = first as AccordionItem
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // Each call passes the article, true, and whether this is the last article.
                    // For three items the last flag is false, false, true, since lastIndex is 2.
                    // An empty list emits nothing.
                    item.items.forEachIndexed { index, article ->
                        content.invoke(article, true, item.items.lastIndex == index, composer, 48)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Case 11 draws an article card. The image comes first, then a column holding the
            // competition label, a flexible spacer, the sponsor logo, and a row with the title and
            // the share icon.
            11 -> {
                val model = first as ArticleCardUiModel
                val onShare = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    // The image is emitted before the column node opens, so it is a sibling of the
                    // column inside whatever layout invokes this lambda, not part of it.
                    val imageModifier = ModifierExtKt.cardImage(emptyModifier)
                    val imageUrl = model.imageUrl
                    val sponsorLogo = model.sponsorLogo
                    val competitionLabel = model.competitionLabel
                    var painter: Painter?
                    if (imageUrl == null) {
                        composer.startReplaceGroup(-804816650)
                        composer.endReplaceGroup()
                        painter = null
                    } else {
                        composer.startReplaceGroup(-804816649)
                        painter = SingletonAsyncImagePainterKt.rememberAsyncImagePainter(model.imageUrl, composer, 0)
                        composer.endReplaceGroup()
                    }
                    if (painter == null) {
                        composer.startReplaceGroup(-1688527337)
                        painter = PainterResources_androidKt.painterResource(model.placeholderRes, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1688530530)
                        composer.endReplaceGroup()
                    }
                    // Crop scaling is used, and there is no content description.
                    ImageKt.Image(painter, null, imageModifier, null, ContentScale.Crop, 0.0f, null, composer, 24624, 104)
                    // The column is built on SizeKt.c with the theme's small spacing as padding.
                    // It stays open until the second of the two final endNode calls, so everything
                    // after it is nested inside.
                    val columnModifier = PaddingKt.padding(SizeKt.c, UefaTheme.dimensions(composer).spacing.s)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val materializedColumnModifier = ComposedModifierKt.materializeModifier(composer, columnModifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    // These are the same node steps as in case 0, applied to the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set(composer, columnLocalMap, setLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, columnHash, composer, columnHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set(composer, materializedColumnModifier, setModifier)
                    // The outer group opened here is closed by the endReplaceGroup after the label
                    // block, whichever key was used. The label appears only when one exists and
                    // its shouldDisplayCompetitionLabel is true. The inner group, under either
                    // key, closes inside the else block.
                    if (competitionLabel == null) {
                        composer.startReplaceGroup(884218465)
                    } else {
                        composer.startReplaceGroup(884218466)
                        if (competitionLabel.shouldDisplayCompetitionLabel) {
                            composer.startReplaceGroup(-1255881593)
                            val competitionLogo = competitionLabel.competitionLogo
                            CompetitionLabelKt.CompetitionLabel(null, competitionLabel.competitionName, competitionLogo, 0, composer, 4)
                        } else {
                            composer.startReplaceGroup(-1260454558)
                        }
                        composer.endReplaceGroup()
                    }
                    composer.endReplaceGroup()
                    // The weight is applied through the column scope with fill set to true. It
                    // lets the spacer take the column's leftover height, which pushes the sponsor
                    // logo and the title row toward the bottom.
                    SpacerKt.Spacer(composer, with(ColumnScopeInstance) { emptyModifier.weight(1.0f, true) })
                    // The sponsor logo appears only when the model carries one. It is padded with
                    // the theme's small and extra-small spacing.
                    if (sponsorLogo == null) {
                        composer.startReplaceGroup(884594247)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(884594248)
                        SponsorLogoKt.SponsorLogo(
                            PaddingKt.padding(
                                emptyModifier,
                                UefaTheme.dimensions(composer).spacing.s,
                                UefaTheme.dimensions(composer).spacing.xs,
                            ),
                            sponsorLogo,
                            null,
                            composer,
                            0,
                            4,
                        )
                        composer.endReplaceGroup()
                    }
                    // The theme's extra-small, small and large spacing are read as top, end and
                    // bottom and passed to PaddingKt.i along with small spacing for the row
                    // modifier.
                    val top = UefaTheme.dimensions(composer).spacing.xs
                    val end = UefaTheme.dimensions(composer).spacing.s
                    val bottom = UefaTheme.dimensions(composer).spacing.l
                    val rowModifier = PaddingKt.i(emptyModifier, UefaTheme.dimensions(composer).spacing.s, top, end, bottom)
                    // The row semantics callback has no key, so it is created once from
                    // AdsComponentCallback(10) and read back on later recompositions. The true
                    // argument to semantics makes the row merge its descendants' semantics.
                    var rowSemantics = composer.rememberedValue()
                    if (rowSemantics === empty) {
                        rowSemantics = AdsComponentCallback(10)
                        composer.updateRememberedValue(rowSemantics)
                    }
                    val semanticRowModifier = SemanticsModifierKt.semantics(rowModifier, true, rowSemantics as Function1<Any?, Unit>)
                    // Row children are spaced apart by the theme's medium spacing.
                    val rowPolicy = RowKt.rowMeasurePolicy(
                        Arrangement.spacedBy(UefaTheme.dimensions(composer).spacing.m, start),
                        Alignment.Companion.l,
                        composer,
                        48,
                    )
                    val rowHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val materializedRowModifier = ComposedModifierKt.materializeModifier(composer, semanticRowModifier)
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    // The row node reuses the node constructor and the setters taken for the
                    // column; it is emitted inside the still-open column.
                    Updater.set(composer, rowPolicy, setMeasurePolicy)
                    Updater.set(composer, rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, rowHash, composer, rowHash)
                    }
                    Updater.set(composer, materializedRowModifier, setModifier)
                    // With weight 1 and fill, the title takes whatever row width the share icon
                    // leaves.
                    val titleModifier = with(RowScopeInstance) { emptyModifier.weight(1.0f, true) }
                    // The title uses neutral text01 color and the m_130_SystemSemi typography. One
                    // argument depends on the sponsor: it is 3 when a sponsor logo is shown and 4
                    // otherwise.
                    TextKt.Text(
                        model.title,
                        titleModifier,
                        UefaTheme.colors(composer).neutral.text01,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        if (sponsorLogo != null) 3 else 4,
                        0,
                        null,
                        UefaTheme.typography(composer).m_130_SystemSemi,
                        composer,
                        0,
                        384,
                        110584,
                    )
                    // The share icon is shown only when the model has a share URL. As with the
                    // label, the group opened in either branch is closed after the block.
                    if (model.shareUrl == null) {
                        composer.startReplaceGroup(593707186)
                    } else {
                        composer.startReplaceGroup(593707187)
                        // The click callback wraps onShare and is rebuilt only when onShare
                        // changes or the slot is empty. The share semantics callback below has no
                        // key, so it is built once.
                        val shareChanged = composer.changed(onShare)
                        var onClick = composer.rememberedValue()
                        if (shareChanged || onClick === empty) {
                            onClick = CardCallbackLambda(0, onShare)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickModifier = ClickableKt.d(15, emptyModifier, null, onClick as () -> Unit, false)
                        var shareSemantics = composer.rememberedValue()
                        if (shareSemantics === empty) {
                            shareSemantics = AdsComponentCallback(11)
                            composer.updateRememberedValue(shareSemantics)
                        }
                        ShareIconKt.ShareIcon(
                            SemanticsModifierKt.semantics(clickModifier, true, shareSemantics as Function1<Any?, Unit>),
                            18,
                            composer,
                            48,
                        )
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the row and the second closes the column. Because
                    // the nodes nest, the order cannot be swapped.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 12 to 16 forward two values to one component each. Case 12 accepts null
            // floats, and each callee gets its own fixed flag value.
            12 -> TwoPlayerComparisonComponentKt.ComparisonBar(
                first as Float?,
                second as Float?,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            13 -> InfoEventComponentKt.InfoEventComponent(
                first as Modifier,
                second as InfoEventData,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            14 -> GalleryCardComponentKt.GalleryPageIndicator(
                first as Modifier,
                second as PagerState,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            15 -> GallerySponsorComponentKt.GallerySponsorComponent(
                first as Modifier,
                second as UiGallerySponsorData,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            16 -> UpcomingMatchesCardComponentKt.UpcomingMatchesCardHeader(
                first as Modifier,
                second as ComposeStringBuilder,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(65),
            )
            // Case 17 shows the event companion content inside AnimatedVisibility with a literal
            // true as its visible argument. The model and content lambda are passed on inside a
            // TwoValueComposableLambda built with 14, handed to ComposableLambdaKt.c under key
            // 1723519928.
            17 -> {
                val model = first as EventCompanionScreenStateModel
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    AnimatedVisibilityKt.AnimatedVisibility(
                        true,
                        null,
                        EnterExitTransitionKt.e(null, 3),
                        EnterExitTransitionKt.g(null, 3),
                        null,
                        ComposableLambdaKt.c(1723519928, composer, androidx.compose.material3.carousel.TwoValueComposableLambda(14, model, content)),
                        composer,
                        200070,
                        18,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 18 to 23 forward view models, permission models, sub-screen models or
            // translations, paired with another object or a callback, to the event companion
            // screens. None of them reads p2.
            18 -> ECOLocationPermissionScreenKt.LocationPermissionContent(
                first as LocationPermissionModel,
                second as ECOSubScreen.LocationPermissionScreen,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            19 -> ECOLocationPermissionScreenKt.LocationPrimingContent(
                first as ILocationPermissionViewModel,
                second as ILocationPrimingViewModel,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            20 -> ECOLocationPermissionScreenKt.ECOLocationPermissionScreen(
                first as ILocationPermissionViewModel,
                second as ECOSubScreen.LocationPermissionScreen,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            21 -> ECOLoginScreenContentKt.ECOLoginScreenContent(
                first as CoreUiResources,
                second as ECOSubScreen.LogInScreen.Translations,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            22 -> ECONoTicketsScreenKt.ECONoTicketsScreen(
                first as ECOSubScreen.NoTicketsScreen.Translations,
                second as () -> Unit,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            23 -> EcSettingsHostCityComponentKt.EcSettingsHostCityItem(
                first as EcSettingsSingleCity,
                second as Function1<Any?, Unit>,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            // Case 24 is created by the UIState.Success constructor. It draws the sync icon, whose
            // URL comes from the captured success value while its tint follows the live State.
            24 -> {
                // second is read as the success and first as the state, matching the crossed order
                // in which that constructor stores them.
                val success = second as UIState.Success<*>
                val state = first as State<*>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.l(emptyModifier, 24)
                    // iconUrl is read from the captured success, not from the State. A later state
                    // carrying another URL therefore does not change the painter while this lambda
                    // keeps the old success.
                    val painter = PainterKt.rememberUrlPainter(composer, (success.data as EcSettingsSyncUiState).iconUrl)
                    val value = state.value
                    // Full text01 is used only when the State currently holds a Success whose data
                    // is synced. Loading, error, null data or isSynced false all give text01
                    // passed through Color.b with 0.2f. For example, a Success with isSynced true
                    // gives the full color, and the same state with isSynced false gives the 0.2f
                    // variant.
                    val current = if (value is UIState.Success<*>) value else null
                    val syncState = current?.data as EcSettingsSyncUiState?
                    val tint = if (current != null && syncState != null && syncState.isSynced) {
                        composer.startReplaceGroup(431042718)
                        val color = UefaTheme.colors(composer).neutral.text01
                        composer.endReplaceGroup()
                        color
                    } else {
                        composer.startReplaceGroup(431046602)
                        val color = Color.b(UefaTheme.colors(composer).neutral.text01, 0.2f)
                        composer.endReplaceGroup()
                        color
                    }
                    IconKt.Icon(painter, null, modifier, tint, composer, 432, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Case 25 runs the content lambda with the article params only when they are non-null.
            // A null value still opens an empty replace group at the same position.
            25 -> {
                val params = first as ArticleDetailParams?
                val content = second as ComposableLambdaImpl
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    if (params == null) {
                        composer.startReplaceGroup(1276286585)
                    } else {
                        composer.startReplaceGroup(1276286586)
                        content.invoke(params, composer, 8)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Case 26 places a video stream card in a column node. The card's click callback wraps
            // onAction in a CardCallbackLambda with 25 and is rebuilt only when onAction changes
            // or the slot is empty.
            26 -> {
                val model = first as VideoStreamCardUiModel
                val onAction = second as () -> Unit
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.A(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.e(emptyModifier, 1.0f)
                    val policy = ColumnKt.columnMeasurePolicy(Arrangement.Top, start, composer, 0)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.materializeModifier(composer, modifier)
                    val nodeConstructor = ComposeUiNode.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        androidx.compose.animation.OutlinedHelpers.rememberAndApply(setCompositeKeyHash, hashCode, composer, hashCode)
                    }
                    Updater.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                    val aspectRatio = model.aspectRatio
                    val title = model.title
                    val competitionLabel = model.competitionLabel
                    val actionChanged = composer.changed(onAction)
                    var onClick = composer.rememberedValue()
                    if (actionChanged || onClick === empty) {
                        onClick = CardCallbackLambda(25, onAction)
                        composer.updateRememberedValue(onClick)
                    }
                    VideoStreamCardKt.VideoStreamCard(aspectRatio, title, competitionLabel, onClick as () -> Unit, composer, 0)
                    // Closes the column node opened before the card.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 27 and 28 forward a navigation controller with a registration view model, or a
            // theme with a view model, to their screens.
            27 -> HospitalityNotificationPermissionScreenKt.HospitalityNotificationPermissionScreen(
                first as NavController,
                second as HospitalityRegistrationViewModel,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
            28 -> InTheZoneScreenKt.InTheZoneScreen(
                first as Theme,
                second as IInTheZoneScreenViewModel,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(65),
            )
            else -> TacticalLineupComponentKt.TacticalLineupComponent(
                first as Modifier,
                second as List<*>,
                p1 as Composer,
                RecomposeScopeImplKt.updateChangedFlags(1),
            )
        }
        // Every branch that completes ends here with Unit. Case 0 throws instead when the State
        // holds no Loading, Error or Success value.
        return Unit
    }
}
