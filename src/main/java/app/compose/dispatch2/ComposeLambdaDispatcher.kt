/*
 * Runs one of 30 fixed operations, chosen by the ordinal given at construction, each time the
 * two-argument function is invoked. Each branch casts both untyped arguments to the types it
 * needs. Most branches take a Composer and call one composable. The others give a Koin view-model
 * factory, coroutine-context fold steps, an equality test, an increment and a serializer lookup.
 * An argument of the wrong type throws ClassCastException at the cast.
 */
package app.compose.dispatch2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import com.bradara.android.core.component.ui.compose.headtohead.HeadToHeadComponentKt
import com.bradara.feature.common.components.divider.TornDividerKt
import com.bradara.feature.match.ui.matchinfo.MatchInfoComponentKt
import com.bradara.feature.match.ui.timeline.components.LiveEventComponentKt
import com.bradara.feature.match.ui.timeline.components.MatchStartEventComponentKt
import com.bradara.feature.match.ui.timeline.components.TimelineDotKt
import com.bradara.feature.ticketing.ui.keysteps.KeyStepsComponentKt
import com.bradara.feature.topscorer.TopScorerScreenKt
import com.bradara.feature.landeLia.components.SubListDividerKt
import com.bradara.calmetra.predictor.core.di.GameCardModuleKt
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$CardNotificationsShowcaseKt`
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$CardShowcaseKt`
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$GameCardShowcaseKt`
import com.bradara.calmetra.predictor.core.showcase.`ComposableSingletons$MessagingCardShowcaseKt`
import com.bradara.calmetra.predictor.core.util.Product
import com.bradara.calmetra.ui.shared.editorial.components.`ComposableSingletons$ArticleItemKt`
import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.modules.SerializersModuleKt
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * fallbackInvokeOrdinal is read on every call and never changes, so one instance always takes the
 * same branch; any value not listed, including negatives and anything above 28, reaches the else
 * branch.
 */
class ComposeLambdaDispatcher(val fallbackInvokeOrdinal: Int) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so both constructors behave the same for the same ordinal.
     */
    constructor(ignored: Int, fallbackInvokeOrdinal: Int) : this(fallbackInvokeOrdinal)

    /**
     * Composable branches return Unit; the others return their branch's value, which may be null
     * in branch 24.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (fallbackInvokeOrdinal) {
            // p2 is ignored here: the second argument to the composable comes from
            // RecomposeScopeImplKt.a(1), not from the caller's flags.
            0 -> {
                val composer = p1 as Composer
                MatchInfoComponentKt.showLocalTimeNote(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // Branches 1 and 28 are identical and call nothing else; composer.l() runs only when
            // composer.A returns false. For example, changed = 2 passes (0, false) and changed = 3
            // passes (1, true).
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.l()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                LiveEventComponentKt.LiveEvent(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                MatchStartEventComponentKt.MatchStartEvent(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            4 -> {
                val composer = p1 as Composer
                TimelineDotKt.TimelineDots(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            // This is the only branch taking a Koin Scope and ParametersHolder; it returns
            // whatever createGameCardViewModel builds.
            5 -> GameCardModuleKt.createGameCardViewModel(p1 as Scope, p2 as ParametersHolder)
            // Branches 6 to 11 pass both casted arguments straight through and return the callee's
            // result.
            6 -> `ComposableSingletons$ArticleItemKt`.drawShareIcon(p1 as Composer, p2 as Int)
            7 -> `ComposableSingletons$CardNotificationsShowcaseKt`.notificationsCardContent(p1 as Composer, p2 as Int)
            8 -> `ComposableSingletons$CardShowcaseKt`.featuredCardContent(p1 as Composer, p2 as Int)
            9 -> `ComposableSingletons$GameCardShowcaseKt`.gameCardContent(p1 as Composer, p2 as Int)
            // Unlike its neighbours, this branch expects a Boolean and a Product rather than a
            // Composer and flags.
            10 -> `ComposableSingletons$GameCardShowcaseKt`.onGameCardProductIgnored(p1 as Boolean, p2 as Product)
            11 -> `ComposableSingletons$MessagingCardShowcaseKt`.messagingCardContent(p1 as Composer, p2 as Int)
            12 -> {
                val composer = p1 as Composer
                TornDividerKt.TornDivider(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            13 -> {
                val composer = p1 as Composer
                KeyStepsComponentKt.StepDot(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            14 -> {
                val composer = p1 as Composer
                KeyStepsComponentKt.OutlinedStepDot(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            15 -> {
                val composer = p1 as Composer
                KeyStepsComponentKt.CheckmarkBadge(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            16 -> {
                val composer = p1 as Composer
                KeyStepsComponentKt.OutlinedCheckmarkBadge(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            17 -> {
                // A fold step that joins elements with ", " and puts no separator before the
                // first. For example, "" with A gives "A", then "A" with B gives "A, B".
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }

            18 -> {
                // A fold step for adding one element to an accumulated context.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element

                // Adds the element to the context, keeping any interceptor at the outermost position
                var result: CoroutineContext = element
                // The element's key is removed first, so an element with an existing key replaces
                // the old entry instead of appearing twice.
                val removed = acc.minusKey(element.key)
                // If nothing remains after removal, the result is the element alone.
                if (removed !== EmptyCoroutineContext) {
                    val interceptor = removed[ContinuationInterceptor]
                    result = if (interceptor == null) CombinedContext(removed, element) else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // The interceptor is kept outermost. For example, acc = [interceptor, X]
                        // plus Y gives Combined(Combined(X, Y), interceptor), and acc =
                        // [interceptor] plus Y gives Combined(Y, interceptor).
                        if (left === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                            CombinedContext(CombinedContext(left, element), interceptor)
                    }
                }
                result
            }

            19 -> {
                // A fold step that starts from false and becomes true once any element is a
                // CopyableThreadContextElement; after that it stays true.
                val hasCopyable = p1 as Boolean
                val element = p2 as CoroutineContext.Element
                hasCopyable || element is CopyableThreadContextElement<*>
            }

            20 -> {
                // A fold step that adds copyable elements as their copyForChild() result and adds
                // all other elements unchanged.
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                if (element is CopyableThreadContextElement<*>) acc + element.copyForChild() else acc + element
            }

            // This uses equals, so two nulls compare equal.
            21 -> p1 == p2
            // The argument must be an Int; for example, 4 gives 5.
            22 -> (p1 as Int) + 1
            23 -> {
                // Branches 23 and 24 do the same lookup; the !! throws NullPointerException when
                // SerializersKt.g returns null. They differ in the number passed to b_2 (9 or 10)
                // and in branch 24's post-processing.
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializersKt.g(SerializersModuleKt.a, types, true)!!
                SerializersKt.a(clazz, serializers, androidx.compose.material3.carousel.b_2(types, 9))
            }

            24 -> {
                val clazz = p1 as KClass<*>
                val types = p2 as List<*>
                val serializers = SerializersKt.g(SerializersModuleKt.a, types, true)!!
                val serializer: KSerializer<*>? =
                    SerializersKt.a(clazz, serializers, androidx.compose.material3.carousel.b_2(types, 10))
                // A null lookup result passes through as null; only a non-null serializer is
                // passed to BuiltinSerializersKt.d.
                if (serializer != null) BuiltinSerializersKt.d(serializer) else null
            }

            25 -> {
                val composer = p1 as Composer
                TopScorerScreenKt.LoadingIndicator(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            26 -> {
                val composer = p1 as Composer
                HeadToHeadComponentKt.HeadToHeadTitle(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            27 -> {
                val composer = p1 as Composer
                HeadToHeadComponentKt.HeadToHeadDivider(composer, RecomposeScopeImplKt.a(1))
                Unit
            }

            28 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (!composer.A(changed and 1, (changed and 3) != 2)) {
                    composer.l()
                }
                Unit
            }

            else -> {
                // This branch catches every ordinal not matched above, so a mistyped ordinal
                // silently renders this divider.
                val composer = p1 as Composer
                SubListDividerKt.SubListDivider(composer, RecomposeScopeImplKt.a(1))
                Unit
            }
        }
    }
}
