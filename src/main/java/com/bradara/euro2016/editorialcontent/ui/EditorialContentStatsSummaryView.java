/*
 * Summary card that shows an EditorialContentStatsSummary by passing its match and its stats to
 * the inherited setData. The three constructors only forward to the base view.
 */
package com.bradara.euro2016.editorialcontent.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.bradara.euro2016.editorialcontent.model.EditorialContentStatsSummary;
import com.bradara.euro2016.matchcenter.stats.MatchCenterSummaryCardView;

public class EditorialContentStatsSummaryView extends MatchCenterSummaryCardView {

    public EditorialContentStatsSummaryView(Context context) {
        super(context);
    }

    public EditorialContentStatsSummaryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorialContentStatsSummaryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setContent(EditorialContentStatsSummary content) {
        // Null content leaves the card as it is. Non-null content is passed on even if its match
        // or stats are null.
        if (content != null) {
            setData(content.getMatch(), content.getMatchStats());
        }
    }
    
}
