/*
 * Builds the collapsing-toolbar header of the team detail screen. A modifier is derived from the
 * toolbar scope, and a Box layout node is created or reused with its measure policy, locals, key
 * hash and modifier set. HeaderMediaContentSection is then emitted inside that node. The state
 * model supplies the media content, details flag and header items, while the scaffold and expanded
 * states are passed straight through.
 */
package com.bradara.feature.teamdetail.presentation

import androidx.compose.animation.OutlinedHelpers
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

import com.bradara.feature.header.detail.HeaderMediaContentSection
import com.bradara.feature.match.presentation.matches.ComposeScreenLambda
import com.bradara.feature.teamdetail.presentation.model.TeamDetailStateModel

import me.onebone.toolbar.CollapsingToolbarScaffoldState
import me.onebone.toolbar.CollapsingToolbarScope

/**
 * Used as a three-argument function taking the toolbar scope, the composer and the change flags;
 * the three constructor values are only read, never reassigned.
 */
internal class TeamDetailHeaderContent(
    private val stateModel: TeamDetailStateModel,
    private val scaffoldState: CollapsingToolbarScaffoldState,
    private val expandedState: MutableState<Boolean>
) : Function3<CollapsingToolbarScope, Composer, Int, Unit> {

    override fun invoke(
        collapsingToolbarScope: CollapsingToolbarScope,
        composer: Composer,
        changed: Int
    ) {
        val alignment = Alignment.Companion.h
        val modifier = CollapsingToolbarScope.d(
            collapsingToolbarScope,
            Modifier,
            alignment,
            alignment,
            null,
            12
        )
        // Emits the Box layout node that hosts the header
        val measurePolicy = BoxKt.d(Alignment.Companion.a, false)
        val compositeKeyHash = composer.d().hashCode()
        val localMap = composer.f()
        val materializedModifier = ComposedModifierKt.d(composer, modifier)
        val factory = ComposeUiNode.Companion.b
        // The rest of the method runs only when x() returns a value; otherwise b() is called and a
        // NullPointerException ends the call.
        if (composer.x() == null) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.k()
        // v() decides between building a new node from the ComposeUiNode factory and taking the
        // g() path.
        if (composer.v()) {
            composer.K(factory)
        } else {
            composer.g()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.Companion.f)
        Updater.b(composer, localMap, ComposeUiNode.Companion.e)
        val setCompositeKeyHash = ComposeUiNode.Companion.g
        // The key hash is written only when v() is true or when G() returns a value different from
        // the hash computed above, so an unchanged hash is not reapplied.
        if (composer.v() || composer.G() != compositeKeyHash) {
            OutlinedHelpers.rememberAndApply(setCompositeKeyHash, compositeKeyHash, composer, compositeKeyHash)
        }
        Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)
        val headerUiModel = stateModel.headerUiModel
        // The third argument wraps a ComposeScreenLambda built from 23, the state model and the
        // scaffold state; all header data fields come from the single headerUiModel read just
        // above.
        HeaderMediaContentSection(
            scaffoldState,
            headerUiModel.mediaContent,
            ComposableLambdaKt.c(
                1797720599,
                composer,
                ComposeScreenLambda(
                    23,
                    stateModel,
                    scaffoldState
                )
            ),
            headerUiModel.showDetails,
            headerUiModel.headerItems,
            expandedState,
            null,
            composer,
            196992,
            64
        )
        composer.h()
    }
}
