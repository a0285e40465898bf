/*
 * Shows a one-time tooltip balloon under an anchor view that explains the play-offs team filter.
 * Once the fragment is created, the helper registers itself on every view lifecycle the fragment
 * produces. Each view creation inflates the tooltip layout and fills in its translated texts. Each
 * view destruction dismisses the balloon, drops the binding and unregisters the helper.
 * showPoTipBalloon checks a stored flag, sets it and then shows the balloon, so the tip appears at
 * most once. It must be called while the fragment's view exists.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.skydoves.balloon.Balloon
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutTipPlayOffsBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon
import dagger.hilt.android.scopes.FragmentScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.firstOrNull

@FragmentScoped
class PlayerListingPOTeamFilterToolTipHelper @Inject constructor(
    private val fragment: Fragment,
    private val store: Store,
    private val preferenceManager: PreferenceManager,
) : DefaultLifecycleObserver {

    /**
     * Current balloon, kept so that later calls and the button can dismiss it.
     */
    private var pOTipBalloon: Balloon? = null
    /**
     * Inflated tooltip content. It is null before the view is created and after it is destroyed.
     */
    private var pOTipBalloonBinding: UclfantasyLayoutTipPlayOffsBinding? = null

    init {
        // Follows the fragment's view lifecycle once the fragment is created
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // A fragment can create its view more than once, so each new view lifecycle gets
                // this helper, and the tooltip is rebuilt each time.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(this@PlayerListingPOTeamFilterToolTipHelper)
                }
            }
        })
    }

    private fun createPoTipTooltip() {
        pOTipBalloonBinding = UclfantasyLayoutTipPlayOffsBinding.inflate(
            LayoutInflater.from(fragment.requireContext()),
            null,
            false
        )
        // Translation keys come with fallback texts, which are used when the store has no entry.
        pOTipBalloonBinding?.let {
            it.tvMessage.text = store.getTranslation("transfer_po_tip") {
                "By default, only players in the knockout\nplay-offs are shown.\n\nSelect \u2018All\u2019 to see all players still in the\ncompetition \u2013 but remember that some\nplayers can\u2019t score points until the\nround of 16!"
            }
            it.btnOkGotIt.text = store.getTranslation("transfer_po_tip_okay_btn") { "OK, got it" }
            it.btnOkGotIt.setOnClickListener { _ -> onOkGotItClick() }
        }
    }

    private fun onOkGotItClick() {
        pOTipBalloon?.dismiss()
    }

    /**
     * Called for the view lifecycle, not the fragment's own lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        createPoTipTooltip()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        pOTipBalloon?.dismiss()
        pOTipBalloonBinding = null
        fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    fun showPoTipBalloon(anchor: View) {
        // Dismisses any balloon already showing before the check starts.
        pOTipBalloon?.dismiss()
        fragment.viewLifecycleOwner.lifecycleScope.launch(
            CoroutineExceptionHandler { _, exception ->
                Logger.e("showPoTipBalloon", "Error showing the balloon", exception)
            }
        ) {
            val tipShown = withContext(Dispatchers.Default) {
                // An empty flow or a null value counts as not shown.
                preferenceManager.isTransferPoTipShown().firstOrNull() == true
            }
            if (tipShown) return@launch
            // The flag is set before the balloon is shown, so a failed display still counts as
            // shown.
            preferenceManager.markTransferPoTipShown()
            try {
                // If the view has already been destroyed, the binding is null and no balloon is
                // shown.
                pOTipBalloon = pOTipBalloonBinding?.root?.let { root ->
                    anchor.showFantasyBalloon(
                        balloonView = root,
                        arrowSize = 14f,
                        onBalloonInitialized = { balloon -> positionBalloon(anchor, balloon) }
                    )
                }
            } catch (exception: Exception) {
                Logger.e("showPoTipBalloon", "Error showing the balloon", exception)
            }
        }
    }

    private fun positionBalloon(view: View, balloon: Balloon) {
        // The balloon view is measured without size limits so that its natural width can be read.
        pOTipBalloonBinding?.root?.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = pOTipBalloonBinding?.root?.measuredWidth ?: 0
        // The balloon is centred under the view. For example, with a view width of 200 and a popup
        // width of 300, x is 100 - 150 = -50.
        val x = view.width / 2 - popupWidth / 2
        balloon.showAsDropDown(
            view,
            x
        )
    }
}
