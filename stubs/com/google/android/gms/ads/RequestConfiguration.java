// Stand-in for Google Mobile Ads SDK (not served): request settings; only the test device ids are kept.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Settings applied to every ad request, built by {@link Builder}. */
public final class RequestConfiguration {
    private final List<String> testDeviceIds;

    RequestConfiguration(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }

    public List<String> getTestDeviceIds() {
        return new ArrayList<>(testDeviceIds);
    }

    /** Builds a {@link RequestConfiguration}. */
    public static final class Builder {
        private final List<String> testDeviceIds = new ArrayList<>();

        public Builder setTestDeviceIds(List<String> ids) {
            testDeviceIds.clear();
            if (ids != null) testDeviceIds.addAll(ids);
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(new ArrayList<>(testDeviceIds));
        }
    }
}
