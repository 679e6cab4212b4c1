package com.ralvovio.presentation.entity;

import com.ralvovio.presentation.bean.Version;

/**
 * The panel's answer with the newest app version.
 */
public final class VersionEntity {
    public Version version;

    public Version getVersion() {
        return version;
    }
}
