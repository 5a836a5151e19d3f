// Stand-in for Firebase's TransportRegistrar (datatransport, not served): the factory it makes
// sends nothing; a() is the component factory the app's TransportComponent calls.
package com.google.firebase.datatransport;

import components.DependencyContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** The transport factory: here an object that sends no events anywhere. */
    public static Object a(DependencyContainer container) {
        return new NoTransport();
    }

    /** Transport that drops every event. */
    public static final class NoTransport {
        public void send(Object event) {
        }
    }
}
