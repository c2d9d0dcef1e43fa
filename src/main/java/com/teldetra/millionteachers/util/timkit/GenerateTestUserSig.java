package com.teldetra.millionteachers.util.timkit;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the signature (UserSig) that the IM login needs, in the IM service's TLS 2.0 form: an HMAC-SHA256
 * over the user id, app id, time and validity with the app's secret key, packed with those fields as JSON,
 * deflated and base64-encoded with the URL-safe substitutions ('+' '*', '/' '-', '=' '_').
 * Signing on the phone is for testing only: a released app gets the signature from its server.
 */
public class GenerateTestUserSig {
    /** The IM app id and its secret key from the IM console. */
    private static final long SDKAPPID = 0;
    private static final String SECRETKEY = "YOUR_IM_SECRET_KEY";
    /** Validity in seconds (7 days). */
    private static final long EXPIRETIME = 604800;

    public static String genTestUserSig(String userId) {
        long currTime = System.currentTimeMillis() / 1000;
        String content = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + SDKAPPID + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + EXPIRETIME + "\n";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(SECRETKEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String sig = Base64.encodeToString(hmac.doFinal(content.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);

            JSONObject json = new JSONObject();
            json.put("TLS.ver", "2.0");
            json.put("TLS.identifier", userId);
            json.put("TLS.sdkappid", SDKAPPID);
            json.put("TLS.expire", EXPIRETIME);
            json.put("TLS.time", currTime);
            json.put("TLS.sig", sig);

            Deflater deflater = new Deflater();
            deflater.setInput(json.toString().getBytes(StandardCharsets.UTF_8));
            deflater.finish();
            byte[] buffer = new byte[2048];
            int length = deflater.deflate(buffer);
            deflater.end();
            String encoded = Base64.encodeToString(Arrays.copyOfRange(buffer, 0, length), Base64.NO_WRAP);
            return encoded.replace('+', '*').replace('/', '-').replace('=', '_');
        } catch (NoSuchAlgorithmException | InvalidKeyException | JSONException e) {
            throw new IllegalStateException("Cannot sign the IM login", e);
        }
    }
}
