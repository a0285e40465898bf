/*
 * Runnable that carries a fixtures view holder and its scroll listener, and when run forwards both
 * to one of two static PopupFixturesViewHolder methods. Which method is called depends on a
 * selector fixed at construction.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.viewholders;

public final class PopupFixturesScrollRunnable implements Runnable {
    public final /* synthetic */ int selector;

    public /* synthetic */ PopupFixturesScrollRunnable(PopupFixturesViewHolder popupFixturesViewHolder, PopupFixturesViewHolder$load$scrollListener$1 popupFixturesViewHolder$load$scrollListener$1, int selector) {
        this.selector = selector;
        this.holder = popupFixturesViewHolder;
        this.scrollListener = popupFixturesViewHolder$load$scrollListener$1;
    }

    public final PopupFixturesViewHolder holder;
    public final PopupFixturesViewHolder$load$scrollListener$1 scrollListener;

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls postScrollRestore$lambda$6; any other value, not only 1, falls through
        // to load$lambda$5.
        switch (this.selector) {
            case 0:
                PopupFixturesViewHolder.postScrollRestore$lambda$6(this.holder, this.scrollListener);
                return;
            default:
                PopupFixturesViewHolder.load$lambda$5(this.holder, this.scrollListener);
                return;
        }
    }
}
