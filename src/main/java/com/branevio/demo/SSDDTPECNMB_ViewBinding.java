package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.numberprogressbar.NumberProgressBar;
import com.vizo.photovideomaker.videostatusmaker.R;

/**
 * Connects the layout views to the export screen's fields by view id.
 */
public class SSDDTPECNMB_ViewBinding implements Unbinder {
    private SSDDTPECNMB target;

    public SSDDTPECNMB_ViewBinding(SSDDTPECNMB videoExportActivity, View view) {
        this.target = videoExportActivity;
        // Each lookup names the field, so a missing or wrongly typed view can be traced to its
        // field.
        videoExportActivity.animationView = Utils.findRequiredViewAsType(view, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        videoExportActivity.txtTitProcess = Utils.findRequiredViewAsType(view, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        videoExportActivity.proNum = Utils.findRequiredViewAsType(view, R.id.pro_num, "field 'proNum'", NumberProgressBar.class);
        videoExportActivity.llMain = Utils.findRequiredViewAsType(view, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        videoExportActivity.ivLeft = Utils.findRequiredViewAsType(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        videoExportActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        videoExportActivity.ivRight = Utils.findRequiredViewAsType(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    /**
     * Clears every bound field so the screen no longer holds the views.
     */
    @Override
    public void unbind() {
        SSDDTPECNMB videoExportActivity = this.target;
        if (videoExportActivity != null) {
            // The target is cleared first, so a second unbind call reaches the
            // IllegalStateException.
            this.target = null;
            videoExportActivity.animationView = null;
            videoExportActivity.txtTitProcess = null;
            videoExportActivity.proNum = null;
            videoExportActivity.llMain = null;
            videoExportActivity.ivLeft = null;
            videoExportActivity.txtTitle = null;
            videoExportActivity.ivRight = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
