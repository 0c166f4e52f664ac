package com.bellarel.status.RnCore;

import android.content.Context;
import android.telephony.TelephonyManager;

public class RsXtraAndroidUser {
    public static String GetPhoneCountryCode(Context con) {
        String stampByte = "";
        try {
            TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
            String code = tm.getNetworkCountryIso().trim();
            stampByte = code.trim();
        } catch (Exception ex) {

        }
        return stampByte;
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
