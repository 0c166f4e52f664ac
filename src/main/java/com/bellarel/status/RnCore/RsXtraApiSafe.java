/*
 * Builds query parameters that sign a request with the current time. CreatAndGetHashPara
 * MD5-hashes the Unix time in seconds. It then repeatedly interleaves each 32-character hex hash
 * with the public key, a private key or its reverse, hashes again, and stores five values under
 * short query keys. Each intermediate hash is 32 characters, and MargetArray reads the second
 * array at the first array's indexes, so every key string must be at least 32 characters long.
 */
package com.bellarel.status.RnCore;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class RsXtraApiSafe {
    private static String PrivateKeyOne = "YOUR_PRIVATE_KEY_ONE_PLACEHOLDER";
    private static String PrivateKeyTwo = "YOUR_PRIVATE_KEY_TWO_PLACEHOLDER";
    public static String PublicKey = "YOUR_PUBLIC_KEY_PLACEHOLDER_0000";
    private static String PublicKeyQueryKey = "_pxop";
    private static String TimeHashQueryKey = "_pxtp";/*Time Stamp Hase*/
    private static String PublicTimeHashQueryKey = "_zxop";
    private static String PublicTimeHashWithPivatKeyOneQueryKey = "_hxop";
    private static String PublicTimeHashWithPivatKeyTwoQueryKey = "_hxbp";

    /* Get Scure Time Stamp Hash */
    public static String GetSecureTimeStamp() {
        // Whole seconds since the epoch, so calls within the same second give the same hash; for
        // example, 1234999 ms becomes 1234.
        Long ts = System.currentTimeMillis() / 1000;
        String aHash = ts.toString();
        String mdHash = md5(aHash);
        return mdHash;
    }

    public static HashMap<String, String> CreatAndGetHashPara() {
        // Each call reads the clock again, so each map holds fresh time-derived values; only the
        // public key entry stays the same.
        HashMap<String, String> para = new HashMap<String, String>();

        para.put(PublicKeyQueryKey, PublicKey);

        String tsHash = RsXtraApiSafe.GetSecureTimeStamp();
        para.put(TimeHashQueryKey, tsHash);

        String hashPublicTsKey = RsXtraApiSafe.MargetArrayAndGetHashString(tsHash.toCharArray(), PublicKey.toCharArray());
        para.put(PublicTimeHashQueryKey, hashPublicTsKey);


        // Two rounds: the public-time hash is interleaved with private key one and hashed, then
        // that hash is interleaved with the reversed key one and hashed again.
        String hashPublicTsKeyPivateOne = RsXtraApiSafe.MargetArrayAndGetHashString(
                RsXtraApiSafe.MargetArrayAndGetHashString(hashPublicTsKey.toCharArray(), PrivateKeyOne.toCharArray()).toCharArray(),
                reverse3(PrivateKeyOne.toCharArray())
        );
        para.put(PublicTimeHashWithPivatKeyOneQueryKey, hashPublicTsKeyPivateOne);

        // Mixes the public key, both earlier hashes and private key two, so the last value depends
        // on every earlier step.
        char[] charPrivateTwoPre = CreateScureHashForProvateKeyTwo(hashPublicTsKey, hashPublicTsKeyPivateOne);

        String hashPublicTsKeyPivateTwo = RsXtraApiSafe.MargetArrayAndGetHashString(
                charPrivateTwoPre,
                PrivateKeyTwo.toCharArray()
        );
        para.put(PublicTimeHashWithPivatKeyTwoQueryKey, hashPublicTsKeyPivateTwo);

        return para;
    }

    private static char[] CreateScureHashForProvateKeyTwo(String hashPublicTsKey, String hashPublicTsKeyPivateOne) {
        String md5Mix = PublicKey + hashPublicTsKey + hashPublicTsKeyPivateOne + PrivateKeyTwo;
        String hasd = md5(md5Mix);
        char[] key = MargetArrayAndGetHashString(hasd.toCharArray(), reverse3(PrivateKeyTwo.toCharArray())).toCharArray();
        return key;
    }

    public static String MargetArrayAndGetHashString(char[] Arrya1, char[] Arrya2) {
        return md5(String.copyValueOf(MargetArray(Arrya1, Arrya2)));
    }

    public static char[] reverse3(char[] array) {
        // For {'a','b','c'} this gives {'c','b','a'}; the input array is not changed.
        char[] array2 = new char[array.length];
        for (int i = 0; i < array.length; i++) {
            array2[i] = array[array.length - 1 - i];
        }
        return array2;
    }

    private static char[] MargetArray(char[] Arrya1, char[] Arrya2) {
        char[] join2Array = new char[Arrya1.length + Arrya2.length];
        int j = 0;
        for (int i = 0; i < Arrya1.length; i++) {
            join2Array[j] = Arrya1[i];
            j++;
            join2Array[j] = Arrya2[i];
            j++;
        }

        return join2Array;
    }

    /* MD5 Hase Fiction */
    public static final String md5(String s) {
        String md5Value = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String, two digits per byte
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masks to an unsigned value so that negative bytes do not sign-extend. The loop
                // then pads to two digits, so 0x0A becomes "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            md5Value = hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return md5Value;
    }
    /* End Of MD5 Hase Fiction */
}
