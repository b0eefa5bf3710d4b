/*
 * Opens the installed APK as a zip, from the path the app info gives, and scans entry names in
 * order for the first one that starts with the prefix; no match or a read error yields an empty
 * string.
 */
package com.quasanex.huoh5app;

import android.content.Context;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the channel id from an empty entry such as META-INF/gamechannel_1024 in the installed APK.
 */
public class ChannelUtil {

    /**
     * Returns what follows the '_' of the first entry that starts with the prefix, or "" when there
     * is none or the APK can't be read.
     */
    public static String getChannel(Context context, String prefix) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(prefix)) {
                    // The underscore is searched for from the end of the prefix on. With prefix
                    // META-INF/gamechannel (20 chars) and entry META-INF/gamechannel_1024, it sits
                    // at index 20, giving 1024. With no underscore, indexOf gives -1, so the whole
                    // name comes back.
                    return name.substring(name.indexOf('_', prefix.length()) + 1);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
