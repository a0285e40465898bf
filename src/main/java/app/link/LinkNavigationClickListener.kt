/*
 * Handles the link screen's navigation and menu buttons, with the action picked by mode. Mode 0
 * goes back in the web view and mode 1 goes forward, each then refreshing the navigation tint.
 * Mode 2 calls configureMenu and shares the current URL through the view model. Any other mode
 * opens the URL with a browsable VIEW intent through ShareChooser. An ActivityNotFoundException
 * from sharing or opening is logged, not rethrown.
 */
package app.link

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.torsano.databinding.LinkActivityBinding
import com.torsano.device.sharing.ShareChooser
import com.torsano.ui.link.LinkActivity

class LinkNavigationClickListener(
    private val binding: LinkActivityBinding,
    private val activity: LinkActivity,
    private val mode: Int
) : View.OnClickListener {

    /**
     * This constructor always builds a sharing listener, since it fixes the mode at 2.
     */
    constructor(activity: LinkActivity, binding: LinkActivityBinding) : this(binding, activity, 2)

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                binding.webView.goBack()
                activity.updateNavigationTint()
            }
            1 -> {
                binding.webView.goForward()
                activity.updateNavigationTint()
            }
            2 -> try {
                activity.configureMenu()
                val viewModel = activity.viewModel.value
                val url = binding.webView.url
                // The URL is passed on even when the web view reports none.
                viewModel.shareLink(activity, url)
            } catch (exception: ActivityNotFoundException) {
                activity.logger.error("Failed to find sharing app ", "Storyteller", exception)
            }
            // Opens the current page in an external browser.
            else -> try {
                val url = binding.webView.url
                // With no URL, nothing runs, not even configureMenu.
                if (url != null) {
                    activity.configureMenu()
                    val linkLauncher = activity.viewModel.value.linkLauncher
                    val intent = Intent()
                    intent.data = Uri.parse(url)
                    intent.action = "android.intent.action.VIEW"
                    intent.addCategory("android.intent.category.BROWSABLE")
                    // The chooser is built on the link launcher's context, with null as its second
                    // argument.
                    ShareChooser(linkLauncher.context, null, intent).launch()
                }
            } catch (exception: ActivityNotFoundException) {
                activity.logger.error("Failed to find browsing app ", "Storyteller", exception)
            }
        }
    }
}
