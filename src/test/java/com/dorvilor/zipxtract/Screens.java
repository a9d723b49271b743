package com.dorvilor.zipxtract;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Waits for the app's coroutines: runs the main looper until a condition holds or two seconds pass. */
final class Screens {
    private Screens() {
    }

    static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idle() throws InterruptedException {
        idleUntil(() -> false);
    }
}
