/*
 * Draws the draw-detail screen in one of two modes chosen by kind. Kind 0 calls DrawDetailScreen
 * with the fragment's view model value, activity result launcher, notification permission state
 * and orientation, plus three slot lambdas over the same state and fragment: a video header, a
 * kind-1 instance of this class and a league dashboard lambda. Kind 1 takes the draw model from a
 * Success state and remembers selritia arguments derived from its first round. It then gets a
 * SelritiaScreenViewModel from the current ViewModelStoreOwner, using extras combined from the
 * owner's defaults and a callback over those arguments, and draws SelritiaScreen.
 */
package com.bradara.ucl.ui.draw

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.draw.DrawDetailScreen
import com.bradara.feature.draw.DrawDetailViewState
import com.bradara.feature.eidos.selritia.DrawSelritiaScreenArgs
import com.bradara.feature.eidos.selritia.SelritiaScreen
import com.bradara.feature.eidos.selritia.SelritiaScreenViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.LeagueDashboardLambda
import dagger.hilt.android.lifecycle.HiltViewModelExtensions
import kotlin.jvm.functions.Function2

/**
 * Only the public constructors set kind, so it is 0 or 1. invoke treats 0 as the full screen and
 * any other value as the selritia body.
 */
class DrawDetailBodyLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val state: UIState<*>,
    @JvmField val fragment: DrawDetailComposeFragment,
) : Function2<Composer, Int, Unit> {
    /**
     * Argument order picks the kind: (state, fragment) gives 1, the selritia body, and (fragment,
     * state) gives 0, the full screen.
     */
    constructor(state: UIState<*>, fragment: DrawDetailComposeFragment) : this(1, state, fragment)
    constructor(fragment: DrawDetailComposeFragment, state: UIState<*>) : this(0, state, fragment)

    override fun invoke(p1: Composer, p2: Int) {
        when (this.kind) {
            0 -> {
                // A receives bit 0 of p2 and whether the low two bits of p2 differ from 2. For p2
                // = 2 these are 0 and false, and for p2 = 3 they are 1 and true. When A returns
                // false, nothing is drawn and the group is skipped.
                if (app.richmedia.animation.A(p2 and 1, (p2 and 3) != 2)) {
                    // The body slot gets a kind-1 instance over the same state and fragment, so
                    // the selritia is drawn inside DrawDetailScreen.
                    DrawDetailScreen(
                        ComposableLambdaKt.c(1334182369, p1, DrawVideoHeaderLambda(this.fragment)),
                        this.fragment.drawDetailViewModel.value,
                        this.fragment.activityResultLauncher,
                        this.fragment._notificationPermissionState,
                        ComposableLambdaKt.c(1874171542, p1, DrawDetailBodyLambda(this.state, this.fragment)),
                        ComposableLambdaKt.c(-1428345819, p1, LeagueDashboardLambda(20, this.state, this.fragment)),
                        this.fragment.orientation.value,
                        p1,
                        221254
                    )
                } else {
                    p1.skipToGroupEnd()
                }
            }
            else -> {
                if (app.richmedia.animation.A(p2 and 1, (p2 and 3) != 2)) {
                    // A state that is not UIState.Success, or a Success with null data, gives a
                    // null model and nothing is drawn. Success data of any type other than
                    // DrawDetailViewState makes the cast throw ClassCastException.
                    val data = (this.state as? UIState.Success<*>)?.data as DrawDetailViewState?
                    val drawApiModel = data?.drawApiModel
                    if (drawApiModel == null) {
                        p1.q(-1130323686)
                    } else {
                        p1.q(-1130323685)
                        // The selritia arguments are built once and kept across recompositions
                        var remembered = p1.rememberedValue()
                        // The slot is filled only while it is Empty, so once the args are stored,
                        // a later state carrying a different drawApiModel does not change them.
                        if (remembered === Composer.Empty) {
                            val string = this.fragment.resources.getString(R.string.selritia_draw_summary)
                            val rounds = drawApiModel.rounds
                            // An empty or null rounds list makes firstOrNull null, so id is null
                            // and the null-args path below is taken.
                            val firstOrNull = rounds?.firstOrNull()
                            val id = firstOrNull?.id
                            // The name prefers the group type of the first group in the first
                            // round's result. If any link in that chain is null it falls back to
                            // the first round's round type, and it is null when both are missing.
                            val tempName = rounds?.firstOrNull()?.result?.groups
                                ?.firstOrNull()?.groupDetails?.groupType?.name
                                ?: rounds?.firstOrNull()?.roundDetails?.roundType?.name
                            // Without a first-round id the args stay null. That null is remembered
                            // too, so no selritia appears and the args are not rebuilt on
                            // recomposition.
                            remembered = if (id != null) {
                                // Status.valueOf throws IllegalArgumentException when the draw
                                // status name has no matching DrawSelritiaScreenArgs.Status entry.
                                DrawSelritiaScreenArgs(
                                    drawApiModel.competitionId,
                                    id,
                                    drawApiModel.drawDate,
                                    DrawSelritiaScreenArgs.Status.valueOf(drawApiModel.statusInfo.status.name),
                                    string,
                                    drawApiModel.drawId,
                                    drawApiModel.drawName,
                                    tempName
                                )
                            } else null
                            p1.updateRememberedValue(remembered)
                        }
                        val selritiaScreenArgs = remembered as DrawSelritiaScreenArgs?
                        if (selritiaScreenArgs == null) {
                            p1.q(1640478796)
                        } else {
                            p1.q(1640478797)
                            val argsChanged = p1.changedInstance(selritiaScreenArgs)
                            var selritiaScreenArgs2 = p1.rememberedValue()
                            // SelritiaScreenArgsLambda is rebuilt only when a different args
                            // instance arrives. Because the args are remembered once, it is
                            // normally created on the first composition only.
                            if (argsChanged || selritiaScreenArgs2 === Composer.Empty) {
                                selritiaScreenArgs2 = SelritiaScreenArgsLambda(selritiaScreenArgs)
                                p1.updateRememberedValue(selritiaScreenArgs2)
                            }
                            val factoryCallback = selritiaScreenArgs2 as Function1<*, *>
                            val owner = LocalViewModelStoreOwner.a(p1)
                            // A null owner, or one that is not a
                            // HasDefaultViewModelProviderFactory, falls back to
                            // CreationExtras.Empty.
                            val defaultViewModelCreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                            val callbackChanged = p1.changed(factoryCallback)
                            var extrasCallback = p1.rememberedValue()
                            // The extras lambda wraps the factory callback. It is replaced only
                            // when changed reports a different callback or the slot is still
                            // Empty.
                            if (callbackChanged || extrasCallback === Composer.Empty) {
                                extrasCallback = SelritiaExtrasLambda(factoryCallback)
                                p1.updateRememberedValue(extrasCallback)
                            }
                            val extras = HiltViewModelExtensions.a(defaultViewModelCreationExtras, extrasCallback as Function1<*, *>)
                            val current = LocalViewModelStoreOwner.a(p1)
                            // The owner is read again here. Without one, composition fails with
                            // IllegalStateException instead of drawing the selritia.
                            if (current != null) {
                                val viewModel = ViewModelKt.a(
                                    current,
                                    SelritiaScreenViewModel::class,
                                    null,
                                    null,
                                    extras
                                ) as SelritiaScreenViewModel?
                                val string2 = this.fragment.resources.getString(R.string.core_lib_matchdetail_new_events)
                                // The view model is passed along with the new-events string from
                                // the fragment's resources.
                                SelritiaScreen(viewModel, null, string2, null, p1, 8, 10)
                            } else throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                        }
                        p1.n()
                    }
                    p1.n()
                } else {
                    p1.skipToGroupEnd()
                }
            }
        }
    }
}
