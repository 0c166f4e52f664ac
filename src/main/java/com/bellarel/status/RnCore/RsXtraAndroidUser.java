/*
 * Returns a country code for the device, either from the mobile network's ISO code or from the
 * current locale's country. Both methods return an empty string if the lookup throws.
 */
package com.bellarel.status.RnCore;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RsXtraAndroidUser {
    public static String GetPhoneCountryCode(Context con) {
        String countryCode = "";
        try {
            TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getNetworkCountryIso().trim();
        } catch (Exception ex) {

        }
        return countryCode;
    }

    public static String GetPhoneCountryCodeByLeng(Context context){
        String CountryID = "";
        try {
            CountryID = context.getResources().getConfiguration().locale.getCountry();
        } catch (Exception e){

        }
        return CountryID;
    }
}
