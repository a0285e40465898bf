package com.bradara.euro2016.editorialcontent.ui;

import com.bradara.euro2016.editorialcontent.model.EditorialContentFanzone;

/**
 * Told by EditorialContentGameView when its game is tapped.
 */
public interface GameListener {
    void onGameSelected(EditorialContentFanzone game);
}
