package com.bradara.euro2016.onboarding.ui;

/**
 * Told by ItemView when the item's logo or its delete button is tapped.
 */
public interface ItemViewListener<T> {
    void onLogoClicked(T model);

    void onDeleteButtonClicked(T model);
}
