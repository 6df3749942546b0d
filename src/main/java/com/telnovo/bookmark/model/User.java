/*
 * Firebase Realtime Database model of an app user, holding thirty String properties: identity,
 * contact, address, society membership, roles and device data. Each property has a matching getter
 * and setter. The mapper builds a User through the no-argument constructor and bean-style
 * accessors. @IgnoreExtraProperties lets snapshots hold keys with no property here, and @Keep
 * preserves the accessors under code shrinking. Unlike the Parcelable models alongside it, this
 * class does not implement Parcelable.
 */
package com.telnovo.bookmark.model;

import androidx.annotation.Keep;

import com.google.firebase.database.IgnoreExtraProperties;

@IgnoreExtraProperties
@Keep
public class User {
    /**
     * The first six fields are the only ones the six-argument constructor sets. Every other field
     * stays null until a setter or the database fills it.
     */
    private String usrId;
    private String name;
    private String email;
    private String mobile;
    private String building;
    private String flatNo;
    /**
     * Address parts. pinCode is kept as a String, like every other field.
     */
    private String addressLine1;
    private String addressLine2;
    private String city;
    private String country;
    private String state;
    private String pinCode;
    private String clientIP;
    private String status;
    /**
     * createdDate is a plain String, so its format is whatever the writer stored.
     */
    private String createdDate;
    private String language;
    private String adminRole;
    private String deviceID;
    private String sellerAccount;
    private String possessionType;
    private String societyAdmin;
    private String societyAccess;
    private String altMobile;
    private String society;
    /**
     * The only field declared public. It also has a getter and setter like the rest.
     */
    public String tenantMapping;
    private String officeLocation;
    private String role;
    private String playerID;
    private String careTakerName;
    private String careTakerMobile;

    /**
     * The database mapper calls this no-argument constructor before filling properties. Without
     * it, User values cannot be read from snapshots.
     */
    public User() {
    }

    /**
     * Getters follow alphabetical order by property. Each returns the stored value unchanged, or
     * null if it was never set.
     */
    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAdminRole() {
        return adminRole;
    }

    public String getAltMobile() {
        return altMobile;
    }

    public String getBuilding() {
        return building;
    }

    public String getCareTakerMobile() {
        return careTakerMobile;
    }

    public String getCareTakerName() {
        return careTakerName;
    }

    public String getCity() {
        return city;
    }

    public String getClientIP() {
        return clientIP;
    }

    public String getCountry() {
        return country;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEmail() {
        return email;
    }

    public String getFlatNo() {
        return flatNo;
    }

    public String getLanguage() {
        return language;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getOfficeLocation() {
        return officeLocation;
    }

    public String getPinCode() {
        return pinCode;
    }

    public String getPlayerID() {
        return playerID;
    }

    public String getPossessionType() {
        return possessionType;
    }

    public String getRole() {
        return role;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public String getSociety() {
        return society;
    }

    public String getSocietyAccess() {
        return societyAccess;
    }

    public String getSocietyAdmin() {
        return societyAdmin;
    }

    public String getState() {
        return state;
    }

    public String getStatus() {
        return status;
    }

    public String getTenantMapping() {
        return tenantMapping;
    }

    /**
     * The field and accessors both use the name usrId, so the bean property is named usrId as
     * well.
     */
    public String getUsrId() {
        return usrId;
    }

    /**
     * Setters follow the same alphabetical order. None of them validates or trims its argument, so
     * empty or null values are stored as given.
     */
    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAdminRole(String adminRole) {
        this.adminRole = adminRole;
    }

    public void setAltMobile(String altMobile) {
        this.altMobile = altMobile;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public void setCareTakerMobile(String careTakerMobile) {
        this.careTakerMobile = careTakerMobile;
    }

    public void setCareTakerName(String careTakerName) {
        this.careTakerName = careTakerName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFlatNo(String flatNo) {
        this.flatNo = flatNo;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOfficeLocation(String officeLocation) {
        this.officeLocation = officeLocation;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setPlayerID(String playerID) {
        this.playerID = playerID;
    }

    public void setPossessionType(String possessionType) {
        this.possessionType = possessionType;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public void setSociety(String society) {
        this.society = society;
    }

    public void setSocietyAccess(String societyAccess) {
        this.societyAccess = societyAccess;
    }

    public void setSocietyAdmin(String societyAdmin) {
        this.societyAdmin = societyAdmin;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Writes the same public field that callers can also assign directly.
     */
    public void setTenantMapping(String tenantMapping) {
        this.tenantMapping = tenantMapping;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }

    /**
     * Convenience constructor for a new profile. The other twenty-four fields, including status,
     * role and createdDate, start as null until set.
     */
    public User(String usrId, String name, String email, String mobile, String building, String flatNo ) {
        this.usrId = usrId;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
        this.building = building;
        this.flatNo = flatNo;
    }
}
