/*
 * Immutable result of an executed call: status, request time, headers, protocol version, body and
 * the call's wd.f_2 context, plus an nc.b_2 of extra attributes created per instance.
 */
package app.http2;

import androidx.annotation.NonNull;

import fc.k_2;
import fc.u_2;
import fc.v_2;

public final class HttpResponseData {
    public final v_2 statusCode;

    public final nc.b_2 requestTime;

    public final k_2 headers;

    public final u_2 version;

    public final Object body;

    public final wd.f_2 callContext;

    public final nc.b_2 extraAttributes;

    public HttpResponseData(
            v_2 statusCode,
            @NonNull nc.b_2 requestTime,
            k_2 headers,
            @NonNull u_2 version,
            @NonNull Object body,
            @NonNull wd.f_2 callContext) {
        super();
        // requestTime, version, body and callContext go through ee.i_2.h with their names;
        // statusCode and headers are stored without that step.
        ee.i_2.h(requestTime, "requestTime");
        ee.i_2.h(version, "version");
        ee.i_2.h(body, "body");
        ee.i_2.h(callContext, "callContext");
        this.statusCode = statusCode;
        this.requestTime = requestTime;
        this.headers = headers;
        this.version = version;
        this.body = body;
        this.callContext = callContext;
        // Not a constructor argument: each response gets its own value from nc.a_2.a(null).
        this.extraAttributes = nc.a_2.a(null);
    }

    @NonNull
    @Override
    public String toString() {
        // Only the status code is printed; headers and body are left out.
        return "HttpResponseData=(statusCode=" + statusCode + ')';
    }
}
