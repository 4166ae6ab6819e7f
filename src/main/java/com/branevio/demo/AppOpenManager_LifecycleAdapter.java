package com.branevio.demo;

import androidx.lifecycle.d_2;
import androidx.lifecycle.e_2;
import androidx.lifecycle.i_2;
import androidx.lifecycle.m_2;

public class AppOpenManager_LifecycleAdapter implements d_2 {
    final AppOpenManager target;

    AppOpenManager_LifecycleAdapter(AppOpenManager target) {
        this.target = target;
    }

    @Override
    public void a(i_2 owner, e_2.b_2 event, boolean onAny, m_2 logger) {
        boolean hasLogger = logger != null;
        // Calls for the any-event pass are ignored.
        if (onAny) {
            return;
        }
        if (event == e_2.b_2.ON_START) {
            // Without a logger onStart always runs; with one, only if it accepts the name.
            if (!hasLogger || logger.a("onStart", 1)) {
                this.target.onStart();
            }
        }
    }
}
