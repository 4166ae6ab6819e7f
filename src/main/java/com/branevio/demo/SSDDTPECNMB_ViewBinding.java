/*
 * Connects the @BindView fields of SSDDTPECNMB to views. The constructor looks up each id in
 * source and stores the cast view into the matching field, and unbind sets those fields back to
 * null. templateView is not handled here, because setupViews finds it with findViewById.
 */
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

public class SSDDTPECNMB_ViewBinding implements Unbinder {
    private SSDDTPECNMB target;

    public SSDDTPECNMB_ViewBinding(SSDDTPECNMB target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.txtTitProcess = Utils.findRequiredViewAsType(source, R.id.txt_titProcess, "field 'txtTitProcess'", TextView.class);
        target.proNum = Utils.findRequiredViewAsType(source, R.id.pro_num, "field 'proNum'", NumberProgressBar.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        SSDDTPECNMB target = this.target;
        // A second unbind finds target already null and throws.
        if (target != null) {
            this.target = null;
            target.animationView = null;
            target.txtTitProcess = null;
            target.proNum = null;
            target.llMain = null;
            target.ivLeft = null;
            target.txtTitle = null;
            target.ivRight = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
