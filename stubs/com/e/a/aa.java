/*
 * Stand-in for an unknown outside SDK that every activity starts with a placeholder API key.
 * The SDK can't be had; this does nothing, so the calls stay as written.
 */
package com.e.a;

import android.app.Application;

public class aa {
    public static void a(Application application, String apiKey) {
    }
}
