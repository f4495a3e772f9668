package com.google.android.gms.appindexing;

/**
 * Stand-in for Google App Indexing, which no registry serves: a user action to index. Nothing is
 * indexed, so it keeps nothing.
 */
public class Action {
    public static final String TYPE_VIEW = "http://schema.org/ViewAction";
    public static final String STATUS_TYPE_COMPLETED = "http://schema.org/CompletedActionStatus";

    public static class Builder {

        public Builder(String type) {
        }

        public Builder setObject(Thing object) {
            return this;
        }

        public Builder setActionStatus(String status) {
            return this;
        }

        public Action build() {
            return new Action();
        }
    }
}
