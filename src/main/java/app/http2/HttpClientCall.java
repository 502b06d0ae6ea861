/*
 * Call contract exposing the request method, url and kc.b_2 attributes on top of r_2 and f0_2,
 * with e() returning wd.f_2.
 */
package app.http2;

import androidx.annotation.NonNull;

import fc.k0_2;
import fc.r_2;
import fc.t_2;

import oe.f0_2;

public interface HttpClientCall extends r_2, f0_2 {
    @NonNull t_2 getMethod();

    kc.b_2 getAttributes();

    @Override
    wd.f_2 e();

    k0_2 getUrl();

}
