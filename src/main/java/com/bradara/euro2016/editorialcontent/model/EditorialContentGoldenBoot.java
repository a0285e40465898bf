/*
 * Describes a golden-boot ranking: a title, a header background colour and a list of player
 * statistic rows. It extends BaseEditorialContent directly, so it has no id, headline or date.
 * Because equals and hashCode are inherited, two instances compare equal whenever their content
 * type matches. Parcel layout is the type, then title, colour and players, matching the read order
 * in the parcel constructor.
 */
package com.bradara.euro2016.editorialcontent.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.ColorInt;

import com.bradara.euro2016.statshub.model.PlayerStatValue;

import java.util.List;

public class EditorialContentGoldenBoot extends BaseEditorialContent {

    public static final Parcelable.Creator<EditorialContentGoldenBoot> CREATOR = new Parcelable.Creator<EditorialContentGoldenBoot>() {
        @Override
        public EditorialContentGoldenBoot createFromParcel(Parcel in) {
            return new EditorialContentGoldenBoot(in);
        }

        @Override
        public EditorialContentGoldenBoot[] newArray(int size) {
            return new EditorialContentGoldenBoot[size];
        }
    };

    private String mTitle;

    @ColorInt
    private int mHeaderBackgroundColor;

    /**
     * Stored as the exact list passed to setPlayers and handed back by getPlayers, so changes made
     * to that list elsewhere show here.
     */
    private List<PlayerStatValue> mPlayers;

    public EditorialContentGoldenBoot() {
        setContentType(CONTENT_TYPE_GOLDEN_BOOT);
    }

    protected EditorialContentGoldenBoot(Parcel in) {
        super(in);
        // Title, header colour and the players list follow the type.
        mTitle = in.readString();
        mHeaderBackgroundColor = in.readInt();
        // createTypedArrayList pairs with writeTypedList below and rebuilds each row through
        // PlayerStatValue.CREATOR.
        mPlayers = in.createTypedArrayList(PlayerStatValue.CREATOR);
    }

    public List<PlayerStatValue> getPlayers() {
        return mPlayers;
    }

    public void setPlayers(List<PlayerStatValue> players) {
        mPlayers = players;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mTitle);
        // The colour is a packed ARGB int, as @ColorInt marks it, and is written as a plain int.
        dest.writeInt(mHeaderBackgroundColor);
        dest.writeTypedList(mPlayers);
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setHeaderBackgroundColor(@ColorInt int headerBackgroundColor) {
        mHeaderBackgroundColor = headerBackgroundColor;
    }

    public String getTitle() {
        return mTitle;
    }

    @ColorInt
    public int getHeaderBackgroundColor() {
        return mHeaderBackgroundColor;
    }

}
