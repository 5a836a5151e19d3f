// Stand-in for AppMetrica SDK (not served): obfuscated internal interface that the app's merged lambda classes implement; members do nothing.
package io.appmetrica.analytics.coreapi.internal.backport;

/** Only the methods the app overrides or calls, all with empty defaults. */
public interface FunctionWithThrowable {
    default void a(Object p0) {
    }

    default void c() {
    }

    default Object apply(Object p0) throws Throwable {
        return null;
    }
}
