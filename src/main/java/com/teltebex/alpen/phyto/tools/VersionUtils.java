/*
 * Reads this app's own package info to give either its version code or a display string of version
 * name, code and last update date. Each method falls back to a default (1 or "N/A") when the
 * lookup throws NameNotFoundException.
 */
package com.teltebex.alpen.phyto.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class VersionUtils {

    public static int getVersionCode(Context context) {
        // Returned unchanged if the package lookup fails.
        int returnValue = 1;

        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            returnValue = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // ce cas ne peut pas arriver, on ignore donc l'exception
        }

        return returnValue;
    }

    public static String getFormattedVersion(Context context) {
        String returnValue = "N/A";

        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);

            // With versionName "2.1" and versionCode 14 the result is "2.1.14 (" followed by the
            // date and ")".
            final StringBuffer sb = new StringBuffer(packageInfo.versionName);
            sb.append(".");
            sb.append(packageInfo.versionCode);
            sb.append(" (");
            // lastUpdateTime is in epoch milliseconds; getDateInstance formats it in the default
            // locale's default date style.
            sb.append(SimpleDateFormat.getDateInstance().format(new Date(packageInfo.lastUpdateTime)));
            sb.append(")");

            returnValue = sb.toString();
        } catch (PackageManager.NameNotFoundException e) {
            // ce cas ne peut pas arriver, on ignore donc l'exception
        }

        return returnValue;
    }
}
