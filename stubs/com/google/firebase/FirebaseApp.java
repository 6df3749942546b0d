// Stand-in for Firebase's FirebaseApp: initialisation only.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {
    }

    /**
     * Context is ignored and the result is never null; Firebase returns null without configured
     * options.
     */
    public static FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
