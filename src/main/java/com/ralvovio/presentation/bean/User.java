package com.ralvovio.presentation.bean;

/**
 * The signed-in user as the panel describes them.
 */
public final class User {
    public String id;
    public String email;
    public String userName;
    public String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
