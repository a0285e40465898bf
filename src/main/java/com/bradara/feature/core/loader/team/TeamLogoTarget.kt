/*
 * Receives Picasso results for a team logo at one size and, when loading fails, asks the loader
 * for the next smaller size. The context is held weakly, and both result callbacks return early
 * once it has been collected.
 */
package com.bradara.feature.core.loader.team

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.lang.ref.WeakReference

class TeamLogoTarget(
    context: Context,
    val teamLogoLoader: TeamLogoLoader,
    val size: TeamLogoLoader.Size
) : Target {

    val contextRef = WeakReference(context)

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        contextRef.get() ?: return
        // No callback is attached to receive the loaded bitmap
        throw NullPointerException()
    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

    // Retries loading the logo with the next smaller size
    override fun onBitmapFailed(errorDrawable: Drawable?) {
        val context = contextRef.get() ?: return

        // SMALL has no smaller size, so the chain of retries ends here.
        when (size) {
            TeamLogoLoader.Size.LARGE ->
                teamLogoLoader.loadLogo(context, TeamLogoLoader.Size.MEDIUM)

            TeamLogoLoader.Size.MEDIUM ->
                teamLogoLoader.loadLogo(context, TeamLogoLoader.Size.SMALL)

            else -> {

            }
        }
    }
}
