/*
 * Keeps the app's notification state: whether notifications are on overall, the list of
 * notification channels, and whether the message card and the prompt popup should show. At init it
 * loads the settings and starts a collector that turns the on/off flag, the channels and the
 * stored card data into card visibility, which it also writes to the store. Channel changes go
 * through notificationServices, and each call then replaces the channel list with a new list. The
 * bulk and single-channel methods act only on channels that are already loaded, so before the
 * first load finishes they do nothing.
 */
package com.bradara.calmetra.quizcore.overview

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.quizcore.QuizCalmeTraConstant
import com.bradara.calmetra.quizcore.core.business.Store
import com.bradara.calmetra.quizcore.core.business.ghcore.NotificationServices
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.quizcore.core.business.utils.MessageEvent
import com.bradara.calmetra.quizcore.core.ui.base.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.helper.isNetworkConnected
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.DismissNotificationCardUseCase
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.EnablingNotificationUseCase
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.GetMessageCardVisibilityUseCase
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.GetNotificationPopupVisibilityUseCase
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.GetNotificationSettingsDataUseCase
import com.bradara.calmetra.quizcore.overview.business.interactor.notification.MarkNotificationPopupAsShownUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class SharedNotificationViewModel @Inject constructor(
	private val notificationMessageCardPrefManager: NotificationMessageCardPrefManager,
	private val enablingNotificationUseCase: EnablingNotificationUseCase,
	private val getNotificationSettingsDataUseCase: GetNotificationSettingsDataUseCase,
	private val getMessageCardVisibilityUseCase: GetMessageCardVisibilityUseCase,
	private val getNotificationPopupVisibilityUseCase: GetNotificationPopupVisibilityUseCase,
	private val dismissNotificationCardUseCase: DismissNotificationCardUseCase,
	private val markNotificationPopupAsShownUseCase: MarkNotificationPopupAsShownUseCase,
	private val store: Store,
	@ApplicationContext private val context: Context,
	private val notificationServices: NotificationServices
) : BaseViewModel<ShareNotificationContract.Event, ShareNotificationContract.State, ShareNotificationContract.Effect>() {

	/**
	 * Has no replay, so it emits Unit after each load in checkNotificationSettings, and a
	 * collector that subscribes after that emission misses it.
	 */
	private val _isNotificationDataChecked = MutableSharedFlow<Unit>()
	val isNotificationDataChecked: SharedFlow<Unit> = _isNotificationDataChecked.asSharedFlow()

	private val _isLoading = MutableStateFlow(false)
	val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

	private val _isNotificationEnabled = MutableStateFlow(false)
	val isNotificationEnabled: StateFlow<Boolean> = _isNotificationEnabled.asStateFlow()

	private val _channels = MutableStateFlow<List<NotificationChannel>>(emptyList())
	val notificationChannels: StateFlow<List<NotificationChannel>> = _channels.asStateFlow()

	/**
	 * Set by the card-visibility collector and not exposed; the store gets the same value.
	 */
	private val _shouldShowNotificationCard = MutableStateFlow(false)

	/**
	 * Computed again on every read: on API 33 and later it checks the POST_NOTIFICATIONS runtime
	 * permission, and on older versions whether notifications are turned on for the app.
	 */
	private val isNotificationPermissionGranted: Boolean
		get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.checkSelfPermission(
				android.Manifest.permission.POST_NOTIFICATIONS
			) == PackageManager.PERMISSION_GRANTED
		} else NotificationManagerCompat.from(context).areNotificationsEnabled()

	/**
	 * Holds the channel passed to enableNotifications. It is read through getContentIfNotHandled,
	 * and a non-null result counts as an enable the user started; at the start the content is
	 * null.
	 */
	private var isEnabledNotificationInvoked = Event<NotificationChannel?>(null)

	/**
	 * Both calls launch their own coroutine, so the init block returns before any data is loaded.
	 */
	init {
		checkNotificationSettings()
		updateNotificationCardVisibility()
	}

	// region Event Handling
	override fun handleEvent(event: ShareNotificationContract.Event) {
		// Add any new event handling if needed
	}

	// endregion

	fun setAllNotificationChannelsState(enabled: Boolean, showLoader: Boolean = true) {
		viewModelScope.launch {
			// Without a network nothing changes, not even the loader.
			if (!context.isNetworkConnected()) return@launch
			val currentChannels = _channels.value.toMutableList()
			// If the list is empty or every channel is already at the target, it returns before
			// the loader is touched; with [on, off] and enabled=true it goes on and calls the
			// service twice.
			if (currentChannels.isEmpty() || currentChannels.all { it.isEnabled == enabled }) return@launch
			_isLoading.value = showLoader

			// Calls the service one channel at a time. The local copies change whatever the
			// service returns.
			val updatedChannels = currentChannels.map { channel ->
				notificationServices.setNotificationChannel(channel.id, enabled)
				channel.copy(isEnabled = enabled)
			}
			_channels.value = updatedChannels
			_isLoading.value = false
		}
	}

	private fun updateNotificationCardVisibility() {
		// combine waits until all three sources have emitted, then runs the use case again on
		// every change from any of them.
		viewModelScope.launch {
			combine(
				isNotificationEnabled,
				notificationChannels,
				notificationMessageCardPrefManager.messageCardData
			) { enabled, channels, cardData ->
				Triple(enabled, channels, cardData)
			}.collect { (enabled, channels, cardData) ->
				val shouldShow = getMessageCardVisibilityUseCase(enabled, channels, cardData)
				val shouldShowCard = when (shouldShow) {
					GetMessageCardVisibilityUseCase.UseCaseResult.Hide -> false
					GetMessageCardVisibilityUseCase.UseCaseResult.Show -> true
				}
				_shouldShowNotificationCard.value = shouldShowCard
				store.setNotificationCard(shouldShowCard)
			}
		}
	}

	/**
	 * Uses the current overall flag. If it is on, every channel is turned on with no loader.
	 * Otherwise only the popup decision is made.
	 */
	fun autoEnableNotificationChannel() {
		viewModelScope.launch {
			if (_isNotificationEnabled.value) {
				// Launches its own coroutine, so this returns before the channels are updated.
				setAllNotificationChannelsState(
					enabled = true,
					showLoader = false
				)
			} else {
				val shouldShow = getNotificationPopupVisibilityUseCase(
					_isNotificationEnabled.value,
					notificationChannels.value
				)
				val shouldShowPopup = when (shouldShow) {
					GetNotificationPopupVisibilityUseCase.UseCaseResult.DoNotShow -> false
					GetNotificationPopupVisibilityUseCase.UseCaseResult.Show -> true
				}
				setState {
					copy(shouldShowNotificationPopup = shouldShowPopup)
				}
			}
		}
	}

	fun checkIfNotificationPopupShouldBeShown() {
		viewModelScope.launch {
			// Takes a snapshot before the switch-off below. Because that runs in its own
			// coroutine, the popup use case gets the channels as they were before they were turned
			// off.
			val isEnabled = _isNotificationEnabled.value
			val channels = notificationChannels.value
			if (!isEnabled) setAllNotificationChannelsState(
				enabled = false,
				showLoader = false
			)
			val shouldShow = getNotificationPopupVisibilityUseCase(
				isEnabled,
				channels
			)
			val shouldShowPopup = when (shouldShow) {
				GetNotificationPopupVisibilityUseCase.UseCaseResult.DoNotShow -> false
				GetNotificationPopupVisibilityUseCase.UseCaseResult.Show -> true
			}
			setState {
				copy(shouldShowNotificationPopup = shouldShowPopup)
			}
		}
	}

	fun checkNotificationSettings() {
		viewModelScope.launch {
			Logger.i("NotificationViewModel", "checkNotificationSettings:Fetching notification data")
			// The loader shows only on the first load, while the channel list is still empty.
			if (_channels.value.isEmpty()) _isLoading.value = true
			val data = getNotificationSettingsDataUseCase()
			// On a GH host the server flag alone decides; otherwise the system notification
			// permission must also be granted.
			_isNotificationEnabled.value = if (QuizCalmeTraConstant.isGHHost) data.isEnabled
			else
				data.isEnabled && isNotificationPermissionGranted
			_channels.value = data.channels
			_isLoading.value = false
			// Emitted only after the flag and the channels are set, so collectors see the new
			// values.
			_isNotificationDataChecked.emit(Unit)
		}
	}

	fun dismissNotificationMessageCard() {
		viewModelScope.launch {
			dismissNotificationCardUseCase()
			MessageEvent.showToast("You can turn on notifications anytime from your profile ")
		}
	}

	private var notificationEnableJob: Job? = null

	/**
	 * Cancelling the previous job keeps a single collector of the enabling flow. Each true
	 * emission calls toggleChannelState, which flips the channel's current state rather than
	 * turning it on.
	 */
	fun enableNotifications(notificationChannel: NotificationChannel) {
		notificationEnableJob?.cancel()
		notificationEnableJob = viewModelScope.launch {
			isEnabledNotificationInvoked = Event(notificationChannel)
			enablingNotificationUseCase().collect { isEnabled ->
				if (isEnabled) toggleChannelState(notificationChannel)
			}
		}
	}

	fun handleChannelStateIfNotificationPermissionChanged() {
		// The network is checked before launching, and when offline no refresh happens at all.
		if (context.isNetworkConnected()) {
			viewModelScope.launch {
				Logger.i(
					"NotificationViewModel",
					"handleChannelStateIfNotificationPermissionChanged:Fetching notification data"
				)
				// Refreshes without the loader and does not emit isNotificationDataChecked.
				val data = getNotificationSettingsDataUseCase()
				_isNotificationEnabled.value = if (QuizCalmeTraConstant.isGHHost) data.isEnabled
				else
					data.isEnabled && isNotificationPermissionGranted
				_channels.value = data.channels
				// Reading the event here takes it, so an enable the user started affects only the
				// next call.
				val enableNotificationInvokedByUser = isEnabledNotificationInvoked.getContentIfNotHandled() != null
				if (enableNotificationInvokedByUser) {
					if (_isNotificationEnabled.value) { // Auto enable all notification channels if notifications permission is granted
						setAllNotificationChannelsState(
							enabled = true,
							showLoader = false
						)
					}
				} else if (!_isNotificationEnabled.value) {
					val containsAtLeastOneEnabledChannel = data.channels.any { it.isEnabled }
					if (containsAtLeastOneEnabledChannel)
						setAllNotificationChannelsState(
							enabled = false,
							showLoader = false
						)
				}
			}
		}
	}

	fun markNotificationPopupAsShown() {
		viewModelScope.launch {
			markNotificationPopupAsShownUseCase()
		}
	}

	override fun onCleared() {
		// Cancels the scope's context before the base class clears.
		viewModelScope.coroutineContext.cancel()
		super.onCleared()
		Logger.i("onCleared: ")
	}

	// region State Updates
	fun showNotificationChannelSettingPopup() {
		setState {
			copy(shouldShowSettingsSheet = true)
		}
	}

	fun onDismissNotificationPromptDialog() {
		setState {
			copy(shouldShowNotificationPopup = false)
		}
	}

	fun onDismissSettingsSheet() {
		setState {
			copy(shouldShowSettingsSheet = false)
		}
	}

	/**
	 * Takes the target state from the stored channel rather than the argument: a stored channel
	 * that is off leads to a service call with true and is stored as on.
	 */
	fun toggleChannelState(channel: NotificationChannel) {
		viewModelScope.launch {
			if (!context.isNetworkConnected()) return@launch
			val previousIndex = _channels.value.indexOfFirst { it.id == channel.id }
			// A channel that is not in the list, or an index of -1, ends the call with no service
			// request.
			val currentChannel = _channels.value.getOrNull(previousIndex) ?: return@launch
			notificationServices.setNotificationChannel(
				channel.id,
				!currentChannel.isEnabled
			)
			// Copies the stored channel, looked up again after the service call, so its other
			// fields stay as stored.
			val updatedChannels = _channels.value.toMutableList()
			val updatedIndex = updatedChannels.indexOfFirst { it.id == channel.id }
			// If a reload removed the channel while the service call ran, the list is left as it
			// is.
			if (updatedIndex == -1) return@launch
			updatedChannels[updatedIndex] = updatedChannels[updatedIndex].copy(isEnabled = !currentChannel.isEnabled)
			_channels.value = updatedChannels
		}
	}

	// endregion

	companion object {
		private const val TAG = "NotificationViewModel"
	}

	override fun createInitialState(): ShareNotificationContract.State {
		// The popup and settings sheet flags start at the defaults of the contract's State.
		return ShareNotificationContract.State()
	}
}
