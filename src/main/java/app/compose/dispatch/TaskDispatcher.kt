/*
 * Runs one of many unrelated zero-argument callbacks: each instance holds an untyped target and an
 * integer kind, and invoke casts the target to the type that kind expects, then runs that branch.
 * The instance keeps no state beyond these two constructor values. Kind and target type must
 * match, or the cast throws ClassCastException when invoke runs. The result type depends on kind:
 * side-effect branches return Unit, and the others return a computed value such as a cache, scope,
 * decode result or string.
 */
package app.compose.dispatch

import android.app.ActivityManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Movie
import android.webkit.WebChromeClient

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.tooling.ComposableInvoker
import androidx.compose.ui.unit.IntSize
import androidx.core.view.NestedScrollingChildHelper
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.ViewModelStoreOwner
import androidx.room.BaseRoomConnectionManager
import androidx.room.coroutines.PassthroughConnectionPool
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner

import coil.compose.AsyncImagePainter
import coil.decode.BitmapFactoryDecoder
import coil.decode.DecodeResult
import coil.decode.FrameDelayRewritingSource
import coil.decode.GifDecoder
import coil.drawable.MovieDrawable
import coil.request.ImageRequest
import coil.request.Parameters
import coil.transform.PixelOpacity

import coil3.BitmapImage
import coil3.Image
import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.decode.DecodeUtils
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache
import coil3.size.Scale
import coil3.size.Size
import coil3.svg.Svg
import coil3.svg.SvgDecoder

import com.google.firebase.sessions.UuidGenerator
import com.bradara.android.core.base.UefaCoreConfiguration
import com.bradara.android.core.component.ui.ViewInteropNestedScrollConnection
import com.bradara.feature.common.datamodels.broadcasters.MatchBroadcasterDataModel
import com.bradara.feature.core.navigation.links.TrackingParams
import com.bradara.feature.lineups.presentation.viewModel.LineUpViewModel
import com.bradara.ucl.ui.calmetra.PrizeBottomSheetFragment

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

import org.koin.androidx.scope.`ComponentActivityExtKt$createScopeForCurrentLifecycle$1`
import org.koin.androidx.scope.`ComponentActivityExtKt$registerScopeForLifecycle$1`
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.ScopeFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.getScopeId
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope

import okio.buffer

// Runs one of several small callbacks on [target], chosen by [kind].
class TaskDispatcher(
    val target: Any?,
    val kind: Int,
) : () -> Any? {
    /**
     * Each call reads target again and keeps nothing between calls, so invoking the same instance
     * twice repeats that branch's side effect.
     */
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                (target as LineUpViewModel).reload()
                // Returning Unit explicitly keeps every branch a value, so the when expression
                // always yields Any?.
                Unit
            }
            1 -> {
                (target as PrizeBottomSheetFragment).dismiss()
                Unit
            }
            2 -> androidx.compose.animation.core.j((target as CoroutineScope).coroutineContext)
            3 -> {
                val state = target as SeekableTransitionState<*>
                // If e is null, the elvis fallback sets f to 0L rather than leaving its previous
                // value.
                state.f = state.e?.h() ?: 0L
                Unit
            }
            // The target is returned unchanged; the cast makes a wrong type fail here rather than
            // later in the caller.
            4 -> target as Rect
            5 -> {
                val impl = target as TextFieldMagnifierNodeImpl28
                // If v is false, the branch throws NullPointerException before it reads s, t, u or
                // w.
                if (!impl.v) {
                    throw NullPointerException()
                }
                androidx.compose.foundation.text.input.internal.selection.a(
                    impl.s,
                    impl.t,
                    impl.u,
                    (impl.w as SnapshotMutableStateImpl<*>).value as IntSize,
                )
                // Once the call above completes, this branch always returns Offset.Unspecified.
                Offset.Unspecified
            }
            6 -> {
                (target as AndroidRippleNode).invalidateDraw()
                Unit
            }
            // A produced value of 1.0 or more yields 1.0, and any smaller value yields 0.3; for
            // example, 0.5 gives 0.3.
            7 -> if ((target as FloatProducer).invoke() >= 1.0f) 1.0f else 0.3f
            8 -> target as TextForegroundStyle
            9 -> {
                val composer = target as Composer
                try {
                    val args = androidx.compose.ui.tooling.a(null, 0)
                    ComposableInvoker.c(null, null, composer, *args)
                } catch (e: Throwable) {
                    // Unwrap reflection wrappers down to the real cause.
                    var cause: Throwable? = e
                    // The loop stops at the first cause that is not a reflective wrapper, or at a
                    // wrapper with no cause, which is then rethrown itself. For example, an
                    // InvocationTargetException wrapping an IllegalStateException rethrows the
                    // IllegalStateException.
                    while (cause is ReflectiveOperationException) {
                        cause = cause.cause ?: break
                    }
                    throw cause ?: e
                }
                Unit
            }
            10 -> {
                (target as CoroutineLiveData<*>).b = null
                Unit
            }
            11 -> androidx.lifecycle.c(target as ViewModelStoreOwner)
            12 -> {
                (target as androidx.navigation.b_2).invoke()
                Unit
            }
            // Passes SQLite's special in-memory database name rather than a file path.
            13 -> (target as BaseRoomConnectionManager.DriverWrapper).a(":memory:")
            14 -> {
                val pool = target as PassthroughConnectionPool
                pool.a.a(pool.b)
            }
            15 -> {
                val owner = target as SavedStateRegistryOwner
                // A new Recreator is added on every call, so invoking this kind twice registers
                // two observers.
                owner.lifecycle.addObserver(Recreator(owner))
                Unit
            }
            16 -> {
                val fragment = target as ScopeFragment
                val isKoinComponent = fragment is KoinComponent
                // A fragment that is a KoinComponent supplies its own Koin instance; otherwise the
                // global context is used, which must already be started or get throws.
                val koin = if (isKoinComponent) (fragment as KoinComponent).getKoin() else GlobalContext.get()
                val scopeId = fragment.getScopeId()
                // An existing scope with the fragment's scope id is reused, so repeated calls do
                // not create duplicates.
                var scope = koin.getScopeOrNull(scopeId)
                if (scope == null) {
                    val archetype = org.koin.androidx.scope.a
                    val scopeKoin = if (isKoinComponent) (fragment as KoinComponent).getKoin() else GlobalContext.get()
                    val newScopeId = fragment.getScopeId()
                    // The new scope is qualified by the fragment's runtime class and takes the
                    // fragment as its source.
                    scope = scopeKoin.createScope(newScopeId, TypeQualifier(fragment::class), fragment, archetype)
                    // The callback and lifecycle observer are attached only when the scope is
                    // freshly created, so a reused scope keeps the hooks it already has.
                    scope.registerCallback(`ComponentActivityExtKt$createScopeForCurrentLifecycle$1`(fragment))
                    fragment.lifecycle.addObserver(`ComponentActivityExtKt$registerScopeForLifecycle$1`(scope))
                }
                val logger = scope.logger
                // A parent scope comes only from an activity that is itself an
                // AndroidScopeComponent; a null activity or a plain activity leads to a log
                // message and no link.
                val parentScope = (fragment.activity as? AndroidScopeComponent)?.scope
                if (parentScope != null) {
                    logger.a("Link to parent activity scope: '${parentScope.b}'")
                    scope.b(parentScope)
                } else {
                    logger.a(
                        "Fragment '$fragment' can't be linked to parent activity scope. No Parent Activity Scope found.",
                    )
                }
                // The scope is returned whether it was found or created.
                scope
            }
            17 -> ((target as AsyncImagePainter).u as SnapshotMutableStateImpl<*>).value as ImageRequest
            18 -> BitmapFactoryDecoder.b(target as BitmapFactoryDecoder)
            19 -> {
                val decoder = target as GifDecoder
                val imageSource = decoder.a
                val options = decoder.b
                // Movie decodes from the FrameDelayRewritingSource wrapper, and use closes the
                // buffered source even when decoding throws.
                val bufferedSource = FrameDelayRewritingSource(imageSource.source()).buffer()
                val movie = bufferedSource.use { Movie.decodeStream(it.inputStream()) }
                // check throws IllegalStateException for a null movie or one with zero width or
                // height.
                check(movie != null && movie.width() > 0 && movie.height() > 0) { "Failed to decode GIF." }
                val config =
                    if (movie.isOpaque && options.g) {
                        Bitmap.Config.RGB_565
                    } else if (coil.util.a(options.b)) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        options.b
                    }
                val scale = options.e
                val parameters = options.l
                val drawable = MovieDrawable(movie, config, scale)
                // Configure the animation.
                val repeatCountEntry = parameters.a["coil#repeat_count"] as Parameters.Entry?
                drawable.s = -1
                val animationStartEntry = parameters.a["coil#animation_start_callback"] as Parameters.Entry?
                val animationEndEntry = parameters.a["coil#animation_end_callback"] as Parameters.Entry?
                val animatedTransformationEntry = parameters.a["coil#animated_transformation"] as Parameters.Entry?
                drawable.t = null
                drawable.u = PixelOpacity.UNCHANGED
                drawable.v = false
                // invalidateSelf runs after all the field writes, so a redraw sees the final
                // values.
                drawable.invalidateSelf()
                DecodeResult(drawable, false)
            }
            20 -> kotlin.collections.T(target as Pair<*, *>)
            21 -> {
                val builder = target as ImageLoader.Builder
                val memoryCacheBuilder = MemoryCache.Builder()
                val context = builder.a
                // The default is 0.2, lowered to 0.15 on devices that report low RAM. Any
                // exception during the lookup, including the !! on a null manager, is swallowed
                // and leaves the current value.
                var percent = 0.2
                try {
                    val activityManager = context.getSystemService(ActivityManager::class.java)
                    if (activityManager!!.isLowRamDevice) {
                        percent = 0.15
                    }
                } catch (e: Exception) {
                }
                // With only 0.2 or 0.15 possible, this check always passes.
                require(percent in 0.0..1.0) { "percent must be in the range [0.0, 1.0]." }
                memoryCacheBuilder.a = coil3.memory.a_2(context, percent)
                val weakMemoryCache = RealWeakMemoryCache()
                val maxSizeBytesFactory =
                    checkNotNull(memoryCacheBuilder.a) { "maxSizeBytesFactory == null" }
                // The factory is invoked once here, so the strong cache's maximum size is fixed
                // when it is built.
                val maxSize = maxSizeBytesFactory.invoke().toLong()
                val strongMemoryCache = RealStrongMemoryCache(maxSize, weakMemoryCache)
                // The same weak cache instance goes to both constructors, so the strong cache and
                // the combined cache share it.
                RealMemoryCache(strongMemoryCache, weakMemoryCache)
            }
            22 -> coil3.decode.BitmapFactoryDecoder.b(target as coil3.decode.BitmapFactoryDecoder)
            // The held value is cast to a non-null DiskCache, so a null value throws here.
            23 -> (target as RealImageLoader).a.e.value as DiskCache
            24 -> {
                val decoder = target as SvgDecoder
                val imageSource = decoder.a
                val renderToBitmap = decoder.f
                val options = decoder.b
                // Parse the SVG.
                val svg = imageSource.source().use { decoder.c.a(it) }
                // Compute the intrinsic size of the SVG.
                val viewBox = svg.e()
                var width: Float
                var height: Float
                // When e is set and a view box exists, the size comes from its extents. For
                // example, a = 10 and c = 110 give a width of 100; otherwise the SVG's own width
                // and height are used.
                if (decoder.e && viewBox != null) {
                    width = viewBox.c - viewBox.a
                    height = viewBox.d - viewBox.b
                } else {
                    width = svg.width
                    height = svg.height
                }
                val targetSize = options.b
                val scale = options.c
                // Only when the target size equals Size.c are dimensions scaled by the density
                // from d. Dimensions of zero or less stay unscaled, so they still count as unknown
                // below.
                if (targetSize == Size.c) {
                    val density = decoder.d(options.a)
                    if (width > 0f) {
                        width *= density
                    }
                    if (height > 0f) {
                        height *= density
                    }
                }
                // Compute the size to decode the SVG to.
                val dstSize =
                    DecodeUtils.a(
                        if (width > 0f) width.roundToInt() else 512,
                        if (height > 0f) height.roundToInt() else 512,
                        options.b,
                        scale,
                        coil3.b(options, coil3.request.b) as Size,
                    )
                // Unknown dimensions fall back to 512 before the call above. The packed Long holds
                // the width in its upper 32 bits and the height in its lower 32; for example,
                // 0x0000020000000100 unpacks to 512 by 256.
                var dstWidth = (dstSize shr 32).toInt()
                var dstHeight = (dstSize and 0xffffffffL).toInt()
                // When both intrinsic dimensions are known, the output keeps the SVG's aspect
                // ratio. For a 100 by 50 SVG in a 300 by 300 box, FILL takes max(3, 6) = 6 for 600
                // by 300, and FIT takes min = 3 for 300 by 150.
                if (width > 0f && height > 0f) {
                    val widthRatio = dstWidth / width
                    val heightRatio = dstHeight / height
                    val multiplier =
                        when (scale) {
                            Scale.FILL -> max(widthRatio, heightRatio)
                            Scale.FIT -> min(widthRatio, heightRatio)
                        }
                    dstWidth = (multiplier * width).toInt()
                    dstHeight = (multiplier * height).toInt()
                    // A view box covering the intrinsic size is set only if the SVG had none, so
                    // an existing view box is never replaced.
                    if (viewBox == null) {
                        svg.f(Svg.ViewBox(0f, 0f, width, height))
                    }
                }
                svg.c()
                svg.a()
                svg.b(options)
                val svgImage = svg.d(dstWidth, dstHeight)
                val image: Image =
                    if (renderToBitmap) {
                        val bitmap = Bitmap.createBitmap(svgImage.c, svgImage.d, Bitmap.Config.ARGB_8888)
                        svgImage.c(Canvas(bitmap))
                        BitmapImage(bitmap)
                    } else {
                        svgImage
                    }
                coil3.decode.DecodeResult(image, renderToBitmap)
            }
            // Each call draws a new value from the generator and returns it as a string.
            25 -> (target as UuidGenerator).next().toString()
            26 -> {
                (target as WebChromeClient.CustomViewCallback).onCustomViewHidden()
                Unit
            }
            27 -> {
                // A new helper is built on every call and enabled for nested scrolling before it
                // is returned.
                val helper = NestedScrollingChildHelper((target as ViewInteropNestedScrollConnection).view)
                helper.isNestedScrollingEnabled = true
                helper
            }
            28 -> {
                val model = target as MatchBroadcasterDataModel
                val handler = UefaCoreConfiguration.getInstance().linkNavigationHandler
                val url = model.url
                val link = if (model.url.startsWith("http", false)) url else "https://" + model.url
                // The tracking parameters take the raw url, not the prefixed link.
                handler.navigate(link, TrackingParams(model.url, model.name))
                Unit
            }
            else -> {
                (target as ProducerScope<*>).channel.x(null)
                // Every kind not matched above lands here, including negative values and values
                // above 28. The target must be a ProducerScope, and x is called with null on its
                // channel.
                Unit
            }
        }
}
