/*
 * Declares actions on the username, avatar, email subscriptions, notification prompt and screen
 * opening, under the shared CalmeTraBaseListener type. The first four methods return nothing
 * directly and report their outcome through a Completion callback instead.
 */
package com.bradara.gaminghubrncorelibrary;

import android.os.Bundle;

import java.util.List;

public interface CalmeTraHostListener extends CalmeTraBaseListener {

    // Update username
    void setUsername(String username, CalmeTraHostListener.Completion<Boolean> completion);

    // Update avatar
    void setAvatar(int number, String customUUID, CalmeTraHostListener.Completion<Boolean> completion);

    // Email subscribe
    void subscribeToEmail(String email, CalmeTraHostListener.Completion<Boolean> completion);

    // Email subscriptions
    void getEmailSubscriptions(CalmeTraHostListener.Completion<List<String>> completion);

    // Notifications prompt
    void notificationsRequested();

    // Screen open
    void openScreen(String screenName, String title, Bundle data);

    // Open Uefa Profile
    void openUefaProfile();

    /**
     * Single-method callback that carries the result and a Throwable together, so each implementer
     * decides which of the two it sets on success or failure.
     */
    interface Completion<T> {
        /**
         * Completion result
         */
        void onComplete(T result, Throwable error);
    }
}
