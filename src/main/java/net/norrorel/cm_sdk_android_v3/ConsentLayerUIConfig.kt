/*
 * Bundles the display options for the consent layer into one immutable object. By default it gives
 * a full-screen layer over black dimmed to half opacity, with a white container. Position is a
 * closed set of instances: three shared presets with values 0, 1 and 2, plus custom sizes built
 * through custom(), which always carry value 3. BackgroundStyle is a sealed hierarchy, and its
 * companion factories let Java callers build its variants without naming the nested classes.
 */
package net.norrorel.cm_sdk_android_v3

import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

@Keep
class ConsentLayerUIConfig @JvmOverloads constructor(
    val position: Position = Position.FULL_SCREEN,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.Dimmed(
        color = Color.BLACK,
        opacity = 0.5f,
    ),
    val cornerRadius: Float = 0f,
    val respectsSafeArea: Boolean = true,
    val isCancelable: Boolean = true,
    val allowsOrientationChanges: Boolean = true,
    val darkMode: Boolean = false,
    @ColorInt val navigationBarColor: Int? = null,
    @ColorInt val statusBarColor: Int? = null,
    @ColorInt val containerBackgroundColor: Int = Color.WHITE,
    val dialogThemeResId: Int? = null,
    val showSystemBars: Boolean = false,
) {
    @Keep
    class Position private constructor(val value: Int) {
        /**
         * Width, height and gravity stay 0, 0 and CENTER for the three presets, which use the
         * one-argument constructor; only custom() sets them.
         */
        var width: Int = 0
            private set
        var height: Int = 0
            private set
        var gravity: Int = Gravity.CENTER
            private set

        private constructor(value: Int, width: Int, height: Int, gravity: Int) : this(value) {
            this.width = width
            this.height = height
            this.gravity = gravity
        }

        companion object {
            @JvmField
            val FULL_SCREEN: Position = Position(0)

            @JvmField
            val HALF_SCREEN_TOP: Position = Position(1)

            @JvmField
            val HALF_SCREEN_BOTTOM: Position = Position(2)

            @JvmStatic
            @JvmOverloads
            fun custom(width: Int, height: Int, gravity: Int = Gravity.CENTER): Position {
                // For example, custom(400, 300) yields value 3, width 400, height 300 and gravity
                // CENTER.
                return Position(3, width, height, gravity)
            }
        }
    }

    @Keep
    sealed class BackgroundStyle {
        class Dimmed(val color: Int, val opacity: Float) : BackgroundStyle()
        class Solid(val color: Int) : BackgroundStyle()
        object None : BackgroundStyle()

        companion object {
            @JvmStatic
            fun none(): BackgroundStyle = None

            @JvmStatic
            fun dimmed(color: Int, opacity: Float): BackgroundStyle = Dimmed(color, opacity)

            @JvmStatic
            fun solid(color: Int): BackgroundStyle = Solid(color)
        }
    }
}
