// Stand-in for Firebase Analytics, a sign-in and analytics service that is not rebuilt here: the
// app only gets an instance.
package com.google.firebase.analytics;

import android.content.Context;

public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }
}
