/*
 * Holds the notification state that several screens share: whether notifications are on overall,
 * the per-channel settings, a loading flag, and one-off events for the popup, the message card and
 * a finished settings check. init starts a settings fetch and a collector that recomputes the
 * message card's visibility whenever the enabled flag, the channel list or the stored card data
 * changes. Channel writes go through NotificationServices one channel at a time and are then
 * mirrored into the channel StateFlow. The overall flag combines server data with the OS
 * permission unless FantasyCalmeTraConstant.isGHHost() is true.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.core.library.model.NotificationChannel
import com.bradara.calmetra.core.library.model.NotificationsData
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.NotificationMessageCardPrefManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.ghcore.NotificationServices
import com.bradara.calmetra.uclfantasy.business.interactor.notification.DismissNotificationCardUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.notification.EnablingNotificationUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.notification.GetMessageCardVisibilityUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.notification.GetNotificationPopupVisibilityUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.notification.GetNotificationSettingsDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.notification.MarkNotificationPopupAsShownUseCase
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.Logger
import com.bradara.calmetra.uclfantasy.framework.helper.isNetworkConnected
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The injected context is the application one, used here for the permission, notification-manager
 * and network checks.
 */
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
) : ViewModel() {

    /**
     * Rendezvous channel: send suspends until a collector takes the value, and receiveAsFlow hands
     * each value to just one collector, so a dismissal waits for a screen instead of being
     * dropped.
     */
    private val _dismissNotificationCard = Channel<Unit>()
    val dismissNotificationCard: Flow<Unit> = _dismissNotificationCard.receiveAsFlow()

    /**
     * No replay and no buffer: an emit while nothing collects is dropped, so only subscribers
     * active when a settings check completes hear it.
     */
    private val _isNotificationDataChecked = MutableSharedFlow<Unit>()
    val isNotificationDataChecked = _isNotificationDataChecked.asSharedFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isNotificationEnabled = MutableStateFlow(false)
    val isNotificationEnabled: StateFlow<Boolean> = _isNotificationEnabled.asStateFlow()

    private val _channels = MutableStateFlow<List<NotificationChannel>>(emptyList())
    val notificationChannels: StateFlow<List<NotificationChannel>> = _channels.asStateFlow()

    /**
     * Same no-replay rule: each popup check emits a fresh true or false, and a subscriber that
     * arrives later receives nothing.
     */
    private val _shouldShowNotificationPopup = MutableSharedFlow<Boolean>()
    val shouldShowNotificationPopup = _shouldShowNotificationPopup.asSharedFlow()

    /**
     * Remembers the channel last passed to enableNotifications;
     * handleChannelStateIfNotificationPermissionChanged reads it to choose between enabling all
     * channels and disabling them. Starts with null content, which takes the same path as having
     * no request.
     */
    private var isEnabledNotificationInvoked: Event<NotificationChannel?> = Event(null)
    /**
     * Latest card decision, written by the card collector together with store.setNotificationCard.
     */
    private val _shouldShowNotificationCard = MutableStateFlow(false)

    /**
     * The one collector of enablingNotificationUseCase results; replaced on every
     * enableNotifications call.
     */
    private var notificationEnableJob: Job? = null

    companion object {
        /**
         * Tag for logging information related to this class.
         */
        private const val TAG = "NotificationViewModel"
    }

    /**
     * Each call launches one settings fetch and one more card collector that lives until the
     * ViewModel is cleared.
     */
    fun init() {
        checkNotificationSettings()
        updateNotificationCardVisibility()
    }

    private fun isNotificationPermissionGranted(): Boolean {
        // From API 33 posting needs the runtime POST_NOTIFICATIONS permission; older versions have
        // no such permission, so the app-level switch from NotificationManagerCompat is checked
        // instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.checkSelfPermission(
                android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    }

    private fun updateNotificationCardVisibility() {
        viewModelScope.launch {
            // combine waits until each of the three flows has emitted once, then re-runs on any
            // later change; the two StateFlows emit their current values at once, so the first
            // decision waits on messageCardData.
            combine(
                isNotificationEnabled,
                notificationChannels,
                notificationMessageCardPrefManager.messageCardData
            ) { isEnabled, channels, cardData ->
                Triple(isEnabled, channels, cardData)
            }.collect { (isEnabled, channels, cardData) ->
                val result =
                    getMessageCardVisibilityUseCase.invoke(isEnabled, channels, cardData)
                val shouldShow =
                    when (result) {
                        GetMessageCardVisibilityUseCase.UseCaseResult.Hide -> false
                        GetMessageCardVisibilityUseCase.UseCaseResult.Show -> true
                    }
                _shouldShowNotificationCard.value = shouldShow
                // The decision is passed to store on every recomputation, even when it did not
                // change.
                store.setNotificationCard(shouldShow)
            }
        }
    }

    /**
     * Auto-enables notification channels if the global notification switch is already on
     * and shows a popup if necessary.
     */
    fun autoEnableNotificationChannel() {
        // Decides from the current snapshot, so a call before checkNotificationSettings finishes
        // sees the initial false flag and empty channel list.
        viewModelScope.launch {
            // If the global notification switch is already ON, ensure all channels are enabled.
            if (_isNotificationEnabled.value) {
                // Enables every channel that is off; no popup event is emitted on this path.
                setAllNotificationChannelsState(true)
                return@launch
            }

            // If the global switch is OFF, check if we should show a popup.
            val result = getNotificationPopupVisibilityUseCase.invoke(
                false,
                notificationChannels.value
            )
            val isShowPopup = when (result) {
                GetNotificationPopupVisibilityUseCase.UseCaseResult.DoNotShow -> false
                GetNotificationPopupVisibilityUseCase.UseCaseResult.Show -> true
            }
            _shouldShowNotificationPopup.emit(isShowPopup)
        }
    }

    /**
     * Checks the state of notifications and emits an event to show the notification popup if necessary.
     */
    fun checkIfNotificationPopupShouldBeShown() {
        // Unlike autoEnableNotificationChannel, this passes the real enabled flag and never
        // changes channels.
        viewModelScope.launch {
            // Uses the latest known state of notifications to decide if the popup should be shown.
            val result = getNotificationPopupVisibilityUseCase.invoke(
                _isNotificationEnabled.value,
                notificationChannels.value
            )
            val isShowPopup = when (result) {
                GetNotificationPopupVisibilityUseCase.UseCaseResult.DoNotShow -> false
                GetNotificationPopupVisibilityUseCase.UseCaseResult.Show -> true
            }
            _shouldShowNotificationPopup.emit(isShowPopup)
        }
    }

    fun checkNotificationSettings() {
        viewModelScope.launch {
            Logger.i(TAG, "checkNotificationSettings:Fetching notification data")
            // The loader shows only while no channels are known, such as on the first fetch; later
            // refreshes keep the old list on screen without it.
            if (_channels.value.isEmpty()) _isLoading.value = true
            // A null result counts as notifications off with no channels, which clears the list.
            val notificationSettingsData = getNotificationSettingsDataUseCase.invoke()
                ?: NotificationsData(isEnabled = false, channels = emptyList())
            // Example: the server says enabled but POST_NOTIFICATIONS is denied on API 33, so the
            // flag is false; when isGHHost() is true only the server value counts.
            _isNotificationEnabled.value =
                if (FantasyCalmeTraConstant.isGHHost()) {
                    notificationSettingsData.isEnabled
                } else {
                    notificationSettingsData.isEnabled && isNotificationPermissionGranted()
                }
            _channels.value = notificationSettingsData.channels
            _isLoading.value = false
            // Emitted after the flag and channels are set, so a subscriber reacting to it reads
            // the fresh values.
            _isNotificationDataChecked.emit(Unit)
        }
    }

    /**
     * Records the dismissal first, then notifies the UI; the send waits until a collector receives
     * it.
     */
    fun dismissNotificationMessageCard() {
        viewModelScope.launch {
            // Record the dismissal.
            dismissNotificationCardUseCase.invoke()
            // Send the event to the UI to update its state (e.g., hide the card).
            _dismissNotificationCard.send(Unit)
        }
    }

    fun enableNotifications(notificationChannel: NotificationChannel) {
        // Cancelling the previous job stops its collector, so only the latest request reacts to
        // enabling results.
        notificationEnableJob?.cancel()
        notificationEnableJob = viewModelScope.launch {
            isEnabledNotificationInvoked = Event(notificationChannel)
            // Each emission overwrites the overall flag. When it is true and the stored copy of
            // the requested channel is off, that channel is flipped on through toggleChannelState;
            // a channel missing from the list yields null, which is not equal to false, so nothing
            // is toggled.
            enablingNotificationUseCase.invoke().collect { isEnabled ->
                _isNotificationEnabled.value = isEnabled
                if (isEnabled && _channels.value.firstOrNull { it.id == notificationChannel.id }?.isEnabled == false) {
                    toggleChannelState(notificationChannel)
                }
            }
        }
    }

    /**
     * Re-reads settings after the permission may have changed outside the app, without touching
     * the loader or the data-checked event; with no network it does nothing.
     */
    fun handleChannelStateIfNotificationPermissionChanged() {
        if (context.isNetworkConnected()) {
            viewModelScope.launch {
                Logger.i(
                    TAG,
                    "handleChannelStateIfNotificationPermissionChanged:Fetching notification data"
                )
                val notificationSettingsData = getNotificationSettingsDataUseCase.invoke()
                    ?: NotificationsData(isEnabled = false, channels = emptyList())
                _isNotificationEnabled.value = if (FantasyCalmeTraConstant.isGHHost()) {
                    notificationSettingsData.isEnabled
                } else {
                    notificationSettingsData.isEnabled && isNotificationPermissionGranted()
                }
                _channels.value = notificationSettingsData.channels
                // let returns Unit when it runs, so run executes only when getContentIfNotHandled
                // gives null. Example: after enableNotifications(A) and a granted permission, the
                // event yields A and, with the flag true, all channels are enabled; with no
                // request and the flag false, any channel still on is turned off.
                isEnabledNotificationInvoked.getContentIfNotHandled()?.let {
                    if (_isNotificationEnabled.value) {
                        setAllNotificationChannelsState(true)
                    }
                } ?: run {
                    if (!_isNotificationEnabled.value && notificationSettingsData.channels.any { it.isEnabled }) {
                        setAllNotificationChannelsState(false)
                    }
                }
            }
        }
    }

    fun markNotificationPopupAsShown() {
        viewModelScope.launch {
            markNotificationPopupAsShownUseCase.invoke()
        }
    }

    override fun onCleared() {
        viewModelScope.coroutineContext.cancel()
        super.onCleared()
        Logger.i("onCleared: ")
    }

    /**
     * Does nothing offline or when every channel already matches, leaving the loader untouched.
     * Example: [A on, B off] with true proceeds, calls the service for both A and B, then stores
     * both as on.
     */
    fun setAllNotificationChannelsState(isEnabled: Boolean, showLoader: Boolean = true) {
        viewModelScope.launch {
            if (!context.isNetworkConnected()) return@launch
            val currentChannels = _channels.value.toMutableList()
            // Only update if at least one channel needs to change.
            if (currentChannels.none { it.isEnabled != isEnabled }) return@launch
            // With showLoader false the loader is set to false rather than left as it was.
            _isLoading.value = showLoader
            // Call the service for each channel and build the updated list.
            val updatedChannels = currentChannels.map {
                notificationServices.setNotificationChannel(it.id, isEnabled)
                it.copy(isEnabled = isEnabled)
            }
            // The list is replaced in one assignment only after every service call has been made.
            _channels.value = updatedChannels
            _isLoading.value = false
        }
    }

    /**
     * Toggles the enabled state of a notification channel.
     *
     * @param channel The notification channel to toggle.
     */
    fun toggleChannelState(channel: NotificationChannel) {
        // Flips one channel based on the stored list, not the isEnabled of the passed object.
        // Example: stored x is on while the passed x says off; the service still gets false for x.
        viewModelScope.launch {
            if (!context.isNetworkConnected()) return@launch
            val channelIndex = _channels.value.indexOfFirst { it.id == channel.id }
            // indexOfFirst gives -1 for an unknown id and getOrNull(-1) is null, so unknown
            // channels are ignored before any service call.
            val currentChannel = _channels.value.getOrNull(channelIndex) ?: return@launch
            val newIsEnabledState =
                !currentChannel.isEnabled // Invert the current state to get the new state.
            notificationServices.setNotificationChannel(channel.id, newIsEnabledState)
            // Update only the toggled channel in the list.
            val updatedChannels = _channels.value.toMutableList()
            // Fields other than isEnabled come from the stored channel, not the passed one.
            val updatedIndex = updatedChannels.indexOfFirst { it.id == channel.id }
            // The list and index are read again after the service call, so the write uses the list
            // as it is now; if the channel has gone, the service was still called but the list
            // stays as is.
            if (updatedIndex == -1) return@launch
            updatedChannels[updatedIndex] = updatedChannels[updatedIndex].copy(isEnabled = newIsEnabledState)
            _channels.value = updatedChannels
        }
    }
}
