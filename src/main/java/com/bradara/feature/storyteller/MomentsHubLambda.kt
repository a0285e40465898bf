/*
 * Acts as a two-argument composable body whose branch is fixed by the constructor used: the
 * two-argument constructor sets kind 0 and the three-argument one sets kind 1. Kind 0 emits a
 * column holding MomentsHubHeader and a Storyteller clips grid, both fed from the view model, and
 * passes onAction to the header. Kind 1 calls StorytellerMomentsHubScreen again with the same view
 * model and callback. Both branches cast the first argument to Composer, and kind 0 also casts the
 * second to an Int of flags, so other types fail at the cast.
 */
package com.bradara.feature.storyteller

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGridKt
import com.bradara.feature.common.datamodels.competition.CompetitionType
import com.bradara.feature.core.panenka.compose.UefaTheme

class MomentsHubLambda : Function2<Any?, Any?, Any> {
    /**
     * Only 0 or 1, set once by the constructors and read by invoke to choose a branch.
     */
    private val kind: Int
    private val viewModel: StorytellerMomentsHubViewModel
    private val onAction: () -> Unit

    constructor(viewModel: StorytellerMomentsHubViewModel, onAction: () -> Unit) {
        kind = 0
        this.viewModel = viewModel
        this.onAction = onAction
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val flags = p2 as Int

                if (composer.A(flags and 0x1, (flags and 0x3) != 2)) {
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val compositeKeyHash = composer.d().hashCode()
                    val localMap = composer.f()
                    val materializedModifier = ComposedModifierKt.d(composer, Modifier.Companion.a)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // When composer.x() returns null, ComposablesKt.b() is called and a
                    // NullPointerException is thrown, so no node is created.
                    if (composer.x() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.k()
                    if (composer.v()) {
                        composer.K(nodeFactory)
                    } else {
                        composer.g()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.e)
                    val setCompositeKeyHash = ComposeUiNode.Companion.g
                    // rememberAndApply runs when composer.v() is true or when the value from
                    // composer.G differs from compositeKeyHash, the hash code of composer.d().
                    if (composer.v() || composer.G() != compositeKeyHash) {
                        OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
                    val titleRes = viewModel.uiResourceValue
                    // isClub is true only when the selected competition's type is CLUB; any other
                    // type passes false to the header.
                    val isClub = viewModel.competitionSwitcher.getSelectedCompetition().type == CompetitionType.CLUB
                    MomentsHubHeader(
                        titleRes,
                        0,
                        composer,
                        null,
                        onAction,
                        isClub
                    )
                    // Both spacings are read from UefaTheme sizes through the composer on every
                    // pass, so they follow the current theme.
                    val gridModifier = PaddingKt.j(
                        PaddingKt.h(SizeKt.c, UefaTheme.getSizes(composer).spacing.m, 0f, 2),
                        0f,
                        UefaTheme.getSizes(composer).spacing.xs,
                        0f,
                        0f,
                        13
                    )
                    val clipsModel = viewModel.clipsModel
                    var delegate = composer.G()
                    // The delegate is created only when composer.G returns Composer.Companion.a
                    // and is then stored with composer.B; later passes reuse the stored object. It
                    // is built with the default onLoadCompleted, which ignores load results.
                    if (delegate == Composer.Companion.a) {
                        delegate = UefaStorytellerListViewDelegate()
                        composer.B(delegate)
                    }
                    StorytellerClipsGridKt.a(
                        gridModifier,
                        null,
                        clipsModel,
                        true,
                        delegate as UefaStorytellerListViewDelegate,
                        null,
                        false,
                        false,
                        composer,
                        0xc00,
                        0xe2
                    )
                    composer.h()
                } else {
                    composer.l()
                }
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                StorytellerMomentsHubScreen(
                    viewModel,
                    onAction,
                    composer,
                    RecomposeScopeImplKt.a(0x9)
                )
                return Unit
            }
        }
    }

    // The extra argument selects the restart variant
    constructor(viewModel: StorytellerMomentsHubViewModel, onAction: () -> Unit, @Suppress("UNUSED_PARAMETER") restartVariant: Int) {
        // The value of restartVariant is ignored; only the three-argument form selects kind 1.
        kind = 1
        this.viewModel = viewModel
        this.onAction = onAction
    }
}
