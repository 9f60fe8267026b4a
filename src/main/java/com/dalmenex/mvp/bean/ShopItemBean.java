/*
 * A Parcelable item of _id, name and icon. Its only declared constructor reads from a Parcel, and
 * CREATOR uses that constructor to rebuild items.
 */
package com.dalmenex.mvp.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopItemBean implements Parcelable {
    private String _id;
    private String name;
    private String icon;

    /**
     * Reads the three strings in the same order that writeToParcel writes them; changing only one
     * of the two orders swaps the field values.
     */
    protected ShopItemBean(Parcel in) {
        _id = in.readString();
        name = in.readString();
        icon = in.readString();
    }

    public static final Creator<ShopItemBean> CREATOR = new Creator<ShopItemBean>() {
        @Override
        public ShopItemBean createFromParcel(Parcel in) {
            return new ShopItemBean(in);
        }

        @Override
        public ShopItemBean[] newArray(int size) {
            return new ShopItemBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(icon);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
