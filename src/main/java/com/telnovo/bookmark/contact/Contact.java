/*
 * Holds one contact as a bean that Firebase Realtime Database can map. The public no-argument
 * constructor and the getter/setter pairs let DataSnapshot.getValue fill it, and
 * @IgnoreExtraProperties makes stored children with no matching property get skipped. @Keep stops
 * code shrinking from removing the members that this mapping finds by reflection. To pass a
 * Contact between screens, writeToParcel writes the six string fields, and CREATOR rebuilds the
 * object through the Parcel constructor.
 */
package com.telnovo.bookmark.contact;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Contact a bookmark is shared with, stored under "contacts". selected is the screen's checkbox
 * state and is not carried through a parcel.
 */
@IgnoreExtraProperties
@Keep
public class Contact implements Parcelable {
    /**
     * Android finds this static field by name to unparcel a Contact; newArray only sizes an array
     * and fills nothing.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Contact createFromParcel(Parcel parcel) {
            return new Contact(parcel);
        }

        @Override
        public Contact[] newArray(int i) {
            return new Contact[i];
        }
    };
    private String key;
    private String name;
    private String email;
    private String status;
    private String createdBy;
    private String createdDate;
    private boolean selected;

    public Contact() {
    }

    /**
     * Reads in the order writeToParcel writes.
     */
    public Contact(Parcel parcel) {
        // Parcel values carry no names, so any added field must be read here at the same position
        // it is written; a mismatch shifts every later field.
        this.key = parcel.readString();
        this.name = parcel.readString();
        this.email = parcel.readString();
        this.status = parcel.readString();
        this.createdBy = parcel.readString();
        this.createdDate = parcel.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 says the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null field is written as a null string and is read back as null.
        parcel.writeString(this.key);
        parcel.writeString(this.name);
        parcel.writeString(this.email);
        parcel.writeString(this.status);
        parcel.writeString(this.createdBy);
        parcel.writeString(this.createdDate);
    }

    public String getKey() {
        return this.key;
    }

    public String getName() {
        return this.name;
    }

    public String getEmail() {
        return this.email;
    }

    public String getStatus() {
        return this.status;
    }

    public String getCreatedBy() {
        return this.createdBy;
    }

    public String getCreatedDate() {
        return this.createdDate;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
