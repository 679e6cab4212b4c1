/*
 * Detects the device's vendor ROM and its version by reading Android system properties. Every
 * check goes through getSystemProperty, which falls back to an empty default. Each version getter
 * returns an empty string unless its ROM check passes. The numeric "or newer" checks parse one or
 * more characters of that string and return false when it is empty or does not parse.
 */
package com.ralvovio;

import android.text.TextUtils;

public abstract class RomUtils {
	public static boolean isEmui3OrNewer() {
		// True when the vendor version string matches either of the two 3.x forms checked below.
		return RomUtils.isEmui3_0() || RomUtils.isEmui3_1();
	}

	public static String getEmuiVersion() {
		return RomUtils.isEmui() ? getSystemProperty("ro.build.version.emui", "") : "";
	}

	private static String getBuildDisplayId() {
		return getSystemProperty("ro.build.display.id", "");
	}

	public static String getFlymeDisplayId() {
		return RomUtils.isFlyme() ? getSystemProperty("ro.build.display.id", "") : "";
	}

	public static String getMiuiVersionName() {
		return RomUtils.isMiui() ? getSystemProperty("ro.miui.ui.version.name", "") : "";
	}

	public static boolean isEmui() {
		return !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.build.version.emui", ""));
	}

	// reads a system property via reflection, falling back to the default on any failure
	private static String getSystemProperty(String key, String defaultValue) {
		String value;
		try {
			Class<?> cls = Class.forName("android.os.SystemProperties");
			// SystemProperties.get is static, so the receiver passed to invoke is ignored.
			value = (String) cls.getMethod("get", String.class, String.class).invoke(cls, key, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
			value = defaultValue;
		}
		return value;
	}

	public static boolean isEmui3_0() {
		return RomUtils.getEmuiVersion().contains("EmotionUI_3.0");
	}

	public static boolean isEmui3_1() {
		String emuiVersion = RomUtils.getEmuiVersion();
		// Accepts an exact match of one form or a substring match of the other, e.g. a string
		// containing the 3.1 tag.
		return "EmotionUI 3".equals(emuiVersion) || emuiVersion.contains("EmotionUI_3.1");
	}

	public static boolean isFlyme() {
		// Lower-casing makes the match case-insensitive on the display id.
		return RomUtils.getBuildDisplayId().toLowerCase().contains("flyme");
	}

	public static boolean isFlyme4OrNewer() {
		String flymeDisplayId = RomUtils.getFlymeDisplayId();
		if (flymeDisplayId.isEmpty()) {
			return false;
		}
		try {
			// Picks the digit position by format: with "os" present, the character at index 9 is
			// parsed; for example "3" gives 3, which is below 4, so the method returns false.
			if (flymeDisplayId.toLowerCase().contains("os")) {
				if (Integer.valueOf(flymeDisplayId.substring(9, 10)) >= 4) {
					return true;
				}
			} else {
				if (Integer.valueOf(flymeDisplayId.substring(6, 7)) >= 4) {
					return true;
				}
			}
		} catch (NumberFormatException ignored) {
		}
		return false;
	}

	public static boolean isMiui() {
		// An empty or missing property counts as not this ROM.
		return !TextUtils.isEmpty(RomUtils.getSystemProperty("ro.miui.ui.version.name", ""));
	}

	public static boolean isMiui6OrNewer() {
		String miuiVersionName = RomUtils.getMiuiVersionName();
		if (miuiVersionName.isEmpty()) {
			return false;
		}
		try {
			// Drops the first character and parses the rest, e.g. "X7" parses to 7, which is at
			// least 6; a non-numeric rest falls through to false.
			if (Integer.valueOf(miuiVersionName.substring(1)) >= 6) {
				return true;
			}
		} catch (NumberFormatException ignored) {
		}
		return false;
	}
}
