/*
 * Shows one video asset inside the continuous player: it inflates its layout, binds the asset's
 * thumbnail and title, and switches between a locked look with a login button and an unlocked
 * look. Callers must call bind first, because setPlayerControlsVisibility does nothing until an
 * asset is stored. The title's transparency tracks the player controls: it is dimmed while the
 * controls are hidden. Thumbnail and video are cross-faded by setVideoViewVisibilityAnimated.
 */
package com.bradara.android.videoplayer.ui

import android.content.Context
import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import com.squareup.picasso.Picasso
import com.bradara.android.core.component.ui.compose.buttons.PrimaryButton
import com.bradara.android.videoplayer.VideoAsset
import com.bradara.android.videoplayer.databinding.VpItemContinuousPlayerBinding
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.UefaTheme
import java.util.Locale

/**
 * View that shows the player of one video asset of the continuous player.
 */
@UnstableApi
class ContinuousPlayerItemView(
    context: Context
) : LinearLayout(context) {

    private val binding: VpItemContinuousPlayerBinding

    val videoView: VideoView
        get() = binding.videoView

    val playerControls: ContinuousPlayerControls
        get() = binding.playerControls

    private var videoAsset: VideoAsset? = null

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.vp_item_continuous_player, this)
        // Binding to this view works because the inflate call above attached the layout with this
        // view as its root.
        binding = VpItemContinuousPlayerBinding.bind(this)

        // The drawable is mutated before tinting, so the white filter applies only to this spinner
        // and not to other views that share the same drawable state.
        val indeterminateDrawable = binding.loadingSpinner.indeterminateDrawable.mutate()
        indeterminateDrawable.setColorFilter(ContextCompat.getColor(context, android.R.color.white), PorterDuff.Mode.SRC_IN)
        binding.loadingSpinner.indeterminateDrawable = indeterminateDrawable

        // The title starts dimmed to match the controls, which ContinuousPlayerControls hides when
        // it is created.
        setTitleTransparent(true)
        binding.contentFrame.setAspectRatio(1.77f)
    }

    private fun setTitleTransparent(transparent: Boolean) {
        binding.title.alpha = if (transparent) 0.3f else 1f
    }

    /**
     * A null asset clears the stored asset but leaves the thumbnail, title and login state from
     * the previous bind on screen.
     */
    fun bind(videoAsset: VideoAsset?, theme: Theme) {
        this@ContinuousPlayerItemView.videoAsset = videoAsset
        // Force thumbnail
        videoAsset?.let {
            // A null or empty URL skips loading, so the thumbnail keeps whatever image it showed
            // before.
            if (!TextUtils.isEmpty(it.thumbnailUrl)) {
                val creator = Picasso.get().load(it.thumbnailUrl)
                creator.placeholder(R.drawable.placeholder)

                creator.fit()
                creator.a()

                creator.into(binding.thumbnail, null)
            }

            binding.title.text = it.title

        }


        videoAsset?.let {
            val loginButtonComposeContainer = findViewById<ComposeView>(R.id.login_button_compose_container)
            if (it.isLocked) {
                val loginButton = context.getString(R.string.core_lib_videoplayer_login_button_highlights).uppercase(Locale.getDefault())

                binding.title.visibility = GONE
                binding.lockedIcon.visibility = VISIBLE

                // The button is drawn with Compose in the given theme, and its text is upper-cased
                // with the device locale; no click action is passed here.
                loginButtonComposeContainer.setContent {
                    UefaTheme(theme = theme) {
                        PrimaryButton(
                            text = loginButton,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            } else {
                // No login button for an unlocked asset
                loginButtonComposeContainer.setContent {}

                binding.title.visibility = VISIBLE
                binding.lockedIcon.visibility = GONE
            }
        }
    }

    /**
     * @param aspectRatio The aspect ratio to use.
     */
    fun setAspectRatio(aspectRatio: Float) {
        binding.contentFrame.setAspectRatio(aspectRatio)
    }

    /**
     * @param loading Should show loading spinner.
     */
    fun setLoading(loading: Boolean) {
        binding.loadingSpinner.visibility = if (loading) {
            VISIBLE
        } else {
            GONE
        }
    }

    /**
     * Show the player controls
     *
     * @param visible true to show, false to hide
     */
    fun setPlayerControlsVisibility(visible: Boolean) {
        // If we have a locked asset, the controls are not displayed
        videoAsset?.let {
            // For a locked asset the controls and title keep whatever state they already had.
            if (it.isLocked.not()) {
                playerControls.setVisible(visible)
                // The title is dimmed while the controls are hidden: visible=false gives alpha
                // 0.3, and visible=true gives 1.
                setTitleTransparent(!visible)
            }
        }
    }

    fun setVideoViewVisibilityAnimated(visible: Boolean) {
        val thumbnailAlpha = if (visible) 0.0f else 1.0f
        val playerAlpha = if (visible) 1.0f else 0.0f
        // Both fades run at once over 400 ms; for example, visible=true takes the thumbnail to
        // alpha 0 and the video to alpha 1.
        binding.thumbnail.animate().setDuration(400).alpha(thumbnailAlpha).start()
        binding.videoView.animate().setDuration(400).alpha(playerAlpha).start()
    }

    /**
     * Returns the asset from the last bind call, which may be null.
     */
    fun getData(): VideoAsset? {
        return videoAsset
    }
}
