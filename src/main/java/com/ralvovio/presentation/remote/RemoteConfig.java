package com.ralvovio.presentation.remote;

/**
 * The panel settings the app runs with: the host (by default the system property "panel.host"),
 * the kind of panel, how it signs in, whether plans need a sign-in, how plans show and the kind of
 * account that buys them.
 */
public final class RemoteConfig {
    public static final Companion Companion = new Companion();

    private RemoteConfig() {
    }

    public static final class Companion {
        private String host = System.getProperty("panel.host", "http://localhost:8080/");
        private Integer panelType;
        private int authMode = 1;
        private boolean plansLoginless;
        private Integer displayMode;
        private Integer accountType;

        private Companion() {
        }

        /** The address of a page or route of the panel. */
        public String buildUrl(String path) {
            return host + path;
        }

        /** Points the app at another panel; the data store follows on "host_changed". */
        public void setHost(String host) {
            this.host = host.endsWith("/") ? host : host + "/";
        }

        public Integer getPanelType() {
            return panelType;
        }

        public void setPanelType(Integer panelType) {
            this.panelType = panelType;
        }

        /** Above 1, automatic sign-ins go straight to the token route. */
        public int getAuthMode() {
            return authMode;
        }

        public void setAuthMode(int authMode) {
            this.authMode = authMode;
        }

        public boolean isPlansLoginless() {
            return plansLoginless;
        }

        public void setPlansLoginless(boolean plansLoginless) {
            this.plansLoginless = plansLoginless;
        }

        /** 5 hides the plans' extra rows. */
        public Integer getDisplayMode() {
            return displayMode;
        }

        public void setDisplayMode(Integer displayMode) {
            this.displayMode = displayMode;
        }

        /** 5 marks a staff account, which pays through the staff route. */
        public Integer getAccountType() {
            return accountType;
        }

        public void setAccountType(Integer accountType) {
            this.accountType = accountType;
        }
    }
}
