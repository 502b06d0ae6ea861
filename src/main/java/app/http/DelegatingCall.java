/*
 * A c_2 whose call, request and timeout are fixed when it is built, while a, f, g, h and i forward
 * to a wrapped c_2 on every call. The timeout is read from the delegate once, in the constructor,
 * so each later e() returns that same object, even if the delegate's own e() changes.
 */
package app.http;

import cc.c_2;

import ee.i_2;

import fc.k_2;
import fc.u_2;
import fc.v_2;

import qc.e_2;

import tb.b_2;

import wd.f_2;

public final class DelegatingCall extends c_2 {
    public final b_2 call;
    public final c_2 delegate;
    public final e_2 request;
    public final f_2 timeout;

    public DelegatingCall(b_2 call, e_2 request, c_2 delegate) {
        // The constructor passes call to i_2.h with the label "call" before storing it.
        i_2.h(call, "call");
        this.call = call;
        this.request = request;
        this.delegate = delegate;
        // Captured once here rather than forwarded, unlike the members that defer to delegate.
        this.timeout = delegate.e();
    }

    @Override
    public k_2 a() {
        return this.delegate.a();
    }

    @Override
    public b_2 b() {
        return this.call;
    }

    @Override
    public e_2 d() {
        return this.request;
    }

    @Override
    public f_2 e() {
        return this.timeout;
    }

    @Override
    public nc.b_2 f() {
        return this.delegate.f();
    }

    @Override
    public nc.b_2 g() {
        return this.delegate.g();
    }

    @Override
    public v_2 h() {
        return this.delegate.h();
    }

    @Override
    public u_2 i() {
        return this.delegate.i();
    }
}
