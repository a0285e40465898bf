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

class c_2(
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val b: Int,
    @JvmField val c: Any?,
    @JvmField val a: Int
) : ((Any?) -> Any?) {

    /**
     * This overload takes TrackingData in third position and stores it as c, which branches 4 and
     * 5 read back as TrackingData.
     */
    constructor(d: Any?, e: Any?, data: TrackingData, b: Int, a: Int) : this(d, e, b, data, a)

    override fun invoke(input: Any?): Any? {
        // The value a selects the branch, and values outside 0 to 4 take the last one. Each branch
        // casts d, e, c and input without checks, so a mismatched value throws ClassCastException.
        when (a) {
            0 -> {
                val serializer = d as KSerializer<*>
                val typeMap = e as Map<KType, NavType<*>>
                val argName = c as String
                val builder = input as NavArgumentBuilder
                // Here b is the element index within the serializer's descriptor.
                val elementDescriptor: SerialDescriptor = serializer.descriptor.getElementDescriptor(b)
                val isNullable: Boolean = elementDescriptor.isNullable
                val type = elementDescriptor.computeNavType(typeMap)
                // A null type means typeMap offered no NavType for this element, so building the
                // argument fails; the message includes typeMap's contents.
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
                // Nullability follows the element descriptor, so a nullable property gives a
                // nullable argument.
                argument.b = isNullable
                // Only optional elements set e; a required element leaves it as it was.
                if (serializer.descriptor.isElementOptional(b)) {
                    argument.e = true
                }
                return Unit
            }

            1 -> {
                val blurShadowWrapper = d as OverviewSquadDataModel
                val squad = e as Function2<*, *, *>
                val handler = input as LazyListScope
                val shadowColor = c as String
                var currentShadowWrapperPlayers = blurShadowWrapper.squad
                val playerIds = blurShadowWrapper.playerRanking
                var sortedPlayers: List<OverviewSquadDataModel.Player> = currentShadowWrapperPlayers
                // With an empty ranking the squad order is kept. Otherwise, squad ids [1, 2, 3]
                // and ranking [3, 1] give [2, 3, 1].
                if (playerIds.isNotEmpty()) {
                    val currentOrderOfPlayers = blurShadowWrapper.squad.map { it.id }
                    val missingPlayers =
                        currentOrderOfPlayers.minus(playerIds)
                    // Ranked ids with no player in the squad map to null and are dropped by
                    // filterNotNull; a repeated ranked id repeats that player.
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
                val contentType = SquadItemsLambda(items)
                val itemContent = SquadItemContentLambda(
                    items,
                    b,
                    squad,
                    shadowColor,
                    items,
                    blurShadowWrapper
                )
                // With a null key, items are keyed by position. contentType and itemContent
                // receive the same sorted list, so count matches what they index.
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
                val headers = d as List<*>
                val onHeaderClick = e as Function1<*, *>
                val context =
                    c as Context
                val handler =
                    input as LazyListScope
                val count = headers.size
                val contentType = HeadersItemsLambda(headers)
                val itemContent = HeadersItemContentLambda(
                    headers,
                    b,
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
                val screen = input as com.skydoves.balloon.Balloon.Builder
                val output = d as UefaSizes
                val config = e as UefaColors
                val onClick = c as () -> Unit
                screen.d(10)
                screen.h(34.0f)
                // The sum xs2 + xs3 is set through both s and p, and spacing.m through q and r;
                // toInt truncates any fraction.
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
                screen.l(b)
                screen.m(b)
                screen.t()
                screen.j()
                screen.b(com.skydoves.balloon.ArrowOrientation.BOTTOM)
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
                val context = d as Context
                val product = e as Product
                val trackingData = c as TrackingData
                // input must be a Boolean here; any other value throws ClassCastException.
                return onProductSelected(context, product, trackingData, b, input as Boolean)
            }

            else -> {
                val product = d as PromoCard
                val context = e as Context
                val analyticsProduct = c as TrackingData
                // input must be a String here.
                return trackProductClick(
                    product,
                    context,
                    analyticsProduct,
                    b,
                    input as String
                )
            }
        }
    }
}
