package ui.listeners

import android.view.View
import com.torsano.modules.ads.logging.AdLogger
import com.bradara.android.core.base.UefaCoreConfiguration

/**
 * Kind 0 is the image ad overlay (NativeAdBinder2); any other kind opens the profile
 * (ProfileLinkToolbarActionView passes 5). The fantasy fragments' loader and menu clicks that
 * shared this class stand as their own lambdas in those fragments.
 */
class SimpleClickListener(
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Setting this listener makes the overlay clickable, so it absorbs the click;
                // logging is all it does.
                AdLogger.log("Image ad overlay clicked - consuming click")
            }
            else -> {
                // Every kind but 0, negatives included, opens the profile with a null argument.
                UefaCoreConfiguration.getInstance().openers.profile.openProfile(null)
            }
        }
    }
}
