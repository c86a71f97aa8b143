// Stand-in for the Ixrerex identity SDK (not public): ISO 3166 alpha-2 to alpha-3, from the JDK's table.
package com.ixrerex.nv;

import java.util.Locale;

public class IsoCountryConverter {
    public static String convertToAlpha3(String alpha2) {
        return new Locale("", alpha2).getISO3Country();
    }
}
