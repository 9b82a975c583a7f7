/*
 * merge trims its input and returns the trimmed text only when it starts with "{". For example, "
 * {...}\n" comes back trimmed, while "[1]" or blank text gives null.
 */
package com.android.vending.networking;

import android.content.Context;

/**
 * Stands for the decryption of the app's own hidden fallback config, which is not rebuilt: content that
 * is already plain JSON is handed back as it is, anything else gives null.
 */
public final class Baker {
    private Baker() {
    }

    public static String merge(String content, Context context) {
        String trimmed = content.trim();
        return trimmed.startsWith("{") ? trimmed : null;
    }
}
