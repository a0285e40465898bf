/*
 * Passes each emitted list of notification channels to the list adapter, logging the enabled flags
 * first; the settings fragment collects its view model's channel flow into it only while started.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings

import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemChannelSwitchBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.SimpleListAdapter
import kotlinx.coroutines.flow.FlowCollector

class ChannelListCollector(private val adapter: SimpleListAdapter<UclfantasyItemChannelSwitchBinding, NotificationChannel>) :
  FlowCollector<List<NotificationChannel>> {

  override suspend fun emit(value: List<NotificationChannel>) {
    Logger.i(
      NotificationChannelSettingsDialogFragment.TAG,
      "bindChannelAdapter: ${value.joinToString { it.isEnabled.toString() }}"
    )
    adapter.submitList(value)
  }

}
