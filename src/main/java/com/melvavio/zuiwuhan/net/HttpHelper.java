/*
 * Static helpers for plain HTTP work: reading a stream into text, building a URL-encoded
 * SMS-sending request, generating random codes that contain at least two digits, and firing a GET
 * whose body is read and then dropped. fetchUrl hands the response content to readStream, which
 * closes that stream, and the RANDOM field is shared by every randomCode call.
 */
package com.melvavio.zuiwuhan.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpHelper {

    private static final SecureRandom RANDOM = new SecureRandom();

    public static String readStream(InputStream is) {
        // Without a charset, InputStreamReader decodes with the platform default encoding.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                // Every line gets a trailing newline, so non-empty text always ends with \n and
                // CRLF endings come out as LF.
                sb.append(line + "\n");
            }
        } catch (IOException e) {
            // On a read error, the text gathered so far is returned.
            e.printStackTrace();
        } finally {
            try {
                // The caller's stream is always closed here, so it cannot be reused afterwards.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    public static String buildSmsUrl(String mobile, String code, String t) {
        return ServerAddress.of("http://203.0.113.1/msg/HttpBatchSendSM?account=YOUR_ACCOUNT&pswd=YOUR_PASSWORD&mobile=") + encodeParam(mobile)
                        + "&msg=" + encodeParam(code) + ",最武汉用户,您正在进行通过手机" + encodeParam(t) + "操作[工作人员不会向您索取，请勿泄漏]&needstatus=false";
    }

    private static String encodeParam(String value) {
        try {
            // String.valueOf turns a null argument into the text null instead of failing.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java always supports UTF-8, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
    }

    // 产生一个长度为length、至少包含两个数字的随机字符串
    public static String randomCode(boolean onlyNumber, int length) {
        boolean safe;
        String base;
        do {
            // The mixed set has 34 characters: 10 digits plus 24 letters, leaving out l and o.
            base = onlyNumber ? "1234567890" : "1234567890abcdefghijkmnpqrstuvwxyz";
            String result = "";
            int count = 0;
            for (int i = 0; i < length; i++) {
                int num = RANDOM.nextInt(base.length());
                char c = base.charAt(num);
                if (c >= '0' && c <= '9') {
                    count ++;
                }
                result += base.charAt(num);
            }
            // Any draw with fewer than two digits is thrown away and redrawn; for example, mixed
            // length 6 "a3kx9p" has two digits and is returned.
            safe = (count >= 2);
            if (safe) {
                return result;
            }
        } while (!safe);
        return null;
    }
    
    public static void fetchUrl(String url) {
        try {
            HttpClient client = new DefaultHttpClient();
            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            HttpEntity entity = response.getEntity();
            if (entity != null) {
                // The body is read only to consume it, and the text is discarded before abort
                // releases the request.
                readStream(entity.getContent());
                get.abort();
            }
        } catch (Exception e) {
        }
    }
}
