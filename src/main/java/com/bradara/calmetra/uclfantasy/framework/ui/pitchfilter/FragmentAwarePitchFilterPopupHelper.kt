/*
 * Shows a filter menu in a PopupWindow placed just above an anchor view, and ties the window to
 * the fragment's view lifecycle. setup inflates the popup layout and builds a list adapter whose
 * rows highlight the current selection, send a tracking event and report the tapped item.
 * setPopupItems feeds that list, and show must come after setup because it does nothing until a
 * view has been inflated. The window is created on the first show and reused; when the fragment's
 * view is destroyed it is dismissed and dropped. currentParams is shared by setup,
 * updateScreenParams and the row click handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemDropdownMyteamFilterBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPx
import com.bradara.calmetra.uclfantasy.framework.ui.common.setEndDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.getMyTeamFilterPopupIconResId
import javax.inject.Inject

/**
 * A helper class to be used in the fragment, it shows the pitch filter popup
 * above the anchor view.
 * It also manages selection and life cycle of the popup window.
 * It reconfigures itself on fragment lifeCycle and only returns the selected item from filter.
 */
class FragmentAwarePitchFilterPopupHelper @Inject constructor(
    private val track: Track,
    private val store: Store,
    val fragment: Fragment,
) {

    /**
     * Popup content inflated by setup; while it is null, show does nothing.
     */
    private var view: View? = null
    /**
     * Built on the first show and reused after that; set back to null when the fragment view is
     * destroyed, so the next show builds a new window.
     */
    private var popupWindow: PopupWindow? = null
    private var adapter: SimpleRecyclerViewAdapter<UclfantasyItemDropdownMyteamFilterBinding, TogglerValue>? = null

    /**
     * Read when a row is clicked, not when setup runs, so a later updateScreenParams changes what
     * the tracking event sends.
     */
    private var currentParams: Bundle = Bundle()

    /**
     * Attached to each view lifecycle the fragment creates; only onDestroy does any work.
     */
    private val fragmentViewLifeCycleObserver = object : DefaultLifecycleObserver {
        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        // Stops the window from outliving the view it was shown over, then detaches this observer
        // from that view lifecycle.
        override fun onDestroy(owner: LifecycleOwner) {
            popupWindow?.dismiss()
            popupWindow = null
            fragment.viewLifecycleOwner.lifecycle.removeObserver(this)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
        }
    }

    init {

        // Registered on the fragment's own lifecycle because no view lifecycle exists at
        // construction time; each view lifecycle later published through
        // viewLifecycleOwnerLiveData gets the view observer.
        fragment.lifecycle.addObserver(
            object : DefaultLifecycleObserver {

                val viewLifecycleOwnerLiveDataObserver = object : Observer<LifecycleOwner?> {
                    override fun onChanged(viewLifecycleOwner: LifecycleOwner?) {
                        // The live data emits null while the fragment has no view, so there is
                        // nothing to attach to.
                        if (viewLifecycleOwner == null) return

                        viewLifecycleOwner.lifecycle.addObserver(fragmentViewLifeCycleObserver)
                    }
                }

                override fun onCreate(owner: LifecycleOwner) {
                    // observeForever has no owner to end it, so the matching removeObserver in
                    // onDestroy is required.
                    fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleOwnerLiveDataObserver)
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleOwnerLiveDataObserver)
                }
            },
        )
    }

    /**
     * Has no effect before setup, because the adapter is created there.
     */
    fun setPopupItems(items: List<TogglerValue>) {
        adapter?.setData(items)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Calling this again inflates a fresh view and adapter. selectedItem is a function, evaluated
     * each time a row binds, so the highlight follows the current selection.
     */
    fun setup(
        eventName: EventName,
        screenParams: Bundle,
        selectedItem: () -> TogglerValue?,
        itemSelectCallback: (TogglerValue) -> Unit,
    ) {
        currentParams = screenParams
        view = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.uclfantasy_my_team_filter_popup_layout, null, false)

        view?.let { view ->

            val recyclerView: RecyclerView = ViewCompat.requireViewById(view, R.id.rv_menu_item_list)

            adapter = SimpleRecyclerViewAdapter<UclfantasyItemDropdownMyteamFilterBinding, TogglerValue>(
                inflate = UclfantasyItemDropdownMyteamFilterBinding::inflate,
                onBind = { position, rowBinding, data: TogglerValue ->

                    rowBinding.tvCategoryName.text = data.text

                    if (data.transKey == selectedItem()?.transKey) {
                        // A row gets the medium style when its transKey equals the transKey of the
                        // item that selectedItem returns at bind time.
                        rowBinding.tvCategoryName.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_FilterPopup_TextStyle_Medium)
                    } else {
                        rowBinding.tvCategoryName.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_FilterPopup_TextStyle)
                    }

                    rowBinding.tvCategoryName.setEndDrawable(data.transKey.getMyTeamFilterPopupIconResId())

                    rowBinding.root.setOnClickListener {
                        // Order on tap: dismiss, then track, then notify the caller.
                        popupWindow?.dismiss()
                        // The event is sent only when the config has a "dataToggle" map with an
                        // entry for this item's value as a string. For example, the entry "Goals"
                        // gives the action "Data toggle - Goals".
                        store.config?.trackingKeys?.get("dataToggle")?.let {
                            it.get(data.value.toString())?.apply {
                                track.event(
                                    eventAction = "Data toggle - {filter_name}".replace("{filter_name}", this),
                                    eventName = eventName,
                                    screenParams = currentParams,
                                )
                            }
                        }
                        // Runs whether or not a tracking event was sent.
                        itemSelectCallback(data)
                    }
                },
            )

            val divider1 = getContextCompactDrawable(recyclerView.context, R.drawable.uclfantasy_divider_horizontal_ui03)
            divider1?.let { divider ->
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(DividerItemDecoration(divider))
                }
            }

            recyclerView.adapter = adapter
        }
    }

    fun show(anchor: View, dismissCallback: () -> Unit = {}) {

        view?.let { popUpView ->

            popupWindow = popupWindow ?: PopupWindow(anchor.context).apply {

                animationStyle = R.style.uclfantasy_FantasyTheme_FilterPopupWindowAnimation

                // A focusable window takes input away from the screen behind it while it is open.
                isFocusable = true

                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT

                contentView = popUpView

                elevation = 5.0f

                popUpView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                //dismiss on outside touch
                setBackgroundDrawable(getContextCompactDrawable(anchor.context, R.drawable.uclfantasy_bg_curve_white_10dp))
            }

            val location = IntArray(2)
            anchor.getLocationOnScreen(location)
            // Measured again on every show, because the items may have changed since the window
            // was built. The measured height is needed to place the window above the anchor.
            popUpView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // Example: anchor top at screen y 800 and popup height 300 give popupY 500; the window
            // then goes 16.getPx() higher still.
            val popupY = location[1] - popUpView.measuredHeight
            Logger.i("ANCHOR HEIGHT:${popUpView.measuredHeight} AND LOCATION:${location[1]}")

            // Replaced on each show, so only the latest dismissCallback runs.
            popupWindow?.setOnDismissListener { dismissCallback() }
            popupWindow?.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], popupY - 16.getPx())
        }
    }

    /**
     * Replaces the screen params sent with the tracking events.
     */
    fun updateScreenParams(screenParams: Bundle) {
        // Affects only clicks made after this call.
        currentParams = screenParams
    }
}
