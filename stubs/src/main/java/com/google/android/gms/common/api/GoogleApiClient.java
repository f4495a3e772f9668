package com.google.android.gms.common.api;

import android.content.Context;

/**
 * Stand-in for Google Play services, which no registry serves: a client that never connects.
 */
public class GoogleApiClient {

    /** Nothing to do: there is no Play services connection. */
    public void connect() {
    }

    /** Nothing to do: it never connected. */
    public void disconnect() {
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
