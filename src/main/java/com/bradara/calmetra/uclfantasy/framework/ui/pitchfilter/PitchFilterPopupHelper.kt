/*
 * Builds a dropdown of TogglerValue filter options and shows it as a popup just above an anchor
 * view. setup inflates the content view and creates a list adapter. Each row highlights the item
 * whose transKey matches the current selection, sends a tracking event when a key is configured,
 * and passes the tapped value on. setPopupItems fills the rows, and show creates one PopupWindow
 * and places it. setup must run before show, because show does nothing while the view is null; the
 * popupWindow field is shared with the row click handler.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.pitchfilter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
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

class PitchFilterPopupHelper @Inject constructor(
    internal val track: Track,
    private val store: Store
) {

    private var view: View? = null
    private var adapter: SimpleRecyclerViewAdapter<*, TogglerValue>? = null
    internal var popupWindow: PopupWindow? = null

    /**
     * selectedItem is a function, so each row reads the selection when it is bound rather than
     * fixing it at setup time.
     */
    fun setup(context: Context, eventName: EventName, trackConstant: TrackConstant, selectedItem: () -> TogglerValue?, itemSelectCallback: (data: TogglerValue) -> Unit) {
        view = LayoutInflater
            .from(context)
            .inflate(R.layout.uclfantasy_my_team_filter_popup_layout, null, false)

        view?.apply {
            adapter = SimpleRecyclerViewAdapter(
                UclfantasyItemDropdownMyteamFilterBinding::inflate,
                bind = { _, binding, data ->
                    val itemName = data.text
                    binding.tvCategoryName.text = itemName

                    if(data.transKey == selectedItem.invoke()?.transKey){
                        binding.tvCategoryName.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_FilterPopup_TextStyle_Medium)
                    } else {
                        binding.tvCategoryName.setTextAppearance(R.style.uclfantasy_FantasyTheme_MyTeam_FilterPopup_TextStyle)
                    }
                    binding.tvCategoryName.setEndDrawable(getMyTeamFilterPopupIconResId(data.transKey))
                    binding.root.setOnClickListener {
                        // Dismissing first also fires the dismiss listener set in show, so
                        // dismissCallback runs before itemSelectCallback.
                        popupWindow?.dismiss()
                        // The lookup is keyed by data.value as a string; if config, trackingKeys,
                        // the dataToggle map or the entry is missing, no event is sent, but the
                        // callback below still runs.
                        store.config?.trackingKeys?.get("dataToggle")?.get(data.value.toString())?.let {
                            track.event(
                                pageName = "Data toggle - {filter_name}",
                                eventName,
                                trackConstant,
                                properties = arrayOf("{filter_name}" to it)
                            )
                        }
                        // Runs whether or not an event was tracked.
                        itemSelectCallback(data)
                    }
                })
            val itemList = findViewById<RecyclerView>(R.id.rv_menu_item_list)
            itemList.apply {
                val divider = context.getContextCompactDrawable(R.drawable.uclfantasy_divider_horizontal_ui03)
                divider?.apply {
                    // Adds the divider only when the list has no decoration yet, so dividers never
                    // stack.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(DividerItemDecoration(this))
                    }
                }
                // The qualifier is needed because, inside this apply, a bare adapter would refer
                // to the RecyclerView's own property.
                adapter = this@PitchFilterPopupHelper.adapter
            }
        }
    }

    fun setPopupItems(items: List<TogglerValue>) {
        adapter?.setData(items)
    }

    /**
     * Does nothing until setup has produced a view.
     */
    fun show(anchor: View, dismissCallback: () -> Unit = {}) {
        view?.let { view ->

            popupWindow = popupWindow ?: PopupWindow(anchor.context).apply {
                animationStyle = R.style.uclfantasy_FantasyTheme_FilterPopupWindowAnimation
                isFocusable = true
                width = WindowManager.LayoutParams.WRAP_CONTENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                contentView = view
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                setBackgroundDrawable(anchor.context.getContextCompactDrawable(R.drawable.uclfantasy_bg_curve_white_10dp))
            }

            val anchorLoc = IntArray(2)
            anchor.getLocationOnScreen(anchorLoc)

            // Place the popup just above the anchor
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            // For example, an anchor top at y=1200 and a popup height of 400 give yOff 800; the
            // extra 16dp offset below lifts the popup so its bottom sits 16dp above the anchor.
            val yOff = anchorLoc[1] - view.measuredHeight
            Logger.i("ANCHOR HEIGHT:${view.measuredHeight} AND LOCATION:${anchorLoc[1]}")

            // The listener is replaced on every show, so only the latest dismissCallback fires.
            popupWindow?.setOnDismissListener { dismissCallback.invoke() }
            popupWindow?.showAtLocation(anchor, Gravity.NO_GRAVITY, anchorLoc[0], yOff - 16.getPx())
        }
    }

    /**
     * Does nothing if the popup was never shown.
     */
    fun dismiss(){
        popupWindow?.dismiss()
    }

}
