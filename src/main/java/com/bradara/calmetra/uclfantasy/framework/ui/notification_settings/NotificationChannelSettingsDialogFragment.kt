/*
 * Bottom sheet listing notification channels, each with a switch, backed by the shared
 * notification view model. On view creation it tracks the screen, asks the view model to check
 * notification settings, sets the title, then launches coroutines that collect the channel list
 * and loading flag while started. A switch tap depends on the view model's notification-enabled
 * state: when off, the tap requests enabling instead of flipping; when on, a user check change
 * toggles the channel if the network is available. It is opened through show, which records where
 * it was invoked from.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.notification_settings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyItemChannelSwitchBinding
import com.bradara.calmetra.uclfantasy.databinding.UclfantasyPushNotificationSettingLayoutBinding
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.NetworkStatus
import com.bradara.calmetra.uclfantasy.framework.helper.isNetworkConnected
import com.bradara.calmetra.uclfantasy.framework.helper.recyclerview.DividerItemDecoration
import com.bradara.calmetra.uclfantasy.framework.ui.FantasyViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.SharedNotificationViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseVBBottomSheetDialogFragment
import com.bradara.calmetra.uclfantasy.framework.ui.common.fantasyFragmentViewModels
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactDrawable
import com.bradara.calmetra.uclfantasy.framework.ui.common.adapter.setUpListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVBBottomSheetDialogFragment::class)
class NotificationChannelSettingsDialogFragment :
  Hilt_NotificationChannelSettingsDialogFragment<UclfantasyPushNotificationSettingLayoutBinding>(
    UclfantasyPushNotificationSettingLayoutBinding::inflate
  ) {

  @Inject
  lateinit var store: Store

  @Inject
  lateinit var track: Track

  internal val viewModel: SharedNotificationViewModel by fantasyFragmentViewModels()

  /**
   * Used here only to read network status before a channel toggle.
   */
  private val fantasyViewModel: FantasyViewModel by fantasyFragmentViewModels()

  override fun getThemeResId(): Int =
    R.style.uclfantasy_FantasyTheme_NotificationChannelSettingDialogStyle

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    track.trackScreen(
      requireActivity(), track.getScreenParams(
        TrackConstant.PUSH_NOTIFICATION_DIALOG_SCREEN
      )
    )
    // Runs first so the settings check is underway before the card-opening coroutine waits for its
    // completion signal.
    viewModel.checkNotificationSettings()
    setPopupTitle()
    bindChannelAdapter()
    handleCloseClick()
    bindLoader()
    enabledAllChannelsWhenNavigatedFromCardClick()
  }

  private fun enabledAllChannelsWhenNavigatedFromCardClick() {
    viewLifecycleOwner.lifecycleScope.launch {
      // When offline, no channels are switched on automatically.
      if (!requireContext().isNetworkConnected()) return@launch
      // Suspends until the data-checked flow emits Unit; if the flow ends without one, the
      // coroutine stops and nothing changes.
      viewModel.isNotificationDataChecked.firstOrNull { it == Unit } ?: return@launch
      val invokedFrom =
        arguments?.getSerializable(EXTRA_INVOKED_FROM) as InvokedFrom
      // Only a CARD opening turns every channel on, and only when notifications are already
      // enabled; POPUP and MENU leave channels as they are.
      if (invokedFrom == InvokedFrom.CARD) {
        if (viewModel.isNotificationEnabled.value) {
          viewModel.setAllNotificationChannelsState(true)
        }
      }
    }
  }

  private fun handleCloseClick() {
    binding.ivClose.setOnClickListener {
      dismiss()
    }
  }

  private fun setPopupTitle() {
    binding.tvTitle.text =
      store.getTranslation("push_notification_title") { DEFAULT_POPUP_TITLE }
  }

  private fun addDivider() {
    // Adds nothing when a decoration already exists, so a repeated call cannot stack a second
    // divider; a null drawable adds none either.
    if (binding.rvChannels.itemDecorationCount == 0) {
      requireContext().getContextCompactDrawable(
        R.drawable.uclfantasy_divider_horizontal_20dp_padding_horizontal
      )?.let {
        binding.rvChannels.addItemDecoration(DividerItemDecoration(it))
      }
    }
  }

  @SuppressLint("ClickableViewAccessibility")
  private fun bindChannelAdapter() {
    addDivider()

    val channelAdapter = binding.rvChannels.setUpListAdapter(
      inflate = UclfantasyItemChannelSwitchBinding::inflate,
      itemComparator = notificationChannelItemComparator,
      onBindCallback = { pos, binding, data ->
        Logger.i(
          TAG, "bindChannelAdapter: ${data.isEnabled}"
        )
        binding.run {
          tvChannelName.text = data.name
          // Setting isChecked here fires the listener still attached from this view's previous
          // item; the isPressed check below stops that from toggling the wrong channel.
          switchChannel.isChecked = data.isEnabled
          // While notifications are off, a tap asks to enable them instead of toggling the switch.
          switchChannel.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
              if (!viewModel.isNotificationEnabled.value) {
                Logger.i(
                  TAG,
                  "bindChannelAdapter: notification disabled: enable Notification "
                )
                viewModel.enableNotifications(data)
                return@setOnTouchListener true
              } else {
                Logger.i(
                  TAG,
                  "bindChannelAdapter: notification enabled"
                )
              }
            }
            Logger.i(
              TAG, "bindChannelAdapter: perform check change"
            )
            // Returning false lets the switch handle the touch normally, which leads to the
            // checked-change listener below.
            return@setOnTouchListener false
          }
          switchChannel.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
              if (viewModel.isNotificationEnabled.value) {
                if(fantasyViewModel.networkStatus.value == NetworkStatus.Available){
                  viewModel.toggleChannelState(data)
                }else{
                  // When offline, the switch goes back to the channel's stored state, so it does
                  // not show a change that was never sent.
                  binding.switchChannel.isChecked = data.isEnabled
                }
              }
            }
          }
        }
      },
      itemInitCallback = {
      }
    )
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        // Each started period collects the channel flow again; every list reaches the adapter
        // built above with notificationChannelItemComparator.
        viewModel.notificationChannels.collect(ChannelListCollector(channelAdapter))
      }
    }
  }

  private fun bindLoader() {
    viewLifecycleOwner.lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.isLoading.collect(LoaderCollector(this@NotificationChannelSettingsDialogFragment))
      }
    }
  }

  companion object {

    const val TAG = "NotificationChannelSettingsDialogFragment"
    private const val DEFAULT_POPUP_TITLE = "Push notifications"
    private const val EXTRA_INVOKED_FROM = "extra_invoked_from"

    /**
     * The enum goes into the bundle as a Serializable and is read back when deciding whether to
     * enable all channels; TAG also serves as the fragment transaction tag.
     */
    fun show(fragmentManager: FragmentManager, from: InvokedFrom) {
      NotificationChannelSettingsDialogFragment().apply {
        arguments = bundleOf(EXTRA_INVOKED_FROM to from)
      }.show(fragmentManager, TAG)
    }
  }

  /**
   * Where the sheet was opened from; only CARD changes behaviour, by enabling all channels after
   * the settings check.
   */
  enum class InvokedFrom {
    POPUP,
    CARD,
    MENU
  }

}
