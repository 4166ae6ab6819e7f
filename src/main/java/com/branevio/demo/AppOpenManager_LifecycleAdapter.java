/*
 * Passes process lifecycle events to an AppOpenManager. Only ON_START reaches its onStart(), and
 * the any-event pass returns without calling anything.
 */
package com.branevio.demo;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
    final AppOpenManager target;

    AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, onStart runs only if the logger approves the name "onStart" with call
            // type 1; with no logger it always runs.
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.target.onStart();
            }
        }
    }
}
