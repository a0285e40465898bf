/*
 * Keeps one process-wide fan login session from the identity library and passes its changes on to
 * analytics, push, ticket storage and other SDKs. initialize must run first: it fills the lateinit
 * collaborators, starts a collector that records user properties each time loginState changes,
 * then starts the auth library. Both a session restored at start and startLoginFlow go through
 * onLogin, which launches a profile refresh; that refresh sets currentFan and loginState through
 * onUserRefreshed. Start failures, login failures and logout go through clearUserData, which wipes
 * the stored user data and sets loginState back to false.
 */
package com.bradara.ucl.helper.idp

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.torsano.Storyteller
import com.bradara.android.core.service.ticketholder.modules.LocalTicketsAndBenefitsDataSource
import com.bradara.feature.core.navigation.LoginManagerProvider
import com.bradara.feature.core.navigation.Navigator
import com.bradara.feature.core.tracking.global.DataTrackingEvent
import com.bradara.feature.core.tracking.global.EventType
import com.bradara.feature.core.tracking.global.GlobalTracker
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.core.tracking.trackers.CrashlyticsTracker
import com.bradara.calmetra.core.library.CalmeTraAuthManager
import com.bradara.idp.analytics.IdpAnalytics
import com.bradara.idp.auth.IdpAuth
import com.bradara.idp.data.Fan
import com.bradara.ucl.push.UclPushwooshHelper
import com.bradara.ucl.ui.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import timber.log.Timber

object IdpHelper {

  /**
   * Set only by initialize; onLogin and clearUserData read these, so calling them earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var idpSyncController: IdpSyncController
  lateinit var uclPushwooshHelper: UclPushwooshHelper
  /**
   * Nullable, so clearUserData skips the ticket cleanup while no data source has been given.
   */
  private var ticketsDataSource: LocalTicketsAndBenefitsDataSource? = null
  /**
   * Written only by onUserRefreshed and clearUserData.
   */
  var currentFan: Fan? = null
    private set
  /**
   * Starts false, and a StateFlow emits only when the new value differs, so the collector runs
   * once at start and then on each real login or logout change.
   */
  private val loginStateFlow = MutableStateFlow(false)
  val loginState = loginStateFlow as StateFlow<Boolean>

  lateinit var navigator: Navigator

  suspend fun initialize(
        context: Context,
        navigator: Navigator,
        ticketsDataSource: LocalTicketsAndBenefitsDataSource,
        syncController: IdpSyncController,
        pushwooshHelper: UclPushwooshHelper
    ) {
      this.navigator = navigator
      this.ticketsDataSource = ticketsDataSource
      this.idpSyncController = syncController
      this.uclPushwooshHelper = pushwooshHelper

      // Collecting a StateFlow never completes, so this job lives as long as the sync controller's
      // scope and first sees the current value.
      idpSyncController.scope.launch {
          loginStateFlow.collect { loginState ->
              val currentFan = currentFan

              var countryCode: String? = null

              if (currentFan != null) {
                  countryCode = currentFan.uefaCountryCode
              }

              GlobalTracker.trackEvent(
                  DataTrackingEvent.create(
                      EventType.USER_PROPERTY,
                      "login_status",
                      loginState.toString()
                  )
              )
              // Sent only when the country is non-empty; logging out does not overwrite a
              // previously sent user_country.
              if (!countryCode.isNullOrEmpty()) {
                  GlobalTracker.trackEvent(
                      DataTrackingEvent.create(
                          EventType.USER_PROPERTY,
                          "user_country",
                          countryCode
                      )
                  )
              }

              // Epoch milliseconds at the moment the emission is handled, not when the state
              // changed.
              GlobalTracker.trackEvent(
                  DataTrackingEvent.create(
                      EventType.USER_PROPERTY,
                      "login_status_timestamp",
                      System.currentTimeMillis().toString()
                  )
              )
          }
      }

      startIdp(context)

  }

  /**
   * The refresh runs when this suspend call is made, not when the flow is collected; the flow
   * emits a single Fan or null.
   */
  suspend fun updateUserProfile() = flowOf(getRefreshedIdpUserProfile())

  fun getFanGivenName(): String? {
    val name = currentFan?.givenName
    // An empty name is reported as absent, e.g. "" gives null, "Ana" gives "Ana".
    return if (name != null && name != "") name else null
  }

  fun getFanPhotoUrl(): String? {
    val photoUrl = currentFan?.photoUrl
    return if (photoUrl == null || photoUrl == "") null else photoUrl
  }

  /**
   * Any exception from getFan or onUserRefreshed, or a failed result, yields null; currentFan is
   * then left unchanged because onUserRefreshed is skipped.
   */
  suspend fun getRefreshedIdpUserProfile() = runCatching { IdpAuth.getFan().getOrNull().also {
      if (it != null) {
          onUserRefreshed(it)
      }
  } }.getOrNull()

  private suspend fun startIdp(context: Context) {

      try {
          // Set before start, so that start can send the logged-in session event of a fan kept
          // from an earlier launch.
          IdpAnalytics.dispatcher = IdpFirebaseAnalyticsDispatcher(FirebaseAnalytics.getInstance(context))
          IdpAuth.start(
              context,
              debug = false
          ).onSuccess {
              // A session restored from an earlier launch goes through onLogin with a null
              // trigger, so no sync is started.
              if (IdpAuth.isFanLoggedIn()) {
                  onLogin(context, null)
              } else {
                  clearUserData()
              }
          }.onFailure { failure ->
              Timber.e("IdpAuth Start onFailure ${failure.message}")
              CrashlyticsTracker.log("IdpAuth Start Failure ${failure.message}")
              clearUserData()
          }
      } catch (e: Throwable) {
          // Also reached when onLogin or clearUserData throws inside the result callbacks.
          Timber.e("IdpAuth Start Exception ${e.message}")
          CrashlyticsTracker.log("IdpAuth Start Exception ${e.message}")
          clearUserData()
      }
  }


  /**
   * A failed sign-out is only logged; the user stays logged in locally.
   */
  suspend fun logOutUser() {
      runCatching {
          IdpAuth.signOut()
          // Runs only if signOut does not throw. On failure the local data stays as it was.
          clearUserData()
      }.onFailure { failure ->
          Timber.e("IdpAuth Log out unsuccessful ${failure.message}")
          CrashlyticsTracker.log("IdpAuth Log out unsuccessful ${failure.message}")
      }
  }

    fun openAppLink() {
        // Only MainActivity shows the review dialog; any other activity is left unchanged.
        navigator.navigateWithCallback { (it as? MainActivity)?.reviewDialogFlow?.value = true }
    }

    /**
     * Not a suspend function; the profile refresh and the AppsFlyer lookup are launched in the
     * sync scope and finish after this returns.
     */
    fun onLogin(context: Context, syncTriggeredBy: IdpSyncController.SyncTriggeredBy?) {
        uclPushwooshHelper.updateUserId()
        uclPushwooshHelper.clearChannels()
        val sharedPref = context.getSharedPreferences("POLLGAMES", Context.MODE_PRIVATE)
        val promotionLinkTracking = sharedPref.getString("LOGIN_FROM_PROMOTION_TRACKING_KEY", null)

        // The promotion key is read once and then removed below, so a stored promotion link is
        // reported on one login only.
        if (promotionLinkTracking !== null) {
          GlobalTrackerHelper.trackLinkClickEventExistingUser(null, promotionLinkTracking)
        }

        val preferences = context.getSharedPreferences("POLLGAMES", Context.MODE_PRIVATE)
        preferences.edit()
            .remove("LOGIN_FROM_PROMOTION_TRACKING_KEY")
            .apply()

        idpSyncController.scope.launch {
            getRefreshedIdpUserProfile()
        }

        // Paired with removeObserver in clearUserData.
        idpSyncController.syncState.addObserver(idpSyncController.syncObserver)

        // Null only for a session restored by startIdp.
        if (syncTriggeredBy !== null) {
            idpSyncController.startSync(syncTriggeredBy)
        }

        // A separate getFan call from the refresh above; if it fails, the AppsFlyer customer id is
        // set to null.
        idpSyncController.scope.launch {
            val fan = IdpAuth.getFan().getOrNull()
            val appsFlyerId = fan?.uefaId
            AppsFlyerLib.getInstance().setCustomerUserId(appsFlyerId)
        }

        Storyteller.user.setCustomAttribute(
            "registered",
            "True"
        )

    }

  /**
   * Sets currentFan before loginState so the collector reads the new fan; a null user also logs
   * out of CalmeTraAuthManager.
   */
  private suspend fun onUserRefreshed(user: Fan?) {
    currentFan = user
    loginStateFlow.value = currentFan != null

    if (currentFan != null) {
      CalmeTraAuthManager.authorize()
    } else {
      CalmeTraAuthManager.logout()
    }
  }

  /**
   * The locale is set before navigating. If neither the given activity nor the navigator's current
   * activity is an AppCompatActivity, nothing happens. The work runs in that activity's
   * lifecycleScope, so it is cancelled when that activity is destroyed.
   */
  fun startLoginFlow(
      loginPageType: LoginManagerProvider.LoginPageType,
      additionalParameters: Map<String, String>,
      locale: String? = null,
      activity: AppCompatActivity?
  ) {
      if (locale != null) {
          IdpAuth.setLocale(locale)
      }
      navigator.navigateWithCallback { current ->
          // Falls back to the navigator's activity when none was given
          val loginActivity = activity ?: (current as? AppCompatActivity) ?: return@navigateWithCallback
          loginActivity.lifecycleScope.launch {
              try {
                  when (loginPageType) {
                      LoginManagerProvider.LoginPageType.LOGIN -> {
                          IdpAuth.login(
                              loginActivity,
                              LinkedHashMap(additionalParameters)
                          ).onSuccess {
                              onLogin(loginActivity, IdpSyncController.SyncTriggeredBy.LOGIN)
                          }.onFailure { failure ->
                              Timber.e("IdpAuth LoginPageType.LOGIN onFailure ${failure.message}")
                              CrashlyticsTracker.log("IdpAuth LoginPageType.LOGIN onFailure ${failure.message}")
                              // A failed result clears user data, whereas an exception thrown
                              // below is only logged and leaves the data as it was.
                              clearUserData()
                          }
                      }
                      LoginManagerProvider.LoginPageType.SIGNUP -> {
                          IdpAuth.register(
                              loginActivity,
                              LinkedHashMap(additionalParameters)
                          ).onSuccess {
                              onLogin(loginActivity, IdpSyncController.SyncTriggeredBy.SIGNUP)
                          }.onFailure { failure ->
                              Timber.e("IdpAuth LoginPageType.SIGNUP onFailure ${failure.message}")
                              CrashlyticsTracker.log("IdpAuth LoginPageType.SIGNUP onFailure ${failure.message}")
                              clearUserData()
                          }
                      }
                  }
              } catch (e: Throwable) {
                  Timber.e("IdpAuth $loginPageType Exception ${e.javaClass.simpleName} ${e.message}")
                  CrashlyticsTracker.log("IdpAuth $loginPageType Exception ${e.javaClass.simpleName} ${e.message}")
              }
          }
      }
  }

    /**
     * Called on a failed start, a failed login, a start without a logged-in fan, and logout; it
     * undoes what onLogin and onUserRefreshed set.
     */
    private fun clearUserData() {

    // Clear any user data
    ticketsDataSource?.run {
      // Runs first, so the per-competition maps cleared next and the tracking below see only the
      // tickets it leaves.
      keepFakeTickets()
      spectatorAnalytics.trackedTicketHolderInfoPreferences.preferences.clearSeasonTicketHolders()

      lastUpdateMillis = 0
      ticketIdsByCompetition.clear()
      benefitsByCompetition.clear()
      categoriesByCompetition.clear()
      ordersByCompetition.clear()
      titlesByCompetition.clear()
      descriptionsByCompetition.clear()

      // ticketsByCompetition is not cleared above, so tracking and companion tags are refreshed
      // from the tickets left after keepFakeTickets.
      spectatorAnalytics.trackTicketHolderProperties(ticketsByCompetition)
      userTagsPrefs.updateCompanionTags(ticketsByCompetition)

      userTagsPrefs.preferences
          .edit()
          .remove("USER_BENEFITS_IDS_V2")
          .remove("USER_HAS_NEW_BENEFITS_V2")
          .remove("USER_INTERACTED_ALVIRO_FOR_BENEFITS_V2")
          .remove("USER_INTERACTED_ALVIRO_FOR_ONBOARDING_V2")
          .apply()

      pushChannels.updatePushChannelList()
    }

    // Stops sync updates from reaching syncObserver once the user is gone.
    idpSyncController.syncState.removeObserver(idpSyncController.syncObserver)

    currentFan = null
    uclPushwooshHelper.updateUserId()
    uclPushwooshHelper.clearChannels()
    CalmeTraAuthManager.logout()
    Storyteller.user.setCustomAttribute(
        "registered",
        "False"
    )

    // Set after currentFan is null, so the collector records no country; if the state is already
    // false, no event is sent.
    loginStateFlow.value = false

    // onLogin sets the AppsFlyer id from the fan, while this resets it to an empty string rather
    // than null.
    AppsFlyerLib.getInstance().setCustomerUserId("")
  }
}
