/*
 * Builds the profile screen's state from the login state, the fan's cached name and a fixed list
 * of setting rows, and publishes it again through uiState each time the login state emits. Each
 * row holds a click lambda that calls an injected opener, the login flow or the language dialog,
 * so the UI only invokes it. The language dialog goes into the state as alertData and is shown
 * through the two flag flows; its confirm action can change the app locale. Instances come from
 * the assisted Factory, which supplies the competition id and the launcher that the injector
 * cannot.
 */
package com.bradara.ucl.ui.profile

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.helper.language.LocaleHelper
import com.bradara.android.core.ui.profile.models.ProfileFooterUiModel
import com.bradara.android.core.ui.profile.models.ProfileHeaderUiModel
import com.bradara.android.core.ui.profile.models.ProfileLoginPromotionViewModel
import com.bradara.android.core.ui.profile.models.ProfileSettingUiModel
import com.bradara.android.core.ui.view.SpacingViewModel
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.components.dialog.AlertDialogComposeData
import com.bradara.feature.common.datamodels.general.Language
import com.bradara.feature.common.datamodels.general.LanguageHelper
import com.bradara.feature.core.hilt.CoreUiResources
import com.bradara.feature.core.navigation.LandeLiaOpener
import com.bradara.feature.core.navigation.LandeLiaUsage
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.navigation.NotificationSettingsOpener
import com.bradara.feature.core.navigation.RegCampaignConstants
import com.bradara.feature.core.panenka.compose.Theme
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaUiResourcesProvider
import com.bradara.feature.core.utils.deviceinfo.PackageInfoHelper
import com.bradara.feature.eventcompanion.settings.EventCompanionSettingsOpener
import com.bradara.feature.homefeed.presentation.config.IConsentManagerOpener
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.data.FanProfilePage
import dagger.Lazy
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The profile screen: the signed-in fan's header (or the login promotion) and the settings rows.
 * flagEnabled is false while the language dialog is shown; flagDisabled turns true once another
 * language was picked, and the fragment then restarts the app.
 */
class ProfileScreenViewModel @AssistedInject constructor(
    @ApplicationContext val context: Context,
    @Assisted val competitionId: String,
    @Assisted private val startGalleryLauncher: ActivityResultLauncher<Intent>,
    val navigator: Navigator,
    private val loginManagerProvider: LoginManagerProvider,
    themeProvider: ThemeProvider,
    private val uiResourcesProvider: UefaUiResourcesProvider<CoreUiResources>,
    val notificationSettingsOpener: NotificationSettingsOpener,
    val eventCompanionSettingsOpener: EventCompanionSettingsOpener,
    val landeLiaOpener: LandeLiaOpener,
    val consentManagerOpener: Lazy<IConsentManagerOpener>,
) : ViewModel() {

    /**
     * Jobs launched here, such as opening the web profile, run on viewModelScope and are cancelled
     * when the view model is cleared.
     */
    val coroutineScope: CoroutineScope get() = viewModelScope

    /**
     * Starts true; showLanguageDialog sets it false, and the dialog's confirm, cancel and dismiss
     * set it back to true through hide.
     */
    val mutableFlagEnabled = MutableStateFlow(true)
    val flagEnabled: StateFlow<Boolean> = mutableFlagEnabled.asStateFlow()

    /**
     * Starts false and is only ever set to true here, in onLanguageSelected; nothing in this class
     * resets it.
     */
    val mutableFlagDisabled = MutableStateFlow(false)
    val flagDisabled: StateFlow<Boolean> = mutableFlagDisabled.asStateFlow()

    /**
     * The theme is read once at construction; no other reference to this MutableStateFlow is kept,
     * so the value never changes afterwards.
     */
    val theme: StateFlow<Theme> = MutableStateFlow(themeProvider.theme).asStateFlow()

    /**
     * Declared before mutableUiState because buildState reads it while that property is
     * initialised; declared later, it would still be null at that point.
     */
    private var fanName = ""

    /**
     * The first state has no dialog and an empty fan name; the login collector replaces it once
     * loginState emits.
     */
    private val mutableUiState = MutableStateFlow(buildState(null))
    val uiState: StateFlow<ProfileScreenState> = mutableUiState.asStateFlow()

    init {
        // A login or logout while the screen is open rebuilds the header and the rows.
        viewModelScope.launch {
            // Each login or logout emission recomputes the fan name and rebuilds the whole state.
            loginManagerProvider.loginState.collect { loggedIn ->
                val fan = if (loggedIn) IdpAuth.getCachedFan().getOrNull() else null
                // Given and family names are joined and trimmed, with the nickname used when
                // nothing is left: "Ana" and "Silva" give "Ana Silva", "Ana" and null give "Ana",
                // and two nulls give the nickname or "". A logged-out state or a null cached fan
                // gives "".
                fanName = fan?.let { listOfNotNull(it.givenName, it.familyName).joinToString(" ").trim().ifEmpty { it.nickname.orEmpty() } }.orEmpty()
                // The current alertData is carried over, so an open language dialog survives a
                // login change.
                mutableUiState.value = buildState(mutableUiState.value.alertData)
            }
        }
    }

    fun onBackPressed() {
        navigator.goBack()
    }

    fun trackLogin(loginPageType: LoginManagerProvider.LoginPageType) {
        // Every login started from this screen is tagged with the app-settings campaign constant.
        loginManagerProvider.startLoginFlow(loginPageType, RegCampaignConstants.APP_SETTINGS)
    }

    /**
     * Shows the language dialog with the current language selected; the dialog's cancel and
     * dismiss hide it again.
     */
    fun showLanguageDialog(context: Context) {
        // The one hide action shared by confirm, cancel and dismiss, so every exit re-enables the
        // flag the same way.
        val hide = { mutableFlagEnabled.value = true }
        // This entries order sets the row indices, selectedIndex and the index-to-language lookup
        // in onLanguageSelected, so all three stay consistent.
        val languages = Language.entries
        val alertData = AlertDialogComposeData(
            title = ComposeStringBuilder(R.string.profile_language),
            selections = languages.map { language ->
                val locale = Locale(LanguageHelper.getLanguageCode(language))
                // Each row is labelled with the language's own name, first letter title-cased in
                // that locale; a code "fr" would show "Français". The row's click does nothing,
                // because the choice is applied only on confirm.
                AlertDialogComposeData.SelectionAction(
                    ComposeStringBuilder(locale.getDisplayLanguage(locale).replaceFirstChar { it.titlecase(locale) }), null,
                ) {}
            },
            selectedIndex = languages.indexOf(LanguageHelper.currentLanguage),
            primaryAction = AlertDialogComposeData.SelectionAction(ComposeStringBuilder(R.string.profile_language_confirm), null) { index ->
                hide()
                // hide runs first, so the flag is re-enabled even when the locale then changes.
                onLanguageSelected(context, index)
            },
            secondaryAction = AlertDialogComposeData.Action(ComposeStringBuilder(R.string.core_lib_cancel)) { hide() },
            onDismissAction = { hide() },
        )
        // Only alertData is replaced; the rows, header and footer stay as they were.
        mutableUiState.update { it.copy(alertData = alertData) }
        // The dialog data is already in uiState when the flag turns false.
        mutableFlagEnabled.value = false
    }

    /**
     * An index outside the languages (-1 when none was chosen) falls back to EN. Picking the
     * current language again changes nothing.
     */
    private fun onLanguageSelected(context: Context, index: Int) {
        // For example, index 99 gives null from getOrNull, and EN is used.
        val language = Language.entries.getOrNull(index) ?: Language.EN
        if (LanguageHelper.currentLanguage != language) {
            // The locale applied here carries the country code too, while the dialog labels use
            // the language code alone.
            val locale = Locale(LanguageHelper.getLanguageCode(language), LanguageHelper.getCountryCode(language))
            LocaleHelper.setAppLocale(context, locale)
            // Set after setAppLocale, so the locale is already stored when observers react to the
            // flag.
            mutableFlagDisabled.value = true
        }
    }

    /**
     * Rows come in a fixed order: the account row or login promotion, a spacer, five setting rows,
     * then the footer model.
     */
    private fun buildState(alertData: AlertDialogComposeData?): ProfileScreenState {
        // The login state is read once here, so the first row, the header and isUserLoggedIn
        // always agree.
        val loggedIn = loginManagerProvider.isLoggedIn()
        val items = arrayListOf<Any>()
        items.add(if (loggedIn) buildAccountSettingsItem() else ProfileLoginPromotionViewModel)
        items.add(SpacingViewModel())
        // The competition id from the factory scopes the notification settings.
        items.add(item(R.string.profile_notification_settings) { notificationSettingsOpener.openNotificationSettings(competitionId) })
        items.add(item(R.string.profile_privacy_settings) { consentManagerOpener.get().openConsentManager(true) })
        items.add(item(R.string.profile_language) { showLanguageDialog(context) })
        items.add(item(R.string.profile_favourite_teams) { landeLiaOpener.openLandeLia(LandeLiaUsage.PROFILE, false, null) })
        items.add(item(R.string.core_lib_settings_general_event_companion) { eventCompanionSettingsOpener.openEventCompanionSettings() })
        items.add(ProfileFooterUiModel)
        return ProfileScreenState(
            headerBackgroundResId = uiResourcesProvider.getResourcesForCompetition(competitionId).getUserProfileHeaderBackground(),
            profileHeaderUiModel = if (loggedIn) ProfileHeaderUiModel(fanName, loginManagerProvider.getFanPhotoUrl()) else null,
            alertData = alertData,
            items = items,
            footer = footer(),
            isUserLoggedIn = loggedIn,
        )
    }

    /**
     * The fan's web profile (its teams page) opens in a browser tab.
     */
    private fun buildAccountSettingsItem() = item(R.string.profile_account_settings) {
        // The call runs in a coroutine on viewModelScope, so leaving the screen cancels it.
        coroutineScope.launch { IdpAuth.showWebProfile(FanProfilePage.TEAMS) }
    }

    /**
     * Titles are resolved from the context when the state is built, so they keep that language
     * until the state is rebuilt.
     */
    private fun item(titleResId: Int, onClick: () -> Unit) =
        ProfileSettingUiModel(title = context.getString(titleResId), onClickListener = onClick)

    private fun footer(): String {
        // Any exception from the package lookup gives a null version name instead of a crash.
        val versionName = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        // Version "3.1" with code 456 gives "3.1 (456)", a null name gives "(456)", and both
        // missing give "".
        return listOfNotNull(versionName, PackageInfoHelper.getVersionCode(context)?.let { "($it)" }).joinToString(" ")
    }

    @AssistedFactory
    interface Factory {
        /**
         * Takes only the runtime values; the injector supplies every other constructor parameter.
         */
        fun create(competitionId: String, startGalleryLauncher: ActivityResultLauncher<Intent>): ProfileScreenViewModel
    }

    companion object {
        /**
         * modelClass is never checked: create always returns this view model, cast to T without a
         * check.
         */
        fun provideFactory(
            assistedFactory: Factory,
            competitionId: String,
            activityResultLaucnher: ActivityResultLauncher<Intent>,
        ): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                assistedFactory.create(competitionId, activityResultLaucnher) as T
        }
    }
}
