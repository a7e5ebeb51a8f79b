/*
 * A Parcelable config holding a logger URL and three nested beans of int settings. Only loggerUrl
 * passes through the outer parcel; each nested bean parcels its own ints but is never written by
 * the outer class. Within each class, writeToParcel and the Parcel constructor must use the same
 * field order.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceConfigEntity implements Parcelable {
    public static final Parcelable.Creator<ServiceConfigEntity> CREATOR = new Parcelable.Creator<ServiceConfigEntity>() {
        @Override // android.os.Parcelable.Creator
        public ServiceConfigEntity createFromParcel(Parcel parcel) {
            return new ServiceConfigEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public ServiceConfigEntity[] newArray(int i) {
            return new ServiceConfigEntity[i];
        }
    };
    private GingerAppSdkBean ginger_app_sdk;
    private GingerDynamicRouteBean ginger_dynamic_route;
    private GingerSdkBean ginger_sdk;
    /**
     * New instances start with an empty URL, but the Parcel constructor overwrites it with
     * whatever string was written, which may be null.
     */
    private String loggerUrl = "";

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public GingerAppSdkBean getGinger_app_sdk() {
        return this.ginger_app_sdk;
    }

    public GingerDynamicRouteBean getGinger_dynamic_route() {
        return this.ginger_dynamic_route;
    }

    public GingerSdkBean getGinger_sdk() {
        return this.ginger_sdk;
    }

    public String getLoggerUrl() {
        return this.loggerUrl;
    }

    public void setGinger_app_sdk(GingerAppSdkBean gingerAppSdkBean) {
        this.ginger_app_sdk = gingerAppSdkBean;
    }

    public void setGinger_dynamic_route(GingerDynamicRouteBean gingerDynamicRouteBean) {
        this.ginger_dynamic_route = gingerDynamicRouteBean;
    }

    public void setGinger_sdk(GingerSdkBean gingerSdkBean) {
        this.ginger_sdk = gingerSdkBean;
    }

    public void setLoggerUrl(String loggerUrl) {
        this.loggerUrl = loggerUrl;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Only loggerUrl is written. The three bean fields are not, so a copy rebuilt from the
        // parcel has them null.
        parcel.writeString(this.loggerUrl);
    }

    public ServiceConfigEntity() {
    }

    public ServiceConfigEntity(Parcel parcel) {
        // Reads the one string that writeToParcel writes, keeping the two methods in step.
        this.loggerUrl = parcel.readString();
    }

    /**
     * Holds a single int, log_level, which is 0 until set and is parcelled as one int.
     */
    public static class GingerAppSdkBean implements Parcelable {
        public static final Parcelable.Creator<GingerAppSdkBean> CREATOR = new Parcelable.Creator<GingerAppSdkBean>() {
            @Override // android.os.Parcelable.Creator
            public GingerAppSdkBean createFromParcel(Parcel parcel) {
                return new GingerAppSdkBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public GingerAppSdkBean[] newArray(int i) {
                return new GingerAppSdkBean[i];
            }
        };
        private int log_level;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public int getLog_level() {
            return this.log_level;
        }

        public void setLog_level(int i) {
            this.log_level = i;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(this.log_level);
        }

        public GingerAppSdkBean() {
        }

        public GingerAppSdkBean(Parcel parcel) {
            this.log_level = parcel.readInt();
        }
    }

    /**
     * Holds two ints, both 0 until set, parcelled in the order is_auto_upload_crash_log then
     * log_level.
     */
    public static class GingerSdkBean implements Parcelable {
        public static final Parcelable.Creator<GingerSdkBean> CREATOR = new Parcelable.Creator<GingerSdkBean>() {
            @Override // android.os.Parcelable.Creator
            public GingerSdkBean createFromParcel(Parcel parcel) {
                return new GingerSdkBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public GingerSdkBean[] newArray(int i) {
                return new GingerSdkBean[i];
            }
        };
        private int is_auto_upload_crash_log;
        private int log_level;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public int getIs_auto_upload_crash_log() {
            return this.is_auto_upload_crash_log;
        }

        public int getLog_level() {
            return this.log_level;
        }

        public void setIs_auto_upload_crash_log(int i) {
            this.is_auto_upload_crash_log = i;
        }

        public void setLog_level(int i) {
            this.log_level = i;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // The order here must match the reads in the Parcel constructor below.
            parcel.writeInt(this.is_auto_upload_crash_log);
            parcel.writeInt(this.log_level);
        }

        public GingerSdkBean() {
        }

        public GingerSdkBean(Parcel parcel) {
            this.is_auto_upload_crash_log = parcel.readInt();
            this.log_level = parcel.readInt();
        }
    }

    /**
     * Holds two ints, both 0 until set. They are parcelled as log_level then force_renew, the
     * reverse of their declaration order.
     */
    public static class GingerDynamicRouteBean implements Parcelable {
        public static final Parcelable.Creator<GingerDynamicRouteBean> CREATOR = new Parcelable.Creator<GingerDynamicRouteBean>() {
            @Override // android.os.Parcelable.Creator
            public GingerDynamicRouteBean createFromParcel(Parcel parcel) {
                return new GingerDynamicRouteBean(parcel);
            }

            @Override // android.os.Parcelable.Creator
            public GingerDynamicRouteBean[] newArray(int i) {
                return new GingerDynamicRouteBean[i];
            }
        };
        private int force_renew;
        private int log_level;

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        public int getForce_renew() {
            return this.force_renew;
        }

        public int getLog_level() {
            return this.log_level;
        }

        public void setForce_renew(int i) {
            this.force_renew = i;
        }

        public void setLog_level(int i) {
            this.log_level = i;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int i) {
            // log_level goes first, and the constructor below reads it first. Swapping either side
            // alone would put each value into the other field.
            parcel.writeInt(this.log_level);
            parcel.writeInt(this.force_renew);
        }

        public GingerDynamicRouteBean() {
        }

        public GingerDynamicRouteBean(Parcel parcel) {
            this.log_level = parcel.readInt();
            this.force_renew = parcel.readInt();
        }
    }
}
