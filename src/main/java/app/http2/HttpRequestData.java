/*
 * Immutable snapshot of an outgoing request: url, method, headers, body, execution context and
 * attributes. The set of capability keys is read from the attributes' vb.h_2.a map once at
 * construction, while getCapability looks that map up again on each call.
 */
package app.http2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fc.k0_2;
import fc.k_2;
import fc.t_2;

import java.util.Map;
import java.util.Set;

import oe.m1_2;

public final class HttpRequestData {
    public final k0_2 url;

    public final t_2 method;

    public final k_2 headers;

    public final gc.b_2 body;

    public final m1_2 executionContext;

    public final kc.b_2 attributes;

    /**
     * Key set of the vb.h_2.a map as found at construction, or vd.t_2.a when the attributes hold
     * no such map.
     */
    public final Set<vb.g_2<?>> capabilities;

    public HttpRequestData(
            @NonNull k0_2 url,
            @NonNull t_2 method,
            k_2 headers,
            gc.b_2 body,
            @NonNull m1_2 executionContext,
            kc.b_2 attributes) {
        super();
        // method, executionContext and attributes each pass through ee.i_2.h with their names
        // before any field is assigned; url, headers and body skip that step.
        ee.i_2.h(method, "method");
        ee.i_2.h(executionContext, "executionContext");
        ee.i_2.h(attributes, "attributes");
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.executionContext = executionContext;
        this.attributes = attributes;
        Map map = attributes.d(vb.h_2.a);
        Set set = map == null ? vd.t_2.a : map.keySet();
        this.capabilities = set;
    }

    @Nullable
    public <T> T getCapability(@NonNull vb.g_2<T> key) {
        // noinspection unchecked
        Map map = attributes.d(vb.h_2.a);
        // Returns null when no capability map exists or the key is absent; the cast is unchecked,
        // so a value of the wrong type fails only where the caller uses it as T.
        return (map == null) ? null : (T) map.get(key);
    }

    @NonNull
    @Override
    public String toString() {
        // Only url and method are printed; headers and body stay out of the string.
        return "HttpRequestData(url=" + url + ", method=" + method + ')';
    }
}
