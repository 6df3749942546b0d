/*
 * Holds one folder as a bean that Firebase Realtime Database can map through its no-argument
 * constructor and getter/setter pairs. @IgnoreExtraProperties makes unknown children get skipped,
 * and @Keep keeps the members from being removed by shrinking. FolderListActivity fills a Folder
 * from DataSnapshot.getValue and sends it to the next screen as an Intent extra. There,
 * writeToParcel and the Parcel constructor (through CREATOR) carry its six strings in one fixed
 * order.
 */
package com.telnovo.bookmark.folder;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Folder of bookmarks, stored under "folders" and passed between screens as a Parcelable. The
 * count is kept as a string, as the screens write it.
 */
@IgnoreExtraProperties
@Keep
public class Folder implements Parcelable {
    /**
     * Android looks this up by name when an Intent extra holding a Folder is read back.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Folder createFromParcel(Parcel parcel) {
            return new Folder(parcel);
        }

        @Override
        public Folder[] newArray(int i) {
            return new Folder[i];
        }
    };
    private String key;
    private String name;
    private String description;
    private String count;
    private String createdBy;
    private String createdDate;

    public Folder() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Folder(Parcel parcel) {
        // Parcel values carry no names, so a field that is added or moved must change here and in
        // writeToParcel together.
        this.key = parcel.readString();
        this.name = parcel.readString();
        this.description = parcel.readString();
        // Any text, such as "12", passes through unchanged; nothing here parses it as a number.
        this.count = parcel.readString();
        this.createdBy = parcel.readString();
        this.createdDate = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.key);
        parcel.writeString(this.name);
        parcel.writeString(this.description);
        parcel.writeString(this.count);
        parcel.writeString(this.createdBy);
        parcel.writeString(this.createdDate);
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public String getCount() {
        return this.count;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }
}
