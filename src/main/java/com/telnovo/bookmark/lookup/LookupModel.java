/*
 * Database and Parcelable record for one lookup entry, made of five strings: an id, a name, a
 * status, a creator and a creation date. Unknown keys in a snapshot are ignored, and @Keep
 * preserves the members that the reflective mapping uses.
 */
package com.telnovo.bookmark.lookup;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class LookupModel implements Parcelable {

    private String lookupId;
    private String lookupName;
    private String status;
    private String createdBy;
    private String createdDate;


    /**
     * Empty constructor for the Firebase mapper, which then fills the fields through the setters.
     */
    public LookupModel() {
    }

    /**
     * CREATOR is how Android rebuilds a LookupModel from a Parcel, for example when it arrives as
     * an Intent extra.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public LookupModel createFromParcel(Parcel in) {
            return new LookupModel(in);
        }

        @Override
        public LookupModel[] newArray(int size) {
            return new LookupModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order here is a contract with the Parcel constructor below. A new field must
        // be added at the same position in both.
        parcel.writeString(this.lookupId);
        parcel.writeString(this.lookupName);
        parcel.writeString(this.status);
        parcel.writeString(this.createdBy);
        parcel.writeString(this.createdDate);
    }

    /**
     * readString returns null where null was written, so unset fields survive the round trip.
     */
    public LookupModel(Parcel in) {
        this.lookupId = in.readString();
        this.lookupName = in.readString();
        this.status = in.readString();
        this.createdBy = in.readString();
        this.createdDate = in.readString();
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getLookupId() {
        return lookupId;
    }

    public String getLookupName() {
        return lookupName;
    }

    public String getStatus() {
        return status;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setLookupId(String lookupId) {
        this.lookupId = lookupId;
    }

    public void setLookupName(String lookupName) {
        this.lookupName = lookupName;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
