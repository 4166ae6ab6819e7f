/*
 * Lighter base screen that gives subclasses only a PrefsHelper and a progress dialog built from
 * dialog_progressbar. Both are created in onCreate after the superclass call, so subclasses may
 * use them once super.onCreate has returned.
 */
package com.branevio.demo;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.branevio.demo.utils.PrefsHelper;
import com.vizo.photovideomaker.videostatusmaker.R;

public class BaseProgressActivity extends AppCompatActivity {
    public PrefsHelper prefsHelper;
    public Dialog progressDialog;


    private void initHelpers() {
        createProgressDialog();
        prefsHelper = new PrefsHelper(this);
    }

    /**
     * The back button can't close the dialog, and its window is transparent so only the inflated
     * layout is visible.
     */
    public void createProgressDialog() {
        this.progressDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_progressbar, null);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setContentView(dialogView);
        if (this.progressDialog.getWindow() != null) {
            this.progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHelpers();
    }
}
