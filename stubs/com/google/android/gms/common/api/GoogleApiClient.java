// Stand-in for Google's API client, used only for app indexing: the service is not rebuilt here.
package com.google.android.gms.common.api;

import android.content.Context;

public class GoogleApiClient {

    /**
     * Connects nothing, unlike the real client.
     */
    public void connect() {
    }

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
