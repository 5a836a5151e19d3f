/*
 * HTTP callback that prints the stack trace of each failure; both kind branches do the same thing,
 * and onResponse performs no action.
 */
package app.ui.handlers;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

import java.io.IOException;

public final class PrintingCallback implements HttpCallback {
    public final int kind;

    public PrintingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(HttpCall call, IOException e) {
        switch (kind) {
            case 0:
                e.printStackTrace();
                break;
            default:
                e.printStackTrace();
        }
    }

    @Override
    public final void onResponse(HttpCall call, HttpResponse r) {
        int kind = this.kind;
    }

    private final void onFailureWrapped(HttpCall call, HttpResponse response) {
    }

    private final void onResponseWrapped(HttpCall call, HttpResponse response) {
    }
}
