/*
 * Shows an analytics report id in a debug menu entry and opens a dialog for entering the address
 * of the machine where the reporting tool runs. The id is read once, when the item is built.
 * Tapping the entry builds a text field hinted with the tool's current base URL. The positive
 * button hands that field, this item and the callback to the URL listener.
 */
package com.bradara.ucl.ui.settings.item

import android.app.AlertDialog
import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.google.android.material.textfield.TextInputEditText
import com.bradara.euro2016.R
import com.bradara.feature.core.configuration.IAnalyticsReportTool
import com.bradara.hospitality.predictor.core.ui.DialogButtonListener
import com.bradara.ucl.ui.settings.DebugItemCallback
import com.bradara.ucl.ui.settings.DebugSettingsHandler

import app.debug.settings.UrlDialogClickListener

@StabilityInferred(parameters = 1)
class AnalyticsReportAddressSettingsItem(val analyticsReport: IAnalyticsReportTool, val updateAnalyticsReportIpAddress: DebugSettingsHandler) : BaseSettingsItem("Analytics Report tool") {

  init {
    // This is read only here, so a later change to the report id is not shown until the item is
    // rebuilt.
    description = analyticsReport.getReportId()
  }

  override fun perform(context: Context, callback: DebugItemCallback) {
    val input = TextInputEditText(context, null)
    input.hint = analyticsReport.getBaseUrl()
    AlertDialog.Builder(context)
      .setTitle("Analytics Report tool")
      .setView(input)
      .setMessage("Set the machine ip address where the analytics reporting tool is running:")
      .setCancelable(false)
      .setPositiveButton(R.string.core_lib_ok, UrlDialogClickListener(input, this, callback))
      .setNegativeButton(R.string.core_lib_cancel, DialogButtonListener(1))
      .show()
  }

  companion object
}
