package com.bradara.euro2016.onboarding.ui;

/**
 * Told by AddPlayerView when its add button is tapped.
 */
public interface AddPlayerListener {
    void onAddPlayerRequested();
}
