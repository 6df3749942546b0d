/*
 * Bookmark record read from the Firebase "bookmarks" node and passed between screens as a
 * Parcelable. Firebase fills it through the no-argument constructor and setters, while the Parcel
 * path writes and reads eight string fields in one fixed order. The two boolean flags travel only
 * through Firebase and toString, never through a Parcel.
 */
package com.telnovo.bookmark.bookmark;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * IgnoreExtraProperties lets Firebase skip database fields with no matching property instead of
 * warning, and Keep stops code shrinking from removing the getters and setters Firebase finds by
 * reflection.
 */
@IgnoreExtraProperties
@Keep
public class BookMark implements Parcelable {
    /**
     * Rebuilds a BookMark from a Parcel through the Parcel constructor; newArray only sizes an
     * empty array.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public BookMark createFromParcel(Parcel parcel) {
            return new BookMark(parcel);
        }

        @Override
        public BookMark[] newArray(int i) {
            return new BookMark[i];
        }
    };
    private String createdBy;
    private String createdDate;
    private String folderKey;
    private String folderName;
    private String key;
    private String name;
    private boolean selected;
    private String status;
    private String url;
    private boolean wantToReadFlag;

    /**
     * Reads in exactly the order writeToParcel writes; changing one side without the other shifts
     * every later field. selected and wantToReadFlag are not read and stay false.
     */
    public BookMark(Parcel parcel) {
        this.key = parcel.readString();
        this.name = parcel.readString();
        this.folderName = parcel.readString();
        this.folderKey = parcel.readString();
        this.url = parcel.readString();
        this.status = parcel.readString();
        this.createdDate = parcel.readString();
        this.createdBy = parcel.readString();
    }

    /**
     * Needed by Firebase's getValue(BookMark.class), which creates the object this way and then
     * calls the setters.
     */
    public BookMark() {
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public String getFolderKey() {
        return this.folderKey;
    }

    public String getFolderName() {
        return this.folderName;
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public String getStatus() {
        return this.status;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isWantToReadFlag() {
        return this.wantToReadFlag;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFolderKey(String folderKey) {
        this.folderKey = folderKey;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWantToReadFlag(boolean wantToReadFlag) {
        this.wantToReadFlag = wantToReadFlag;
    }

    @Override
    public String toString() {
        return "BookMark{key='" + this.key + "', name='" + this.name + "', folderName='" + this.folderName + "', folderKey='" + this.folderKey + "', url='" + this.url + "', status='" + this.status + "', createdDate='" + this.createdDate + "', createdBy='" + this.createdBy + "', selected=" + this.selected + ", wantToReadFlag=" + this.wantToReadFlag + '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Both booleans are left out, so a bookmark with selected set arrives unselected after
        // passing through an Intent.
        parcel.writeString(this.key);
        parcel.writeString(this.name);
        parcel.writeString(this.folderName);
        parcel.writeString(this.folderKey);
        parcel.writeString(this.url);
        parcel.writeString(this.status);
        parcel.writeString(this.createdDate);
        parcel.writeString(this.createdBy);
    }
}
