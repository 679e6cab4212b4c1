package com.ralvovio;

/**
 * The app's own settings: the kind of server it signs in to ("v2b" needs a signed-in user for the
 * store).
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private String serverType = "sspanel";

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getServerType() {
        return serverType;
    }

    public void setServerType(String serverType) {
        this.serverType = serverType;
    }
}
