package com.sl.myapp.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "t_user_location")
public class UserLocation {
    /**
     * 用户位置ID
     */
    @PrimaryKey
    private long locationId;
    /**
     * 用户ID
     */
    @ColumnInfo(name = "userId")
    private long userId;
    /**
     * 位置经度
     */
    private double longitude;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 省份标题
     */
    private String province;
    /**
     * 城市标题
     */
    private String city;
    /**
     * 区县标题
     */
    private String district;
    /**
     * 地理标题
     */
    private String locationTitle;
    /**
     * 地理描述
     */
    private String locationDesc;
    /**
     * 是否使用的改变地理位置，true：为使用，false：非使用
     */
    private boolean remoteLocation;

    public long getLocationId() {
        return locationId;
    }

    /**
     * locationId is the primary key as given, so two objects with the same value, including the
     * default 0, map to the same row.
     */
    public UserLocation setLocationId(long locationId) {
        this.locationId = locationId;
        return this;
    }

    public long getUserId() {
        return userId;
    }

    public UserLocation setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Longitude and latitude are kept as doubles, stored in REAL columns, with no range check on
     * either.
     */
    public UserLocation setLongitude(double longitude) {
        this.longitude = longitude;
        return this;
    }

    public double getLatitude() {
        return latitude;
    }

    public UserLocation setLatitude(double latitude) {
        this.latitude = latitude;
        return this;
    }

    public String getProvince() {
        return province;
    }

    public UserLocation setProvince(String province) {
        this.province = province;
        return this;
    }

    public String getCity() {
        return city;
    }

    public UserLocation setCity(String city) {
        this.city = city;
        return this;
    }

    public String getDistrict() {
        return district;
    }

    public UserLocation setDistrict(String district) {
        this.district = district;
        return this;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public UserLocation setLocationTitle(String locationTitle) {
        this.locationTitle = locationTitle;
        return this;
    }

    public String getLocationDesc() {
        return locationDesc;
    }

    public UserLocation setLocationDesc(String locationDesc) {
        this.locationDesc = locationDesc;
        return this;
    }

    public boolean isRemoteLocation() {
        return remoteLocation;
    }

    /**
     * Room stores this boolean as an integer column, 1 for true and 0 for false.
     */
    public UserLocation setRemoteLocation(boolean remoteLocation) {
        this.remoteLocation = remoteLocation;
        return this;
    }

    @Override
    public String toString() {
        return "UserLocation{" +
                ", locationId=" + locationId +
                ", userId=" + userId +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", locationTitle='" + locationTitle + '\'' +
                ", locationDesc='" + locationDesc + '\'' +
                ", remoteLocation=" + remoteLocation +
                '}';
    }
}
