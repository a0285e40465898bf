package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.popups.team

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.config.TogglerValue
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleRecyclerViewAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import javax.inject.Inject

/**
 * The team sheet's filter and sort dropdowns: a popup list of toggler values under its anchor,
 * rows drawn by the caller. (Stood nowhere but for its Dagger factory and the R8 groups that call
 * its row binder and row click; written as the pitch filter's FragmentAwarePitchFilterPopupHelper
 * works.)
 */
class FragmentTeamFilterSortPopupHelper @Inject constructor(
    private val track: Track,
    private val store: Store,
    val fragment: Fragment,
) {

    private var view: View? = null
    private var popupWindow: PopupWindow? = null
    private var adapter: SimpleRecyclerViewAdapter<*, TogglerValue>? = null

    /**
     * Has no effect until setup() has created the adapter.
     */
    fun setPopupItems(items: List<TogglerValue>) {
        adapter?.setData(items)
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * A row click closes the popup, tracks the choice under the given event and passes it on.
     */
    fun <VB : ViewBinding> setup(
        eventName: EventName,
        screenParams: Bundle,
        selectedItem: () -> TogglerValue?,
        itemSelectCallback: (TogglerValue) -> Unit,
        bindRow: (VB, TogglerValue, Boolean) -> Unit,
        inflate: (LayoutInflater, ViewGroup, Boolean) -> VB,
    ) {
        view = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.uclfantasy_my_team_filter_popup_layout, null, false)
        view?.let { view ->
            val recyclerView: RecyclerView = ViewCompat.requireViewById(view, R.id.rv_menu_item_list)
            adapter = SimpleRecyclerViewAdapter(inflate) { _, rowBinding: VB, data: TogglerValue ->
                bindRow(rowBinding, data, data.value == selectedItem()?.value)
                rowBinding.root.setOnClickListener {
                    popupWindow?.dismiss()
                    track.event(eventAction = data.trackingValue.ifEmpty { data.text }, eventName = eventName, screenParams = screenParams)
                    itemSelectCallback(data)
                }
            }.also { recyclerView.adapter = it }
        }
    }

    /**
     * Shows the list below the anchor, at the anchor's width.
     */
    fun show(anchor: View, dismissCallback: () -> Unit = {}) {
        view?.let { popUpView ->
            popupWindow = popupWindow ?: PopupWindow(anchor.context).apply {
                animationStyle = R.style.uclfantasy_FantasyTheme_FilterPopupWindowAnimation
                isFocusable = true
                width = anchor.width
                height = WindowManager.LayoutParams.WRAP_CONTENT
                contentView = popUpView
                elevation = 5.0f
                setBackgroundDrawable(getContextCompactDrawable(anchor.context, R.drawable.uclfantasy_bg_curve_white_10dp))
            }
            popupWindow?.setOnDismissListener { dismissCallback() }
            popupWindow?.showAsDropDown(anchor, 0, 0, Gravity.NO_GRAVITY)
        }
    }
}
