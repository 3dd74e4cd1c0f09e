/*
 * Sits in the OkHttp chain around each call. It snapshots the request headers and, for text-like
 * types, the request body; then it times chain.proceed and buffers the response body without
 * consuming it. Each call is logged twice, as an ApiLog record to ElkLog and as a Timber debug
 * line. A network failure is logged with Timber and rethrown, so nothing reaches ElkLog for it.
 */
package com.pelvatix.supplychain.base.http;

import androidx.annotation.NonNull;

import com.pelvatix.supplychain.base.util.ApiLog;
import com.pelvatix.supplychain.base.util.ElkLog;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import timber.log.Timber;

/**
 * Logs each call (url, code, cost, headers and text bodies) to Timber and as an ApiLog record to
 * ElkLog, with the request's traceID header. Binary bodies are logged by size only.
 */
public class TimberInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String reqHeader = request.headers().toString();
        RequestBody requestBody = request.body();
        String reqBody = "";
        String reqLength;
        if (requestBody == null) {
            reqLength = "(no body)";
        } else if (isTextType(requestBody.contentType())) {
            Buffer buffer = new Buffer();
            // writeTo copies the body into a separate buffer, so the body sent on the network is
            // not consumed here.
            requestBody.writeTo(buffer);
            reqBody = buffer.readString(charset(requestBody.contentType()));
            // contentLength is -1 when the size is unknown, which logs as "(-1-byte body)".
            reqLength = "(" + requestBody.contentLength() + "-byte body)";
        } else {
            reqLength = "(" + requestBody.contentLength() + "-byte body omitted)";
        }

        // cost covers only chain.proceed, up to the response headers; the body is read afterwards
        // and is not timed.
        long start = System.currentTimeMillis();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Timber.e(e, "HTTP FAILED: %s", e);
            throw e;
        }
        long cost = System.currentTimeMillis() - start;

        String respHeader = response.headers().toString();
        ResponseBody responseBody = response.body();
        String respBody = "";
        String respLength;
        if (responseBody == null) {
            respLength = "(no body)";
        } else {
            BufferedSource source = responseBody.source();
            // Pulls the whole body into the source's buffer. Reading a clone leaves that buffer
            // intact, so the returned response still delivers the full body to its reader.
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            if (isTextType(responseBody.contentType())) {
                respBody = buffer.clone().readString(charset(responseBody.contentType()));
                respLength = "(" + buffer.size() + "-byte body)";
            } else {
                respLength = "(binary " + buffer.size() + "-byte body omitted)";
            }
        }

        ElkLog.log(new ApiLog(request.url().toString(), request.method(), response.code(), cost,
                reqHeader, reqBody, reqLength, respHeader, respBody, respLength, request.header("traceID")));
        Timber.d("APIInfo:\nurl:%s\ncode:%d\nmethod:%s\ncost:%d\n%s\n%s\n%s\n%s\n%s\n%s",
                request.url(), response.code(), request.method(), cost,
                reqHeader, reqBody, reqLength, respHeader, respBody, respLength);
        return response;
    }

    private static Charset charset(MediaType type) {
        // Takes the charset parameter of the media type and falls back to UTF-8 when the type is
        // null or has none; for example "text/plain; charset=ISO-8859-1" decodes as ISO-8859-1.
        Charset charset = type == null ? null : type.charset(UTF8);
        return charset == null ? UTF8 : charset;
    }

    private static boolean isTextType(MediaType type) {
        // Multipart is excluded even though multipart/form-data contains "form", so uploads are
        // logged by size only. "application/json; charset=utf-8" and
        // "application/x-www-form-urlencoded" count as text, "image/png" does not.
        if (type == null || "multipart".equalsIgnoreCase(type.type())) return false;
        String text = type.toString().toLowerCase();
        return text.contains("text") || text.contains("json") || text.contains("form");
    }
}
