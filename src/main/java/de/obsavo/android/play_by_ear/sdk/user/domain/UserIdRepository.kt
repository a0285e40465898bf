package de.obsavo.android.play_by_ear.sdk.user.domain

/** The id that the server gave this user, kept across app starts; null until the first connect. */
interface UserIdRepository {
    val userId: Long?

    suspend fun setUserId(userId: Long)
}
