/*
 * OkHttp interceptor that lets an optional RequestHandler rewrite each request before it is sent
 * and see the response afterwards. After the call it buffers the whole response body, decodes a
 * copy to text (gzip or zlib per Content-Encoding, otherwise the body's charset with UTF-8 as
 * default) and hands that text with the response to onAfterRequest. jsonFormat is a separate
 * helper that pretty-prints JSON.
 */
package com.dalmenex.http;

import com.dalmenex.kit.ZipHelper;

import okio.Buffer;
import okio.BufferedSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XInterceptor implements Interceptor {

    RequestHandler handler;

    public XInterceptor(RequestHandler handler){
        this.handler = handler;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Buffer requestBuffer = new Buffer();
        if (request.body() != null)
            request.body().writeTo(requestBuffer);

        // With a null handler the request and response pass through untouched.
        if (handler != null)
            request = handler.onBeforeRequest(request, chain);

        // 发送请求获得响应
        long t1 = System.nanoTime();
        Response response = chain.proceed(request);
        long t2 = System.nanoTime();

        String responseStr = "";

        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Loads the full body into memory so it can be read here before any converter consumes it.
        source.request(Long.MAX_VALUE); // Buffer the entire body.
        Buffer buffer = source.buffer();

        String contentEncoding = response.headers().get("Content-Encoding");//获取响应头 判断是压缩格式
        // Reads from a clone so the original buffer, and thus the body returned downstream, still
        // holds every byte.
        Buffer sBuffer = buffer.clone();
        if (contentEncoding != null && contentEncoding.equalsIgnoreCase("gzip")) {
            ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
            sBuffer.writeTo(outBuffer);
            byte[] allBytes = outBuffer.toByteArray();
            responseStr = ZipHelper.decompressForGzip(allBytes);
            outBuffer.close();
        } else if (contentEncoding != null && contentEncoding.equalsIgnoreCase("zlib")) {
            ByteArrayOutputStream outBuffer = new ByteArrayOutputStream();
            sBuffer.writeTo(outBuffer);
            byte[] allBytes = outBuffer.toByteArray();
            responseStr = ZipHelper.decompressToStringForZlib(allBytes);
            outBuffer.close();
        } else {
            Charset UTF8 = Charset.forName("UTF-8");
            MediaType contentType = body.contentType();
            if (contentType != null) {
                // charset(UTF8) yields the Content-Type charset, or UTF-8 when none is declared.
                UTF8 = contentType.charset(UTF8);
            }
            responseStr = sBuffer.readString(UTF8);
        }

        // The handler may return a different response, which then replaces the one returned.
        if (handler != null)
            response = handler.onAfterRequest(response, responseStr, chain);

        return response;
    }

    /**
     * Re-indents a JSON object or array with four spaces; text starting with neither brace, or
     * failing to parse, is returned unchanged, so {"a":1} becomes a multi-line object while plain
     * text comes back as is.
     */
    public static String jsonFormat(String json) {
        String jsonStr = json;
        try {
            if (json.startsWith("{")) {//是一个对象
                JSONObject jsonObject = new JSONObject(json);
                jsonStr = jsonObject.toString(4);
            } else if (json.startsWith("[")) {//是一个数组
                JSONArray jsonArray = new JSONArray(json);
                jsonStr = jsonArray.toString(4);
            }
        } catch (JSONException e) {
            return json;
        }
        return jsonStr;
    }
}
