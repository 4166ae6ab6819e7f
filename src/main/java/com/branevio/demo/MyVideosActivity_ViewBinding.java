/*
 * Assigns MyVideosActivity's seven bound view fields from a root view and routes clicks on the
 * back image to onViewClicked, reversing all of it in unbind. Each lookup is required, so a layout
 * that lacks any of these ids fails at bind time with an exception naming the field. The target
 * reference acts as the bound flag: unbind clears it first, and a second call throws
 * IllegalStateException.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vizo.photovideomaker.videostatusmaker.R;

public class MyVideosActivity_ViewBinding implements Unbinder {
    private MyVideosActivity target;
    private View ivBackView;

    public MyVideosActivity_ViewBinding(final MyVideosActivity myVideosActivity, View view) {
        this.target = myVideosActivity;
        // iv_back is looked up once and serves both the field and the click handler, which is why
        // the description used in error messages names both.
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        myVideosActivity.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // Debounced, so a burst of taps does not run onViewClicked several times.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                myVideosActivity.onViewClicked();
            }
        });
        // txtTitle must be assigned here before setupViews sets the title text.
        myVideosActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        myVideosActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        myVideosActivity.rvMycreation = Utils.findRequiredViewAsType(view, R.id.rv_mycreation, "field 'rvMycreation'", RecyclerView.class);
        myVideosActivity.rlData = Utils.findRequiredViewAsType(view, R.id.rl_data, "field 'rlData'", RelativeLayout.class);
        myVideosActivity.imgError = Utils.findRequiredViewAsType(view, R.id.img_Error, "field 'imgError'", ImageView.class);
        myVideosActivity.llErrorInfo = Utils.findRequiredViewAsType(view, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyVideosActivity myVideosActivity = this.target;
        if (myVideosActivity != null) {
            this.target = null;
            myVideosActivity.ivBack = null;
            myVideosActivity.txtTitle = null;
            myVideosActivity.toolbar = null;
            myVideosActivity.rvMycreation = null;
            myVideosActivity.rlData = null;
            myVideosActivity.imgError = null;
            myVideosActivity.llErrorInfo = null;
            // The listener is removed through the saved view reference, since the activity's
            // ivBack field has already been nulled above.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
