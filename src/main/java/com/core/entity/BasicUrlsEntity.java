/*
 * A Parcelable holder for an app config and three endpoint groups, with plain getters and setters.
 * writeToParcel and the Parcel constructor must handle the fields in the same order: appConfig,
 * gingerEndpoints, loggerEndpoints, staticGingerEndpoints. Any change to one must be mirrored in
 * the other, or the reads shift onto the wrong fields.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BasicUrlsEntity implements Parcelable {
    /**
     * Android uses this to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Parcelable.Creator<BasicUrlsEntity> CREATOR = new Parcelable.Creator<BasicUrlsEntity>() {
        @Override // android.os.Parcelable.Creator
        public BasicUrlsEntity createFromParcel(Parcel parcel) {
            return new BasicUrlsEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public BasicUrlsEntity[] newArray(int i) {
            return new BasicUrlsEntity[i];
        }
    };
    private AppConfigEntity appConfig;
    private GingerEndpointsEntity gingerEndpoints;
    private LoggerEndpointsEntity loggerEndpoints;
    private StaticGingerEndpointsEntity staticGingerEndpoints;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public AppConfigEntity getAppConfig() {
        return this.appConfig;
    }

    public GingerEndpointsEntity getGingerEndpoints() {
        return this.gingerEndpoints;
    }

    public LoggerEndpointsEntity getLoggerEndpoints() {
        return this.loggerEndpoints;
    }

    public StaticGingerEndpointsEntity getStaticGingerEndpoints() {
        return this.staticGingerEndpoints;
    }

    public void setAppConfig(AppConfigEntity appConfigEntity) {
        this.appConfig = appConfigEntity;
    }

    public void setGingerEndpoints(GingerEndpointsEntity gingerEndpointsEntity) {
        this.gingerEndpoints = gingerEndpointsEntity;
    }

    public void setLoggerEndpoints(LoggerEndpointsEntity loggerEndpointsEntity) {
        this.loggerEndpoints = loggerEndpointsEntity;
    }

    public void setStaticGingerEndpoints(StaticGingerEndpointsEntity staticGingerEndpointsEntity) {
        this.staticGingerEndpoints = staticGingerEndpointsEntity;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeParcelable writes a null marker for a null field, and readParcelable turns that
        // marker back into null, so unset parts round-trip as null.
        parcel.writeParcelable(this.appConfig, i);
        parcel.writeParcelable(this.gingerEndpoints, i);
        parcel.writeParcelable(this.loggerEndpoints, i);
        parcel.writeParcelable(this.staticGingerEndpoints, i);
    }

    public BasicUrlsEntity() {
    }

    public BasicUrlsEntity(Parcel parcel) {
        // Each read passes the nested class's own loader so the framework can find that class's
        // CREATOR.
        this.appConfig = (AppConfigEntity) parcel.readParcelable(AppConfigEntity.class.getClassLoader());
        this.gingerEndpoints = (GingerEndpointsEntity) parcel.readParcelable(GingerEndpointsEntity.class.getClassLoader());
        this.loggerEndpoints = (LoggerEndpointsEntity) parcel.readParcelable(LoggerEndpointsEntity.class.getClassLoader());
        this.staticGingerEndpoints = (StaticGingerEndpointsEntity) parcel.readParcelable(StaticGingerEndpointsEntity.class.getClassLoader());
    }
}
