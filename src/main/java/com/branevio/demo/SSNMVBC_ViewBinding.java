/*
 * Binds the eight views SSNMVBC uses to its fields by resource id and later clears them. The
 * constructor casts each view found under source to its field's type, and a missing or mistyped id
 * throws right there. No listener is set in this class. unbind clears the stored target first, so
 * a second call throws IllegalStateException.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.vizo.photovideomaker.videostatusmaker.R;

public class SSNMVBC_ViewBinding implements Unbinder {
  private SSNMVBC target;

  public SSNMVBC_ViewBinding(SSNMVBC target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SSNMVBC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the activity drop its references to the view tree.
    target.txtName = null;
    target.imgLogo = null;
    target.llLoder = null;
    target.llInfo = null;
    target.flView = null;
    target.animationView = null;
    target.txtErrorAction = null;
    target.llErrorInfo = null;
  }
}
