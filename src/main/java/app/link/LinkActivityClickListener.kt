/*
 * Routes a click on the link screen by the mode fixed at construction. Mode 0 opens the more menu
 * and moves focus navigation onto the toolbar items. Mode 1 calls configureMenu. Any other mode
 * sets the view model's action to EXIT.
 */
package app.link

import android.view.View
import com.torsano.ui.link.LinkAction
import com.torsano.ui.link.LinkActivity
import com.torsano.ui.util.ViewFocusItem

class LinkActivityClickListener(private val activity: LinkActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                activity.updateNavigationTint()
                val binding = activity.binding
                // The more button is dropped from focus navigation and every toolbar item is
                // added. Both steps are skipped when focusNavigator is null.
                activity.focusNavigator?.removeItem(ViewFocusItem(binding.storytellerMore))
                activity.focusNavigator?.apply {
                    for (item in activity.toolbarItems) {
                        addItem(item)
                    }
                }

                binding.storytellerDissmissArea.visibility = View.VISIBLE
                binding.storytellerMoreMenu.visibility = View.VISIBLE
            }
            1 -> activity.configureMenu()
            else -> activity.viewModel.value.action.value = LinkAction.EXIT
        }
    }
}
