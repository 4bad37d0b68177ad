// Stand-in for the Facebook SDK: Facebook can't be reached here, so there is nothing to set up.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    /**
     * Does nothing here; the SDK sets itself up.
     */
    public static void sdkInitialize(Context context) {
    }
}
