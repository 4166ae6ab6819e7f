package com.branevio.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class H7ScratchTmp {
    @Test
    public void a() throws Exception {
        if (System.getenv("H7CP") != null) Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class);
        if (System.getenv("H7ACT") != null) Robolectric.buildActivity(LanguageActivity.class).setup();
    }

    @Test
    public void b() throws Exception {
        backend.BackendServer.start();
        final boolean[] got = new boolean[1];
        com.google.firebase.database.FirebaseDatabase.getInstance().getReference().child("vizo").addValueEventListener(new com.google.firebase.database.ValueEventListener() {
            public void onDataChange(com.google.firebase.database.DataSnapshot s) { got[0] = true; }
            public void onCancelled(com.google.firebase.database.DatabaseError e) { got[0] = true; }
        });
        for (int i = 0; i < 100 && !got[0]; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(30); }
        System.out.println("DBG got=" + got[0] + " cp=" + System.getenv("H7CP") + " act=" + System.getenv("H7ACT"));
    }
}
