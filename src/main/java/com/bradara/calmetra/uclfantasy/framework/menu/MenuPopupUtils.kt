package com.bradara.calmetra.uclfantasy.framework.menu

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemPopupLayoutBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyLayoutPopupListBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.CustomArrayAdapter
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem

class MenuPopupUtils {

    companion object {
        /**
         * Builds and configures the list popup without showing it, so callers choose how to anchor
         * it. Only taps on enabled items have any effect.
         */
        fun <T> createMenuPopup(
            anchor: View,
            itemSelectedCallback: (SpinnerItem<T>) -> Unit,
            @FloatRange(0.0, 1.0) widthRatio: Float = 0.95f,
            margin: Int? = null,
            height: Int? = null,
            spinnerItems: List<SpinnerItem<T>> = emptyList(),
            adapterItems: ArrayAdapter<SpinnerItem<T>>? = null,
            @DrawableRes background: Int = R.drawable.uclfantasy_bg_curve_white_10dp,
            showDivider: Boolean = true,
            gravity: Int = Gravity.CENTER,
            width: Int? = null,
        ): PopupWindow {
            val popupWindow = PopupWindow(
                /* context = */ anchor.context,
                /* attrs = */
                null,
                /* defStyleAttr = */com.bradara.euro2016.R.attr.listPopupWindowStyle
            )
            // Focusable so the popup receives key input, letting the back key dismiss it while it
            // is open.
            popupWindow.isFocusable = true
            popupWindow.setBackgroundDrawable(
                anchor.context.getContextCompactDrawable(background)
            )
            // An explicit width wins; otherwise the popup sizes to its content.
            popupWindow.width = width?.let { width } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            val popupBinding =
                UclfantasyLayoutPopupListBinding.inflate(LayoutInflater.from(anchor.context))
            popupWindow.contentView = popupBinding.root

            // A given height fixes the popup size; null wraps the content.
            if (height != null) {
                Logger.i("createMenuPopup: $height")
                popupWindow.height = height
            } else {
                popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
                // A supplied adapter takes precedence, in which case spinnerItems and gravity are
                // not applied to its rows.
                val adapter = adapterItems ?: CustomArrayAdapter(
                    anchor.context,
                    spinnerItems,
                    UclfantasyItemPopupLayoutBinding::inflate,
                    bindings = { binding, item ->
                        binding.text1.gravity = gravity
                        binding.text1.text = item.label
                        binding.root.isEnabled = item.isEnabled
                    },
                    itemBinding = { rowBinding, item ->
                        rowBinding.text1.gravity = gravity
                        rowBinding.text1.text = item.label
                        rowBinding.root.isEnabled = item.isEnabled
                    },
                )

            popupBinding.listView.adapter = adapter
            // Rows keep the list style's divider unless it is turned off here.
            if (!showDivider) {
                popupBinding.listView.divider = null
            }
            popupBinding.listView.onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    val item = adapter.getItem(position)
                    if (item != null && item.isEnabled) {
                        popupWindow.dismiss()
                        // The popup is dismissed first, and the callback is posted 250 ms later on
                        // the main thread, so it runs after the dismissal rather than inside the
                        // click handling. A null or disabled item leaves the popup open and fires
                        // nothing.
                        Handler(Looper.getMainLooper())
                            .postDelayed({ itemSelectedCallback(item) }, 250)
                    }
                }
            return popupWindow
        }

        fun <T> showMenuPopup(
            anchor: View,
            @FloatRange(0.0, 1.0) widthRatio: Float = 0.95f,
            height: Int? = null,
            spinnerItems: List<SpinnerItem<T>>,
            itemSelectedCallback: (SpinnerItem<T>) -> Unit
        ) {
            createMenuPopup(anchor, itemSelectedCallback, widthRatio, spinnerItems=spinnerItems, height = height).showAsDropDown(
                anchor,
                true,
            )
        }
    }
}
