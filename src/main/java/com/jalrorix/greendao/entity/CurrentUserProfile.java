package com.jalrorix.greendao.entity;

/** Table of the SDK database kept for the signed-in user's profile (JSON as the back end gives it). */
public class CurrentUserProfile {
    public Long id;
    public String userid;
    public String profile;

    public CurrentUserProfile() {
    }
}
