/*
 * Carries the home feed's list of editorial content items across a Parcel, writing and reading the
 * list in the same order.
 */
package com.bradara.euro2016.home;

import android.os.Parcel;
import android.os.Parcelable;

import com.bradara.euro2016.editorialcontent.model.BaseEditorialContent;
import com.bradara.euro2016.editorialcontent.model.EditorialContent;

import java.util.ArrayList;

public class HomeData implements Parcelable {

    public static final Parcelable.Creator<HomeData> CREATOR = new Parcelable.Creator<HomeData>() {
        @Override
        public HomeData createFromParcel(Parcel in) {
            return new HomeData(in);
        }

        @Override
        public HomeData[] newArray(int size) {
            return new HomeData[size];
        }
    };

    /**
     * Non-null after either constructor; the setter can replace it with any list the caller
     * supplies.
     */
    private ArrayList<BaseEditorialContent> mEditorialContents;

    public HomeData() {
        mEditorialContents = new ArrayList<>();
    }

    protected HomeData(Parcel in) {
        mEditorialContents = new ArrayList<>();
        // Reads back the list written by writeToParcel, resolving item classes with
        // EditorialContent's class loader.
        in.readList(mEditorialContents, EditorialContent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(mEditorialContents);
    }

    public ArrayList<BaseEditorialContent> getEditorialContents() {
        // Returns the stored list itself, so changes made by the caller show up here.
        return mEditorialContents;
    }

    public void setEditorialContents(ArrayList<BaseEditorialContent> editorialContents) {
        mEditorialContents = editorialContents;
    }
}
