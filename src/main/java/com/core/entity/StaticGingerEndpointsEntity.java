/*
 * A Parcelable holding four string lists, one each for http, https, ws and wss. The getters hand
 * back the stored lists themselves, so changes a caller makes to them change this object. In the
 * parcel the lists go in the order ws, wss, http, https, and the constructor must read them in
 * that same order.
 */
package com.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class StaticGingerEndpointsEntity implements Parcelable {
    public static final Parcelable.Creator<StaticGingerEndpointsEntity> CREATOR = new Parcelable.Creator<StaticGingerEndpointsEntity>() {
        @Override // android.os.Parcelable.Creator
        public StaticGingerEndpointsEntity createFromParcel(Parcel parcel) {
            return new StaticGingerEndpointsEntity(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public StaticGingerEndpointsEntity[] newArray(int i) {
            return new StaticGingerEndpointsEntity[i];
        }
    };
    private ArrayList<String> http;
    private ArrayList<String> https;
    private ArrayList<String> ws;
    private ArrayList<String> wss;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ArrayList<String> getHttp() {
        return this.http;
    }

    public ArrayList<String> getHttps() {
        return this.https;
    }

    public ArrayList<String> getWs() {
        return this.ws;
    }

    public ArrayList<String> getWss() {
        return this.wss;
    }

    public void setHttp(ArrayList<String> arrayList) {
        this.http = arrayList;
    }

    public void setHttps(ArrayList<String> arrayList) {
        this.https = arrayList;
    }

    public void setWs(ArrayList<String> arrayList) {
        this.ws = arrayList;
    }

    public void setWss(ArrayList<String> arrayList) {
        this.wss = arrayList;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // writeStringList writes a null list as a marker that createStringArrayList reads back as
        // null, so unset lists stay null after a round trip.
        parcel.writeStringList(this.ws);
        parcel.writeStringList(this.wss);
        parcel.writeStringList(this.http);
        parcel.writeStringList(this.https);
    }

    public StaticGingerEndpointsEntity() {
    }

    public StaticGingerEndpointsEntity(Parcel parcel) {
        // The read order mirrors writeToParcel exactly. Reordering one side alone would put each
        // list into the wrong scheme's field.
        this.ws = parcel.createStringArrayList();
        this.wss = parcel.createStringArrayList();
        this.http = parcel.createStringArrayList();
        this.https = parcel.createStringArrayList();
    }
}
