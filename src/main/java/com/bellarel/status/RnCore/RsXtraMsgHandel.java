/*
 * Appends "..." to text and cuts text longer than 55 characters to its first 54, so 60 characters
 * become 57.
 */
package com.bellarel.status.RnCore;

public class RsXtraMsgHandel {
    public static String Short(String des){
        return (des.length() > 55 ? des.substring(0, 54) + "..." : des + "...");
    }
}
