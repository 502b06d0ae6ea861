/*
 * Call object built from an engine call and a request's data. Method, url, headers and attributes
 * are copied out of the HttpRequestData once at construction, while e() asks the engine call on
 * every invocation; the request body and execution context are not kept.
 */
package app.http2;

import androidx.annotation.NonNull;

import fc.k0_2;
import fc.k_2;
import fc.t_2;

public class HttpClientCallImpl implements HttpClientCall {
    public final tb.b_2 engineCall;
    public final t_2 method;
    public final k0_2 url;
    public final k_2 headers;
    public final kc.b_2 attributes;

    /**
     * The same attributes instance is referenced rather than rebuilt, so entries added to it later
     * are visible through this call too.
     */
    public HttpClientCallImpl(@NonNull tb.b_2 engineCall, @NonNull HttpRequestData data) {
        super();
        this.engineCall = engineCall;
        this.method = data.method;
        this.url = data.url;
        this.headers = data.headers;
        this.attributes = data.attributes;
    }

    @NonNull
    @Override
    public wd.f_2 e() {
        return engineCall.e();
    }

    @NonNull
    @Override
    public t_2 getMethod() {
        return method;
    }

    /**
     * a() is the r_2 accessor and returns the headers taken from the request data.
     */
    @NonNull
    @Override
    public k_2 a() {
        return headers;
    }

    @NonNull
    @Override
    public kc.b_2 getAttributes() {
        return attributes;
    }

    @NonNull
    @Override
    public k0_2 getUrl() {
        return url;
    }
}
