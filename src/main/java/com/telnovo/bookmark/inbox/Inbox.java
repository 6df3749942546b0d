/*
 * Holds one inbox entry as seven string fields, with a no-argument constructor and getters and
 * setters so the Firebase database client can map stored records onto it. Stored properties with
 * no matching field are skipped on read. It is also Parcelable, so a whole entry can travel as an
 * Intent extra between screens. Writing and reading a parcel depend on one shared field order.
 */
package com.telnovo.bookmark.inbox;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class Inbox implements Parcelable {

    private String key;
    private String name;
    private  String url;
    private  String emailTo;
    private  String emailFrom;
    private String status;
    private String inboxDate;

    /**
     * Firebase's class mapping builds the object through this constructor and then fills it
     * through the setters.
     */
    public Inbox() {

    }

    public String getEmailFrom() {
        return emailFrom;
    }

    public String getEmailTo() {
        return emailTo;
    }

    public String getInboxDate() {
        return inboxDate;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getStatus() {

        return status;
    }

    public String getUrl() {
        return url;
    }

    public void setEmailFrom(String emailFrom) {
        this.emailFrom = emailFrom;
    }

    public void setEmailTo(String emailTo) {
        this.emailTo = emailTo;
    }

    public void setInboxDate(String inboxDate) {
        this.inboxDate = inboxDate;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in the Parcel constructor. Swapping two lines would
        // put, for example, the name into url on the receiving side.
        dest.writeString(this.key);
        dest.writeString(this.name);
        dest.writeString(this.url);
        dest.writeString(this.emailTo);
        dest.writeString(this.emailFrom);
        dest.writeString(this.status);
        dest.writeString(this.inboxDate);
    }


    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A field that was null
     * when written comes back as null.
     */
    public Inbox(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
        this.url = in.readString();
        this.emailTo = in.readString();
        this.emailFrom = in.readString();
        this.status = in.readString();
        this.inboxDate = in.readString();
    }

    /**
     * The Parcelable contract looks up this static field to rebuild an Inbox, for example when
     * getParcelable("inbox") runs on the receiving screen.
     */
    public static final Parcelable.Creator CREATOR = new Creator() {
        @Override
        public Inbox createFromParcel(Parcel source) {
            return new Inbox(source);
        }

        @Override
        public Inbox[] newArray(int size) {
            return new Inbox[size];
        }
    };

}
