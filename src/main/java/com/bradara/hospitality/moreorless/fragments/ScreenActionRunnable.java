/*
 * Runs one of three screen updates when posted as a Runnable: id 0 checks the answer in a Game, id
 * 1 shows its result screen, and any other id refreshes a Lobby.
 */
package com.bradara.hospitality.moreorless.fragments;

public final class ScreenActionRunnable implements java.lang.Runnable {
    public final int actionId;
    public final com.bradara.hospitality.moreorless.fragments.Base fragment;

    public ScreenActionRunnable(com.bradara.hospitality.moreorless.fragments.Base it, int i) {
        this.actionId = i;
        this.fragment = it;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The fragment must match the cast for its id, a Game for 0 and 1 and a Lobby otherwise,
        // or run throws ClassCastException.
        switch (this.actionId) {
            case 0:
                ((com.bradara.hospitality.moreorless.fragments.Game) this.fragment).checkAnswer();
                return;
            case 1:
                ((com.bradara.hospitality.moreorless.fragments.Game) this.fragment).showResultScreen();
                return;
            default:
                ((com.bradara.hospitality.moreorless.fragments.Lobby) this.fragment).updateLobby();
                return;
        }
    }
}
