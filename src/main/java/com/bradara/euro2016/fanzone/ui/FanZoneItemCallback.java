package com.bradara.euro2016.fanzone.ui;

import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

/**
 * Told by FanZoneItemView when a card with a link is tapped.
 */
public interface FanZoneItemCallback {
    void onContentClicked(EditorialContentFanzone content);
}
