/*
 * Sends one JSON document by HTTP POST and returns the reply text; sendPost does the whole
 * exchange on a fresh connection, which it always disconnects, on success or on failure.
 */
package com.valdanix.kqzb.utils;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts JSON bodies over HTTP.
 */
public class JsonRequest {

    /**
     * POSTs the JSON text, encoded in the given charset, as application/json to the URL and
     * returns the reply in that charset. A server that can't be reached, or a reply that isn't
     * 2xx, ends in an IOException.
     */
    public static String sendPost(String url, JSONObject json, String charset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            // Must be set before getOutputStream, which otherwise throws a ProtocolException.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json;charset=" + charset);
            try (OutputStream out = connection.getOutputStream()) {
                // An unknown charset name makes getBytes throw UnsupportedEncodingException,
                // itself an IOException, before anything is sent.
                out.write(json.toJSONString().getBytes(charset));
            }
            // The body stream is already closed here; this call completes the request and blocks
            // until the status line arrives.
            int status = connection.getResponseCode();
            // Integer division keeps only the hundreds digit: 204 / 100 = 2 passes, while 302
            // gives 3 and 500 gives 5, which both throw.
            if (status / 100 != 2) {
                throw new IOException("POST " + url + " answered " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), charset);
            }
        } finally {
            connection.disconnect();
        }
    }
}
