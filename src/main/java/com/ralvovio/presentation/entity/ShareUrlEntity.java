package com.ralvovio.presentation.entity;

/**
 * The panel's answer with the user's share link.
 */
public final class ShareUrlEntity {
    public String shareUrl;

    public String getShareUrl() {
        return shareUrl;
    }
}
