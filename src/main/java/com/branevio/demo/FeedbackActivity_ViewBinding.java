package com.branevio.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import com.vizo.photovideomaker.videostatusmaker.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity activity;
    private View ivBackView;
    private View txtSendView;

    /**
     * Assigns the target's view fields by id and routes clicks on iv_back and txt_send to
     * onViewClicked, which switches on the view id.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.activity = target;
        View view = c_2.b(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = c_2.a(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The click views are kept so a() can detach their listeners.
        this.ivBackView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtTitle = c_2.c(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = c_2.c(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rbFeedback = c_2.c(source, R.id.rb_feedback, "field 'rbFeedback'", RadioButton.class);
        target.rbReport = c_2.c(source, R.id.rb_report, "field 'rbReport'", RadioButton.class);
        target.rgType = c_2.c(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.etDesc = c_2.c(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        View sendView = c_2.b(source, R.id.txt_send, "field 'txtSend' and method 'onViewClicked'");
        target.txtSend = c_2.a(sendView, R.id.txt_send, "field 'txtSend'", TextView.class);
        this.txtSendView = sendView;
        sendView.setOnClickListener(new b_2() {
            @Override
            public void a(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void a() {
        FeedbackActivity target = this.activity;
        // A second unbind throws; activity is nulled first to mark the bindings cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.ivBack = null;
        target.txtTitle = null;
        target.toolbar = null;
        target.rbFeedback = null;
        target.rbReport = null;
        target.rgType = null;
        target.etDesc = null;
        target.txtSend = null;
        // Removing the listeners stops these views from calling into the activity after unbinding.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.txtSendView.setOnClickListener(null);
        this.txtSendView = null;
    }
}
