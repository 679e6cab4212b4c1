/*
 * Plain holder of subscription links as public fields, each with a setter for the mapper; there
 * are no getters, and a format the panel omits stays null.
 */
package com.ralvovio.presentation.bean;

/**
 * The user's subscription links, one per client format.
 */
public final class SubLink {
    public String clash;
    public String ss;
    public String ssr;
    public String v2ray;
    public String trojan;

    public void setClash(String clash) {
        this.clash = clash;
    }

    public void setSs(String ss) {
        this.ss = ss;
    }

    public void setSsr(String ssr) {
        this.ssr = ssr;
    }

    public void setV2ray(String v2ray) {
        this.v2ray = v2ray;
    }

    public void setTrojan(String trojan) {
        this.trojan = trojan;
    }
}
