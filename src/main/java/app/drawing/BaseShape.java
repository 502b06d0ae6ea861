/*
 * Groups unrelated helpers in one type: a converter from a coroutine deferred to a listenable
 * future, serialization helpers that turn descriptors into sets or arrays, resolve a type's class
 * or throw when no serializer exists, and shape hooks that CircleShape overrides. It also
 * implements several library callbacks, and most of them do nothing. Static helpers share only
 * EMPTY_ARRAY; INSTANCE is the single object used for the callbacks.
 */
package app.drawing;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.google.android.gms.internal.measurement.zzne;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import n0.e0_2;

import oe.k0_2;
import oe.r1_2;

import s6.c0_2;
import s6.j3_2;

public class BaseShape implements com.bumptech.glide.manager.h_2, i9.a_2, e0_2, j3_2 {
    public static final bf.e_2[] EMPTY_ARRAY = new bf.e_2[0];
    public static final BaseShape INSTANCE = new BaseShape();

    /**
     * The completer and future are linked before the handler is registered on the deferred, so the
     * handler already has a target when it runs.
     */
    public static p8.b_2 asListenableFuture(k0_2 deferred, Object obj, int mask) {
        final String tag;
        // Bit 1 of mask selects the default tag; e.g. mask 1 or 3 sets it, while mask 0 or 2
        // leaves the tag null and the completer keeps the class value.
        if ((mask & 1) != 0) {
            tag = "Deferred.asListenableFuture";
        } else {
            tag = null;
        }
        r.b_2 completer = new r.b_2<>();
        r.d_2 future = new r.d_2<>(completer);
        completer.b = future;
        completer.a = p1.a_2.class;
        try {
            p1.b_2 handler = new p1.b_2(completer, deferred);
            ((r1_2) deferred).y(false, true, handler);
            if (tag != null) {
                completer.a = tag;
            }
        } catch (Exception e) {
            // An exception while registering is passed to the future's b.q instead of being
            // thrown, so a future is returned either way.
            future.b.q(e);
        }
        return future;
    }

    /**
     * Never returns normally; the Void return type lets callers use the call as an expression that
     * always throws.
     */
    public static final Void serializerNotFound(ke.c_2 kClass) {
        StringBuilder sb = android.support.v4.media.a_2.b("Serializer for class '");
        sb.append(kClass.a());
        sb.append("' is not found.\nPlease ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.");
        throw new ze.j_2(sb.toString());
    }

    @Override
    public void a(String str, Bundle bundle) {
        // Writes only a debug line, and only when debug logging is enabled for this tag; the event
        // name and bundle are ignored.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    /**
     * Default adds one d call at (length, 0); center and interpolation are ignored here, and
     * CircleShape replaces this with three points.
     */
    public void addPathSegments(float length, float center, float interpolation, n_2 path) {
        path.d(length, 0.0F);
    }

    public boolean isCircular() {
        return (this instanceof CircleShape);
    }

    @Override
    public Object zza() {
        // reading c0_2.a makes sure that class is initialised
        List list = c0_2.a;
        return Integer.valueOf((int) zzne.zzf());
    }

    /**
     * Returns the descriptor's own set when it is a df.m_2. Otherwise it collects h(i) for each of
     * the g() indices, so repeated names collapse and a count of 0 gives an empty set.
     */
    public static final Set toSet(bf.e_2 descriptor) {
        if (descriptor instanceof df.m_2) {
            return ((df.m_2) descriptor).b();
        }
        HashSet hashSet = new HashSet(descriptor.g());
        int g = descriptor.g();
        for (int i = 0; i < g; i++) {
            hashSet.add(descriptor.h(i));
        }
        return hashSet;
    }

    /**
     * Both null and empty lists return the shared EMPTY_ARRAY, so callers must not write into the
     * result.
     */
    public static final bf.e_2[] toTypedArray(List list) {
        bf.e_2[] descriptors;
        boolean z;
        if (list == null || list.isEmpty()) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            list = null;
        }
        if (list != null) {
            descriptors = (bf.e_2[]) list.toArray(new bf.e_2[0]);
            if (descriptors != null) {
                return descriptors;
            }
        }
        return EMPTY_ARRAY;
    }

    /**
     * Only a class classifier is returned; a captured type parameter or any other classifier
     * throws IllegalStateException with a message saying why.
     */
    public static final ke.c_2 getClassOfType(ke.i_2 type) {
        ee.i_2.h(type, "<this>");
        ke.d_2 classifier = type.d();
        if (classifier instanceof ke.c_2) {
            return (ke.c_2) classifier;
        }
        if (classifier instanceof ke.j_2) {
            throw new IllegalStateException(("Captured type parameter " + classifier + " from generic non-reified function. Such functionality cannot be supported as " + classifier + " is erased, either specify serializer explicitly or make calling function inline with reified " + classifier).toString());
        }
        throw new IllegalStateException(("Only KClass supported as classifier, got " + classifier).toString());
    }

    @Override
    public void b(View view) {
    }

    @Override
    public void c(com.bumptech.glide.manager.i_2 listener) {
        // c starts the given listener at once; e and the view callbacks b and f do nothing.
        listener.onStart();
    }

    @Override
    public void e(com.bumptech.glide.manager.i_2 listener) {
    }

    @Override
    public void f(View view) {
    }
}
