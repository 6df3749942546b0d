/*
 * Three-string record (mobile number, WhatsApp value, action) that Firebase Realtime Database can
 * fill through the no-argument constructor and setters, and that can travel between Android
 * components as a Parcelable. @IgnoreExtraProperties lets snapshots carry unknown keys without
 * failing the mapping. @Keep stops code shrinking from removing the members that reflection finds.
 */
package com.telnovo.bookmark.login;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class ServiceInfoModel implements Parcelable {

    private String mobileNo;
    private String whatsApp;
    private String action;

    /**
     * The database mapper creates the object empty through this constructor and then calls the
     * setters.
     */
    public ServiceInfoModel() {
    }
    // Getter Methods

    public String getAction() {
        return action;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setAction(String action) {
        this.action = action;
    }
    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    @Override
    public String toString() {
        return "ServiceInfoModel{" +
                "mobileNo='" + mobileNo + '\'' +
                ", whatsApp='" + whatsApp + '\'' +
                ", action='" + action + '\'' +
                '}';
    }


    /**
     * Android looks up this static field by name to rebuild instances from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ServiceInfoModel createFromParcel(Parcel in) {
            return new ServiceInfoModel(in);
        }

        @Override
        public ServiceInfoModel[] newArray(int size) {
            return new ServiceInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order must match the read order in the Parcel constructor. Swapping either
        // side puts values into the wrong fields.
        parcel.writeString(this.mobileNo);
        parcel.writeString(this.whatsApp);
        parcel.writeString(this.action);
    }

    public ServiceInfoModel(Parcel in) {
        this.mobileNo = in.readString();
        this.whatsApp = in.readString();
        this.action = in.readString();

    }
}
