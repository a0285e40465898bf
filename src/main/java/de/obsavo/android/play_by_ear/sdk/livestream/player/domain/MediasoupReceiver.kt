package de.obsavo.android.play_by_ear.sdk.livestream.player.domain

internal interface MediasoupReceiver {

    val sessionId: String

    /**
     * Failure is reported through Result, and a success may still carry null.
     */
    suspend fun startConsuming(routerRtpCapabilities: String, transportParameters: String, iceParameters: String): Result<String?>

    fun dispose()

}
