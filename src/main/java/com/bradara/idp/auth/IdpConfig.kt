package com.bradara.idp.auth

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.bradara.idp.exception.IdpException
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

/**
 * Configuration class that holds and loads Identity Provider (IdP) settings from a JSON file.
 *
 * This class manages the loading and storage of OAuth/OpenID Connect configuration parameters
 * such as client credentials, endpoints, and redirect URIs. It uses the singleton pattern
 * to ensure only one configuration instance exists.
 *
 * @property clientId The OAuth client identifier
 * @property redirectUri The URI where the identity provider will redirect after authentication
 * @property environmentId The environment identifier
 * @property authorizationScope The OAuth scope(s) requested for authorization
 * @property issuerUri The identity provider's issuer URI
 * @property pingApiUri The PING API endpoint URI
 * @property discoveryUri The OpenID Connect discovery endpoint URI
 *
 * @throws IdpException When configuration file is missing, invalid, or cannot be loaded
 */
data class IdpConfig(
    val clientId: String,
    val redirectUri: String,
    val environmentId: String,
    val authorizationScope: String,
    val issuerUri: String,
    val pingApiUri: String,
    val discoveryUri: String,
) {
  companion object {
    /**
     * Volatile makes the instance written inside the lock visible to threads that read it on the
     * lock-free fast path.
     */
    @Volatile
    private var instance: IdpConfig? = null

    /**
     * Loads or returns existing instance of IdpConfig using double-checked locking pattern.
     *
     * Reads configuration from 'auth_config.json' file located in the application's assets directory.
     * The JSON file should contain the following required keys:
     * - client_id
     * - redirect_uri
     * - env_id
     * - authorization_scope
     * - issuer_uri
     * - discovery_uri
     * - ping_api_uri
     *
     * Example JSON:
     * ```json
     * {
     *   "client_id": "your_client_id",
     *   "redirect_uri": "https://app.example/callback",
     *   "env_id": "development",
     *   "authorization_scope": "openid profile email",
     *   "issuer_uri": "https://idp.example",
     *   "discovery_uri": "https://idp.example/.well-known/openid-configuration",
     *   "ping_api_uri": "https://idp.example/api"
     * }
     * ```
     *
     * @param context The application context used to access assets
     * @return IdpConfig instance containing all loaded configuration values
     * @throws IdpException if the config file is missing, cannot be read, or contains invalid/missing JSON fields
     */
    @JvmStatic
    fun load(context: Application): IdpConfig =
        instance ?: synchronized(this) {
          // The second null check inside the lock stops two threads that both passed the first
          // check from each parsing the file. Only a successful load is cached, so after a failure
          // the next call reads the asset again.
          instance ?: createConfigFromJson(context).also { instance = it }
        }

    private fun openConfigStream(context: Context): InputStream =
        context.assets.open("auth_config.json")

    /**
     * use closes the reader, and with it the asset stream, even when the text is not valid JSON.
     */
    private fun readJson(stream: InputStream): JSONObject =
        stream.bufferedReader().use { JSONObject(it.readText()) }

    private fun createConfigFromJson(context: Application): IdpConfig {
      // Every failure is rethrown as IdpException with the same context, so callers handle a
      // single exception type. The catch order puts the specific types before the RuntimeException
      // fallback.
      return try {
        val jsonObject = readJson(openConfigStream(context))
        // Checking every key before any getString call means a missing field is reported by its
        // display name rather than as a generic JSONException.
        validateRequiredKeys(jsonObject)

        return IdpConfig(
            clientId = jsonObject.getString("client_id"),
            redirectUri = jsonObject.getString("redirect_uri"),
            environmentId = jsonObject.getString("env_id"),
            authorizationScope = jsonObject.getString("authorization_scope"),
            issuerUri = jsonObject.getString("issuer_uri"),
            discoveryUri = jsonObject.getString("discovery_uri"),
            pingApiUri = jsonObject.getString("ping_api_uri"))
      } catch (exceptionObj: IOException) {
        throw IdpException(
            message = "Error reading auth_config.json file",
            actionLabel = "Configuration Loading",
            cause = exceptionObj)
      } catch (exceptionObj: Resources.NotFoundException) {
        throw IdpException(
            message = "auth_config.json not found in resources",
            actionLabel = "Configuration Loading",
            cause = exceptionObj)
      } catch (exceptionObj: JSONException) {
        throw IdpException(
            message = "Error parsing auth_config.json: ${exceptionObj.message}",
            actionLabel = "Configuration Loading",
            cause = exceptionObj)
      } catch (exceptionObj: RuntimeException) {
        throw IdpException(
            message = "An unexpected error occurred while loading configuration",
            actionLabel = "Configuration Loading",
            cause = exceptionObj)
      }
    }

    /**
     * Validates that all required keys are present in the JSON configuration.
     *
     * @param jsonObject The JSONObject to validate
     * @throws IdpException if any required key is missing
     */
    private fun validateRequiredKeys(jsonObject: JSONObject) {
      val requiredKeys =
          listOf(
              Pair("client_id", "Client Id"),
              Pair("redirect_uri", "Redirect URI"),
              Pair("env_id", "Environment Id"),
              Pair("authorization_scope", "Authorization Scope"),
              Pair("issuer_uri", "Issuer URI"),
              Pair("discovery_uri", "Discovery URI"),
              Pair("ping_api_uri", "Ping API URI"))

      // The check stops at the first missing key in list order, so a file missing several keys
      // reports only one per attempt.
      requiredKeys.forEach { (key, displayName) ->
        if (!jsonObject.has(key)) {
          // There is no underlying cause here, since the key is simply absent.
          throw IdpException(
              message = "Missing $displayName in auth_config.json",
              actionLabel = "Configuration Loading",
              cause = null)
        }
      }
    }
  }
}
