package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.math.max

/**
 * Coordinates Dialog management for ConsentLayerUI.
 *
 * This class manages the lifecycle of the consent dialog,
 * tracks show state, and coordinates with WebViewContainer.
 *
 * @property activity The host activity
 * @property config UI configuration for the dialog
 * @property webViewContainer The wrapped WebView container
 * @property webViewManager The WebView manager
 * @property dialogFactory Factory for creating dialog instances
 */
@Keep
internal class ConsentLayerDialog(
    private val activity: Activity,
    private val config: ConsentLayerUIConfig,
    private val webViewContainer: WebViewContainer,
    private val webViewManager: WebViewManager,
    private val dialogFactory: DialogFactory = DefaultDialogFactory()
) : DefaultLifecycleObserver {

    private var dialog: Dialog? = null

    companion object {
        private const val CONTAINER_ELEVATION = 8f
        private const val CUSTOM_POSITION_VALUE = 3
    }

    /**
     * Shows the consent dialog.
     *
     * This method creates the dialog hierarchy, configures the container
     * based on position, and displays the dialog with proper window settings.
     */
    @Suppress("DEPRECATION")
    fun show() {
        // Check if activity is in a valid state
        if (activity.isDestroyed || activity.isFinishing) {
            android.util.Log.w("ConsentLayerDialog", "Cannot show dialog: Activity is not valid")
            return
        }

        // Clean up any existing dialog
        dismiss()

        try {
            // Create dialog
            val dialogInstance = dialogFactory.createDialog(activity)

            // Create root layout
            val containerLayout = createRootLayout()
            dialogInstance.setContentView(containerLayout)
            dialogInstance.setCancelable(config.isCancelable)

            // Configure window
            dialogInstance.window?.apply {
                // The window fills the screen so the root layout can place the container at the
                // top, bottom or centre. It also lets the window background dim the whole screen.
                setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // This is a transparent default. applyBackgroundStyle on the next step replaces it
                // for each style it handles.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Apply background dimming effect
                applyBackgroundStyle(this)

                // System bar configuration
                val controller = WindowInsetsControllerCompat(this, decorView)

                if (config.showSystemBars) {
                    // Show system bars with custom colors
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // The decor-fitting call is guarded to API 30 and up. On older releases
                        // the window's fitting is left as the platform default.
                        WindowCompat.setDecorFitsSystemWindows(this, true)
                    }
                    // Window.statusBarColor and navigationBarColor are deprecated setters, which
                    // is why show() carries the deprecation suppression.
                    config.statusBarColor?.let { color ->
                        statusBarColor = color.toInt()
                    }
                    config.navigationBarColor?.let { color ->
                        navigationBarColor = color.toInt()
                    }
                    // 519: system bar insets types
                    controller.show(519)
                    controller.setSystemBarsBehavior(1)
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        // With system bars hidden, respectsSafeArea decides whether the decor view
                        // fits the system windows on API 30 and up.
                        WindowCompat.setDecorFitsSystemWindows(this, config.respectsSafeArea)
                    }

                    config.statusBarColor?.let { color ->
                        statusBarColor = color.toInt()
                    }

                    config.navigationBarColor?.let { color ->
                        val colorInt = color.toInt()
                        navigationBarColor = colorInt
                        // Only an exactly transparent colour (alpha and RGB all zero) runs the
                        // controller calls below. A translucent colour does not.
                        if (colorInt == Color.TRANSPARENT) {
                            // 2: navigation bar insets type
                            controller.hide(2)
                            controller.setSystemBarsBehavior(2)
                        }
                    }
                }

                // Position using gravity - map Position to window gravity
                when (config.position) {
                    ConsentLayerUIConfig.Position.HALF_SCREEN_BOTTOM -> {
                        setGravity(Gravity.BOTTOM)
                        setupContainer(containerLayout, top = false)
                    }
                    ConsentLayerUIConfig.Position.HALF_SCREEN_TOP -> {
                        setGravity(Gravity.TOP)
                        setupContainer(containerLayout, top = true)
                    }
                    else -> {
                        // Check for custom position (value = 3)
                        if (config.position.value == CUSTOM_POSITION_VALUE) {
                            setGravity(config.position.gravity)
                            setupContainer(containerLayout, custom = true)
                        } else {
                            setGravity(Gravity.CENTER)
                            setupContainer(containerLayout, fullScreen = true)
                        }
                    }
                }
            }

            // Set up listeners
            dialogInstance.setOnDismissListener { }

            // Show dialog
            dialogInstance.show()
            // The field is assigned only after show() returns without throwing. A failed show
            // therefore leaves dialog null and isShowing() false.
            this.dialog = dialogInstance
        } catch (e: android.view.WindowManager.BadTokenException) {
            // Invalid window token
            this.dialog = null
            android.util.Log.e("ConsentLayerDialog", "Failed to show dialog: Invalid window token", e)
            return
        } catch (e: Exception) {
            // Handle any other dialog show errors
            this.dialog = null
            android.util.Log.e("ConsentLayerDialog", "Failed to show dialog", e)
            return
        }
        
        // Register lifecycle observer (only if activity is a LifecycleOwner)
        if (activity is LifecycleOwner) {
            // This is reached only when show() succeeded, because both catch branches return
            // first.
            activity.lifecycle.addObserver(this)
        }
    }

    /**
     * Applies the configured background style to the dialog window.
     */
    private fun applyBackgroundStyle(window: Window) {
        when (val style = config.backgroundStyle) {
            is ConsentLayerUIConfig.BackgroundStyle.Dimmed -> {
                val dimColor = style.color
                // Opacity is expected in 0..1. The result is truncated, so 0.5 gives 127 and 1.0
                // gives 255. The colour's own alpha is discarded and only its RGB is kept.
                val alpha = (style.opacity * 255).toInt()
                val combinedColor = Color.argb(
                    alpha,
                    Color.red(dimColor),
                    Color.green(dimColor),
                    Color.blue(dimColor)
                )
                window.setBackgroundDrawable(ColorDrawable(combinedColor))
            }
            is ConsentLayerUIConfig.BackgroundStyle.Solid -> {
                window.setBackgroundDrawable(ColorDrawable(style.color))
            }
            is ConsentLayerUIConfig.BackgroundStyle.None -> {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    /**
     * Dismisses the consent dialog if currently showing.
     */
    fun dismiss() {
        dialog?.dismiss()
        // Clearing the field makes dismiss() safe to call repeatedly, including from show() and
        // onDestroy().
        dialog = null
        if (activity is LifecycleOwner) {
            activity.lifecycle.removeObserver(this)
        }
    }

    /**
     * Checks if the dialog is currently showing.
     */
    fun isShowing(): Boolean {
        // Returns false when the dialog was never shown, after dismiss(), or after a failed show.
        return dialog?.isShowing == true
    }

    /**
     * Called when the lifecycle owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        // Dismissing here stops the dialog window from outliving a destroyed activity.
        dismiss()
    }

    /**
     * Creates the root container layout.
     */
    private fun createRootLayout(): ConstraintLayout {
        return ConstraintLayout(activity).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // A generated id gives the root layout an id of its own. ConstraintLayout constraints
            // refer to views by id.
            id = View.generateViewId()
        }
    }

    /**
     * Sets up the WebView container with proper styling and positioning.
     * 
     * @param containerLayout The root container layout
     * @param top Whether this is for top dialog styling
     * @param fullScreen Whether this is for full-screen dialog styling
     * @param custom Whether this is for custom position styling
     */
    private fun setupContainer(
        containerLayout: ConstraintLayout,
        top: Boolean = false,
        fullScreen: Boolean = false,
        custom: Boolean = false
    ) {
        // The container gets a fresh view on every show(). It is added to the root layout only
        // after its params and background are set.
        val dialogContainer = webViewContainer.createContainer(activity, config.containerBackgroundColor)

        // Calculate corner radii if rounded corners are configured
        val cornerConfig = resolveCornerConfig(top, fullScreen, custom)

        // Position container based on size
        when {
            custom -> {
                // Use custom width and height from position
                val width = if (config.position.width > 0) config.position.width else ConstraintLayout.LayoutParams.MATCH_PARENT
                val height = if (config.position.height > 0) config.position.height else ConstraintLayout.LayoutParams.MATCH_PARENT
                val gravity = config.position.gravity
                
                dialogContainer.layoutParams = ConstraintLayout.LayoutParams(width, height).apply {
                    // Only an exact Gravity.TOP or Gravity.BOTTOM is matched. Combined flags such
                    // as TOP or CENTER_HORIZONTAL fall through to the centred branch, and
                    // resolveCornerConfig matches the same way.
                    when (gravity) {
                        Gravity.TOP -> {
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        Gravity.BOTTOM -> {
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                        else -> { // Center
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        }
                    }
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }

                if (config.respectsSafeArea) {
                    val isFullScreen = !config.showSystemBars
                    // isFullScreen is captured once at setup. If showSystemBars changes later,
                    // this listener is unaffected. The insets are returned unconsumed, so child
                    // views still receive them.
                    ViewCompat.setOnApplyWindowInsetsListener(dialogContainer) { view, insets ->
                        applySafeAreaInsets(view as ViewGroup, insets, isFullScreen)
                        insets
                    }
                    ViewCompat.requestApplyInsets(dialogContainer)
                }
            }

            fullScreen -> {
                // Full screen: match parent, constrained to all edges
                dialogContainer.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }
                if (config.respectsSafeArea) {
                    val isFullScreen = !config.showSystemBars
                    ViewCompat.setOnApplyWindowInsetsListener(dialogContainer) { view, insets ->
                        applySafeAreaInsets(view as ViewGroup, insets, isFullScreen)
                        insets
                    }
                    ViewCompat.requestApplyInsets(dialogContainer)
                }
            }

            else -> {
                // Half screen: full width and half the screen height
                val heightPx = activity.resources.displayMetrics.heightPixels / 2
                dialogContainer.layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    heightPx
                ).apply {
                    if (top) {
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    } else {
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                    }
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                }

                if (config.respectsSafeArea) {
                    val isFullScreen = !config.showSystemBars
                    // Each branch installs the same safe-area padding. The difference between
                    // branches is only in the layout params.
                    ViewCompat.setOnApplyWindowInsetsListener(dialogContainer) { view, insets ->
                        applySafeAreaInsets(view as ViewGroup, insets, isFullScreen)
                        insets
                    }
                    ViewCompat.requestApplyInsets(dialogContainer)
                }
            }
        }

        // Set rounded corners background
        dialogContainer.background = createContainerBackground(cornerConfig)
        // View elevation is in pixels, so this is 8 px rather than 8 dp.
        dialogContainer.elevation = CONTAINER_ELEVATION
        dialogContainer.cornerRadii = cornerConfig.radii

        // The container is added last, so it is attached with its final layout params, background
        // and corner radii.
        containerLayout.addView(dialogContainer)
    }

    /**
     * Data holder for corner configuration.
     */
    private data class CornerConfig(
        val radii: FloatArray?,
        val isUniform: Boolean,
    )

    /**
     * Resolves the corner configuration based on config and position.
     */
    private fun resolveCornerConfig(top: Boolean, fullScreen: Boolean, custom: Boolean): CornerConfig {
        val cornerRadius = config.cornerRadius

        // No rounded corners configured
        if (cornerRadius <= 0) {
            // A radius of zero or less yields null radii. The background then has square corners,
            // and the container's cornerRadii is set to null.
            return CornerConfig(radii = null, isUniform = true)
        }

        // Get corner radii for current position
        val radii = when {
            custom -> {
                when (config.position.gravity) {
                    Gravity.TOP -> {
                        // Top: round only bottom corners
                        floatArrayOf(
                            0f, 0f, // top-left
                            0f, 0f, // top-right
                            cornerRadius, cornerRadius,  // bottom-right
                            cornerRadius, cornerRadius // bottom-left
                        )
                    }
                    Gravity.BOTTOM -> {
                        // Bottom: round only top corners
                        floatArrayOf(
                            cornerRadius, cornerRadius, // top-left
                            cornerRadius, cornerRadius, // top-right
                            0f, 0f, // bottom-right
                            0f, 0f  // bottom-left
                        )
                    }
                    else -> {
                        // Center: round all corners
                        floatArrayOf(
                            cornerRadius, cornerRadius,  // top-left
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius,
                            cornerRadius, cornerRadius
                        )
                    }
                }
            }

            fullScreen -> {
                // Full screen: round all corners
                floatArrayOf(
                    cornerRadius, cornerRadius,  // top-left
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius
                )
            }

            else -> {
                if (top) {
                    // Half screen top: round only bottom corners
                    floatArrayOf(
                        0f, 0f,     // top-left
                        0f, 0f,     // top-right
                        cornerRadius, cornerRadius,  // bottom-right
                        cornerRadius, cornerRadius   // bottom-left
                    )
                } else {
                    // Half screen bottom: round only top corners
                    floatArrayOf(
                        cornerRadius, cornerRadius,  // top-left
                        cornerRadius, cornerRadius,  // top-right
                        0f, 0f,     // bottom-right
                        0f, 0f      // bottom-left
                    )
                }
            }
        }

        // Check if all corners are the same (uniform)
        val isUniform = radii.all { it == cornerRadius }

        return CornerConfig(radii = radii, isUniform = isUniform)
    }

    /**
     * Creates the background drawable for the dialog container.
     */
    private fun createContainerBackground(cornerConfig: CornerConfig): GradientDrawable {
        return GradientDrawable().apply {
            // When radii is null, neither radius property is set and the drawable keeps square
            // corners.
            cornerConfig.radii?.let { radii ->
                if (cornerConfig.isUniform) {
                    // Use uniform radius
                    cornerRadius = config.cornerRadius
                } else {
                    // Use per-corner radii
                    cornerRadii = radii
                }
            }
            // This is the same colour passed to createContainer, so the drawable does not change
            // the container's visible fill.
            setColor(config.containerBackgroundColor)
        }
    }

    /**
     * Pads the container by the larger of the system bar and display cutout insets.
     */
    private fun applySafeAreaInsets(
        container: ViewGroup,
        insets: WindowInsetsCompat,
        applyBottom: Boolean = false
    ) {
        // 519: system bars, 128: display cutout
        val systemBars = insets.getInsets(519)
        val displayCutout = insets.getInsets(128)
        
        // applyBottom is true when system bars are hidden. Then the bottom padding takes the
        // larger of the gesture and cutout insets instead of the bar inset, so content stays clear
        // of the gesture area.
        val additionalBottom = if (applyBottom) {
            // 16: system gestures
            val systemGestures = insets.getInsets(16)
            max(systemGestures.bottom, displayCutout.bottom)
        } else {
            max(systemBars.bottom, displayCutout.bottom)
        }
        
        container.setPadding(
            max(systemBars.left, displayCutout.left),
            max(systemBars.top, displayCutout.top),
            max(systemBars.right, displayCutout.right),
            additionalBottom
        )
    }
}
