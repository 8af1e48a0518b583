// Stand-in for an action of Google's app-indexing service: the service is not rebuilt here.
package com.google.android.gms.appindexing;

import android.net.Uri;

public class Action {

    /**
     * Ignores every argument, unlike the real factory.
     */
    public static Action newAction(String type, String name, Uri webUrl, Uri appUri) {
        return new Action();
    }
}
