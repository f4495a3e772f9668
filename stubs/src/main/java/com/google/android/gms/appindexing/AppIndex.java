package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Stand-in for Google App Indexing, which no registry serves: it indexes nothing.
 */
public class AppIndex {
    public static final Object API = new Object();
    public static final AppIndexApi AppIndexApi = new AppIndexApi();

    public static class AppIndexApi {

        /** Nothing to do: nothing is indexed. */
        public void start(GoogleApiClient client, Action action) {
        }

        /** Nothing to do: nothing is indexed. */
        public void end(GoogleApiClient client, Action action) {
        }
    }
}
