package com.bradara.feature.homefeed.data.legacy.teasers;

import com.bradara.feature.common.datamodels.general.Language;

import java.util.Map;

/**
 * A player missing a game: the localized name and why (InjuriesView groups and sorts by these).
 */
public interface InjuredPlayerViewModel {

    enum Type {
        INJURED,
        SUSPENDED,
        DOUBTFUL
    }

    Map<Language, String> getName();

    Type getMissingGameReason();
}
