package com.bradara.euro2016.editorialcontent.ui;

import com.bradara.euro2016.editorialcontent.model.EditorialContentGoldenBoot;

/**
 * Told by EditorialContentGoldenBootView when its card is tapped.
 */
public interface EditorialContentGoldenBootListener {
    void onGoldenBootItemViewClicked(EditorialContentGoldenBoot goldenBoot);
}
