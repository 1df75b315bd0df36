/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * if MD5 is unavailable.
 */
package com.pellarel.freeipfunction.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {  
	  
    public static String getMD5Encoding(String str) {  
        String strEncoding = null;  
        char[] hex = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8',  
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };  
        try {  
            MessageDigest digester = MessageDigest.getInstance("MD5");  
            digester.update(str.getBytes());  
            byte[] md5Values = digester.digest();  
            char[] result = new char[md5Values.length * 2];  
            int k = 0;  
            for (int i = 0; i < 16; i++) {  
                byte b = md5Values[i];  
                // Each byte yields two characters, high nibble first. The mask after the shift
                // removes sign-extended bits; e.g. byte -1 (0xff) gives "ff".
                result[k++] = hex[b >>> 4 & 0xf];  
                result[k++] = hex[b & 0xf];  
            }  
  
            strEncoding = new String(result);  
        } catch (NoSuchAlgorithmException e) {  
            e.printStackTrace();  
        }  
        return strEncoding;  
    }  
}
