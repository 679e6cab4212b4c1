/*
 * Stores a UUID as the scheme-specific part of a uuid-scheme data URI on an Intent and reads it
 * back; getUuid returns null when data is absent, the scheme differs, or there is no
 * scheme-specific part.
 */
package com.ralvovio;

import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

public abstract class UuidIntents {
    public static final UUID getUuid(Intent intent) {
        Uri data = intent.getData();
        UUID uuid = null;
        if (data != null) {
            if (!Equality.areEqual(data.getScheme(), "uuid")) {
                data = null;
            }
            if (data != null) {
                String schemeSpecificPart = data.getSchemeSpecificPart();
                if (schemeSpecificPart != null) {
                    // Malformed text throws IllegalArgumentException instead of returning null.
                    uuid = UUID.fromString(schemeSpecificPart);
                }
            }
        }
        return uuid;
    }

    public static final Intent withUuid(Intent intent, UUID uuid) {
        setUuid(intent, uuid);
        return intent;
    }

    public static final void setUuid(Intent intent, UUID uuid) {
        // A null uuid becomes the text null, which getUuid cannot parse.
        intent.setData(Uri.fromParts("uuid", String.valueOf(uuid), null));
    }
}
