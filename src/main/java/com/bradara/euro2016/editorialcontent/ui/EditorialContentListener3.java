package com.bradara.euro2016.editorialcontent.ui;

/**
 * Told by VideoCategoryHeaderView when more videos of its category are asked for.
 */
public interface EditorialContentListener3 {
    void onSeeMoreVideoOfCategoryClick(long categoryId);
}
