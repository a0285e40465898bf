/*
 * Bundles several unrelated callbacks into one (Any?) -> Any? class: the constructor stores three
 * untyped values, an Int and a selector, and invoke uses the selector to choose which branch reads
 * them and how the input is cast. Branch 0 configures a NavArgumentBuilder from a serializer
 * element, branches 1 and 2 register lazy list items, branch 3 configures a Balloon builder, and
 * the last two forward to product calls. A caller must pair each selector with arguments of the
 * matching types and order.
 */
package androidx.navigation.serialization

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.toArgb
import androidx.navigation.NavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

import com.bradara.android.core.component.ui.compose.club.OverviewSquadDataModel
import com.bradara.android.core.component.ui.compose.club.SquadItemContentLambda
import com.bradara.android.core.component.ui.compose.club.SquadItemsLambda
import com.bradara.feature.core.panenka.compose.UefaColors
import com.bradara.feature.core.panenka.compose.UefaSizes
import com.bradara.feature.match.ui.match.HeadersItemContentLambda
import com.bradara.feature.match.ui.match.HeadersItemsLambda
import com.bradara.feature.match.ui.match.center.DispatchingAction
import com.bradara.calmetra.bracket.core.model.PromoCard
import com.bradara.calmetra.bracket.core.screens.home.onProductSelected
import com.bradara.calmetra.bracket.core.ui.trackProductClick
import com.bradara.calmetra.bracket.core.util.Product
import com.bradara.calmetra.bracket.core.util.TrackingData

import kotlin.reflect.KType

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

class SwitchingFunction1(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val intArg: Int,
    @JvmField val thirdArg: Any?,
    @JvmField val selector: Int
) : ((Any?) -> Any?) {

    /**
     * This overload takes TrackingData in third position and stores it as thirdArg, which branches
     * 4 and 5 read back as TrackingData.
     */
    constructor(firstArg: Any?, secondArg: Any?, data: TrackingData, intArg: Int, selector: Int) : this(firstArg, secondArg, intArg, data, selector)

    override fun invoke(input: Any?): Any? {
        // The selector picks the branch, and values outside 0 to 4 take the last one. Each
        // branch casts firstArg, secondArg, thirdArg and input without checks, so a mismatched
        // value throws ClassCastException.
        when (selector) {
            0 -> {
                // In branch 0, firstArg is the serializer whose descriptor holds the argument,
                // secondArg maps KTypes to NavTypes, thirdArg is the argument name and the input
                // is the builder being configured.
                val serializer = firstArg as KSerializer<*>
                val typeMap = secondArg as Map<KType, NavType<*>>
                val argName = thirdArg as String
                val builder = input as NavArgumentBuilder
                // Here intArg is the element index within the serializer's descriptor.
                val elementDescriptor: SerialDescriptor = serializer.descriptor.getElementDescriptor(intArg)
                val isNullable: Boolean = elementDescriptor.isNullable
                val type = elementDescriptor.computeNavType(typeMap)
                // A null type means no NavType was found for the element, so the argument is
                // rejected with a message naming it, the element and serializer serial names and
                // the map contents.
                if (type == null) {
                    throw IllegalArgumentException(
                        unknownNavTypeErrorMessage(
                            argName,
                            elementDescriptor.serialName,
                            serializer.descriptor.serialName,
                            typeMap.toString()
                        )
                    )
                }
                builder.type = type
                val argument: NavArgument.Builder = builder.a
                // argument.b takes the element's nullability; argument.e is set only for optional
                // elements and otherwise keeps its earlier value.
                argument.b = isNullable
                if (serializer.descriptor.isElementOptional(intArg)) {
                    argument.e = true
                }
                return Unit
            }

            1 -> {
                val blurShadowWrapper = firstArg as OverviewSquadDataModel
                val squad = secondArg as Function2<*, *, *>
                val handler = input as LazyListScope
                val shadowColor = thirdArg as String
                // In branch 1, firstArg holds the squad and its ranking, secondArg is a
                // two-argument callback, thirdArg is a String, and intArg passes to the item
                // content unchanged.
                var currentShadowWrapperPlayers = blurShadowWrapper.squad
                val playerIds = blurShadowWrapper.playerRanking
                var sortedPlayers: List<OverviewSquadDataModel.Player> = currentShadowWrapperPlayers
                // An empty ranking keeps the squad order as it is.
                if (playerIds.isNotEmpty()) {
                    val currentOrderOfPlayers = blurShadowWrapper.squad.map { it.id }
                    // Example: squad ids [a, b, c] and ranking [c, x] give missing [a, b] and
                    // ranked lookups [c, null]; filterNotNull drops the unknown x, leaving players
                    // a, b, c. minus drops every occurrence of a ranked id, and firstOrNull
                    // returns the first player for a repeated id.
                    val missingPlayers =
                        currentOrderOfPlayers.minus(playerIds)
                    val sortedPlayersByIds =
                        playerIds.map { id -> currentShadowWrapperPlayers.firstOrNull { it.id == id } }
                    val sortedMissingPlayersById =
                        missingPlayers.map { id -> currentShadowWrapperPlayers.firstOrNull { it.id == id } }
                    // Players without a ranking come first, then the ranked ones in ranking order
                    sortedPlayers = sortedMissingPlayersById.plus(sortedPlayersByIds)
                        .filterNotNull()
                }
                val items = sortedPlayers
                val count = items.size
                // The same sorted list goes to contentType and twice to the item content, so all
                // of them see one order.
                val contentType = SquadItemsLambda(items)
                val itemContent = SquadItemContentLambda(
                    items,
                    intArg,
                    squad,
                    shadowColor,
                    items,
                    blurShadowWrapper
                )
                // Registers one item per player with no keys, wrapping the content in
                // ComposableLambdaImpl with the same constant and flag as branch 2.
                handler.items(
                    count,
                    key = null,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(
                        2039820996,
                        itemContent,
                        true
                    )
                )
                return Unit
            }

            2 -> {
                // Branch 2 renders headers the way branch 1 renders players but in their given
                // order, with thirdArg as the Context and secondArg a one-argument callback.
                val headers = firstArg as List<*>
                val onHeaderClick = secondArg as Function1<*, *>
                val context =
                    thirdArg as Context
                val handler =
                    input as LazyListScope
                val count = headers.size
                val contentType = HeadersItemsLambda(headers)
                val itemContent = HeadersItemContentLambda(
                    headers,
                    intArg,
                    onHeaderClick,
                    headers,
                    context
                )
                handler.items(
                    count,
                    key = null,
                    contentType = contentType,
                    itemContent = ComposableLambdaImpl(
                        2039820996,
                        itemContent,
                        true
                    )
                )
                return Unit
            }

            3 -> {
                // Branch 3 configures a Balloon.Builder in place: most values are constants, the
                // spacing values come from firstArg, the colour comes from secondArg, and intArg
                // goes to both l and m.
                val screen = input as com.skydoves.balloon.Balloon.Builder
                val output = firstArg as UefaSizes
                val config = secondArg as UefaColors
                val onClick = thirdArg as () -> Unit
                screen.d(10)
                screen.h(34.0f)
                // s and p receive the same value, the sum of spacing xs2 and xs3 truncated by
                // toInt, so 6.5 plus 4.0, which is 10.5, becomes 10.
                screen.s(
                    (output.spacing.xs2 + output.spacing.xs3).toInt()
                )
                screen.p(
                    (output.spacing.xs2 + output.spacing.xs3).toInt()
                )
                screen.q(output.spacing.m.toInt())
                screen.r(output.spacing.m.toInt())
                screen.i()
                screen.g(
                    com.skydoves.balloon.overlay.BalloonOverlayAnimation.NONE
                )
                screen.c(com.skydoves.balloon.ArrowPositionRules.ALIGN_ANCHOR)
                screen.s = 0.66f
                screen.l(intArg)
                screen.m(intArg)
                screen.t()
                screen.j()
                screen.b(com.skydoves.balloon.ArrowOrientation.BOTTOM)
                // toArgb converts the Compose Color to a packed ARGB Int.
                screen.A = config.neutral.ui06.toArgb()
                screen.f(com.skydoves.balloon.BalloonAnimation.OVERSHOOT)
                screen.V = 5000L
                screen.g0 = false
                screen.T = true
                screen.o(
                    DispatchingAction(
                        4,
                        onClick
                    )
                )
                return Unit
            }

            4 -> {
                // Branch 4 needs a Boolean input and a TrackingData in thirdArg, as the secondary
                // constructor supplies; a null input throws on the cast.
                val context = firstArg as Context
                val product = secondArg as Product
                val trackingData = thirdArg as TrackingData
                return onProductSelected(context, product, trackingData, intArg, input as Boolean)
            }

            else -> {
                // Here PromoCard comes first and Context second, the reverse of branch 4, and the
                // input must be a String.
                val product = firstArg as PromoCard
                val context = secondArg as Context
                val analyticsProduct = thirdArg as TrackingData
                return trackProductClick(
                    product,
                    context,
                    analyticsProduct,
                    intArg,
                    input as String
                )
            }
        }
    }
}
