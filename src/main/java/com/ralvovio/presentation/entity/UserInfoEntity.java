package com.ralvovio.presentation.entity;

import com.alibaba.fastjson.JSONObject;
import com.ralvovio.presentation.bean.SubLink;
import com.ralvovio.presentation.bean.User;

/**
 * The panel's answer about the signed-in user.
 */
public final class UserInfoEntity {
    public User user;
    public String gravatar;
    public Info info;
    public SubLink subLink;

    public User getUser() {
        return user;
    }

    public String getGravatar() {
        return gravatar;
    }

    public Info getInfo() {
        return info;
    }

    public SubLink getSubLink() {
        return subLink;
    }

    /** Where the user's subscription is served, and a notification when there is one. */
    public static final class Info {
        public String subUrl;
        public String ssrSubToken;
        public JSONObject notification;

        public String getSubUrl() {
            return subUrl;
        }

        public String getSsrSubToken() {
            return ssrSubToken;
        }

        public JSONObject getNotification() {
            return notification;
        }
    }
}
