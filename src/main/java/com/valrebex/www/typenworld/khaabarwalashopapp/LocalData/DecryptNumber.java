package com.valrebex.www.typenworld.khaabarwalashopapp.LocalData;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DecryptNumber {

    /**
     * The login key is Base64 of a 12-byte IV followed by the AES-GCM sealed number, keyed with the
     * SHA-256 of the OTP. A wrong OTP fails the GCM tag check, so it can never give a number: that
     * case, and a missing or broken key, returns the text "false".
     */
    public static String decryptNumber(String loginKey, String otp){
        try {
            byte[] data = Base64.decode(loginKey, Base64.DEFAULT);
            byte[] key = MessageDigest.getInstance("SHA-256").digest(otp.getBytes(StandardCharsets.UTF_8));

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, data, 0, 12));

            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "false";
        }
    }
}
