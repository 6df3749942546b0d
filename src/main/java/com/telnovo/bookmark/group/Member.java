/*
 * Plain data object for a group member. It is filled by setters or by Firebase mapping, and is
 * passed between components as a Parcelable. The checked flag marks the member as selected in a
 * list, and only six of the eight fields travel through a Parcel.
 */
package com.telnovo.bookmark.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.IgnoreExtraProperties;

/**
 * Database properties with no matching field are skipped instead of making the mapping fail.
 */
@IgnoreExtraProperties
public class Member implements Parcelable {
    private String key;
    private String name;
    private boolean checked;
    private String description;
    private String url;
    private String groupId;
    private String createdDate;
    private String owner;

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setKey(String key){
        this.key = key;
    }


    public void setName(String name){
        this.name = name;
    }

    public void setUrl(String url){
        this.url = url;
    }

    public void setDescription(String description){
        this.description = description;
    }

    public void setGroupId(String groupId){
        this.groupId = groupId;
    }

    /**
     * No-argument constructor, which Firebase needs to create instances when it maps snapshots.
     */
    public Member(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * description and checked are not written, so a copy rebuilt from a Parcel has description
     * null and checked false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is important
        parcel.writeString(key);
        parcel.writeString(name);
        parcel.writeString(url);
        parcel.writeString(groupId);
        parcel.writeString(createdDate);
        parcel.writeString(owner);

    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; swapping two reads would,
     * for example, put the url into groupId.
     */
    public Member(Parcel parcel) {
        key = parcel.readString();
        name = parcel.readString();
        url = parcel.readString();
        groupId = parcel.readString();
        createdDate = parcel.readString();
        owner = parcel.readString();
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public Member createFromParcel(Parcel in) {
            return new Member(in);
        }

        @Override
        public Member[] newArray(int size) {
            return new Member[size];
        }
    };


    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getName(){
        return name;
    }

    public String getKey(){
        return key;
    }


}
