/*
 * A plan that can travel in an Intent or Bundle: writeToParcel writes the whole plan as one
 * fastjson string and CREATOR parses it back, so every field, nested Content included, makes the
 * trip through JSON. Fields are public, with getters for the mapper.
 */
package com.ralvovio.presentation.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

/**
 * A plan the store sells. It travels between screens as its JSON text.
 */
public final class Plan implements Parcelable {
    public String id;
    public String name;
    /**
     * A double, so sums and comparisons with it are open to floating-point rounding.
     */
    public double price;
    public Content content;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public Content getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only one string is written, so createFromParcel must read exactly one string back; a new
        // field needs no change here as long as fastjson can serialize it.
        dest.writeString(JSON.toJSONString(this));
    }

    public static final Creator<Plan> CREATOR = new Creator<Plan>() {
        @Override
        public Plan createFromParcel(Parcel source) {
            return JSON.parseObject(source.readString(), Plan.class);
        }

        @Override
        public Plan[] newArray(int size) {
            // The array factory the Parcelable contract asks for; its slots start null.
            return new Plan[size];
        }
    };

    /** What a plan gives: traffic, level, devices, speed, validity, resets and extra lines (";"-separated). */
    public static final class Content {
        public String bandwidth;
        public String levelExpire;
        public String level;
        public String connector;
        public String speedLimited;
        public String reset;
        public String resetValue;
        public String resetExpire;
        public String contentExtra;

        public String getBandwidth() {
            return bandwidth;
        }

        public String getLevelExpire() {
            return levelExpire;
        }

        public String getLevel() {
            return level;
        }

        public String getConnector() {
            return connector;
        }

        public String getSpeedLimited() {
            return speedLimited;
        }

        public String getReset() {
            return reset;
        }

        public String getResetValue() {
            return resetValue;
        }

        public String getResetExpire() {
            return resetExpire;
        }

        public String getContentExtra() {
            return contentExtra;
        }
    }
}
