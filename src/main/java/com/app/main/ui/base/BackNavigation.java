/*
 * Holds a single static no-op, onBack. The private constructor prevents instances, so it is only
 * ever called statically.
 */
package com.app.main.ui.base;

/**
 * Called first by the screens that replace the system back behaviour with their own navigation.
 */
public final class BackNavigation {
    private BackNavigation() {
    }

    /**
     * Nothing is shared yet: each screen starts its own parent screen after this call.
     */
    public static void onBack() {
    }
}
