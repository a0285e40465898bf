/*
 * Routes a click on the overview card to one of three card handlers, each given the card and the
 * clicked view. Index 0 opens matches, 1 opens rules, and any other value opens settings.
 */
package ucl.overview;

import android.view.View;

import com.bradara.calmetra.uclfantasy.framework.ui.home.overview.viewholders.ucl.UCLOverviewCard;

public final class UclOverviewClickListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int caseIndex;
    public final UCLOverviewCard card;

    public UclOverviewClickListener(UCLOverviewCard uCLOverviewCard, int i2) {
        this.caseIndex = i2;
        this.card = uCLOverviewCard;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i2 = this.caseIndex;
        UCLOverviewCard uCLOverviewCard = this.card;
        switch (i2) {
            case 0:
                UCLOverviewCard.openMatches$lambda$1(uCLOverviewCard, view);
                break;
            case 1:
                UCLOverviewCard.openRules$lambda$2(uCLOverviewCard, view);
                break;
            // Every index outside 0 and 1, negatives included, falls through to settings.
            default:
                UCLOverviewCard.openSettings$lambda$0(uCLOverviewCard, view);
                break;
        }
    }
}
