package com.bradara.calmetra.core.library

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bradara.calmetra.core.library.model.Avatar

/**
 * Communication interface as the bridge between Host activity and Calmetra component.
 * methods will be called back after specific events occurred.
 *
 * see [CalmeTraBaseListener] for common callbacks
 * This interface provides methods as a listener need to be called from Calmetra library side.
 */
interface CalmeTraHostListener: CalmeTraBaseListener {

    /** The host activity **/
    val activity: AppCompatActivity

    /** Called when a screen is requested to be opened **/
    fun openScreen(url: String, accessToken: String, args: Bundle? = null)

    /** Called when a UEFA profile details requested. This action should launch the applicable external screen by Host **/
    fun openUefaProfile()

    /** Called when a username change requested **/
    suspend fun setUsername(name: String): Pair<Boolean, String?>?

    /**  Called when an avatar change requested **/
    suspend fun setAvatar(avatar: Avatar): Pair<Boolean, String?>?

    /**  Called when a subscription to email requested **/
    suspend fun subscribeToEmail(current: String): Pair<Boolean, String?>?

    /**  Called when the email subscriptions are requested **/
    suspend fun getEmailSubscriptions(): Pair<Set<String>, String?>?
}
