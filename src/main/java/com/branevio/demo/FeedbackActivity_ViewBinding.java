/*
 * Connects FeedbackActivity's annotated fields to views found under a given root view, and sends
 * the back and send clicks to its onViewClicked(). The constructor looks up each required view by
 * id, casts it to the field's type and assigns it. It also attaches debounced click listeners to
 * the two clickable views. unbind() undoes this once: it nulls the fields and detaches the
 * listeners, and a second call throws.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vizo.photovideomaker.videostatusmaker.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity activity;
    private View ivBackView;
    private View txtSendView;

    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.activity = target;
        // findRequiredView throws if the id is missing from the layout; the description string
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // The click views are kept so unbind() can detach their listeners.
        this.ivBackView = view;
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rbFeedback = Utils.findRequiredViewAsType(source, R.id.rb_feedback, "field 'rbFeedback'", RadioButton.class);
        target.rbReport = Utils.findRequiredViewAsType(source, R.id.rb_report, "field 'rbReport'", RadioButton.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        // Same lookup, field assignment and click routing as the back button, this time for the
        // send text.
        View sendView = Utils.findRequiredView(source, R.id.txt_send, "field 'txtSend' and method 'onViewClicked'");
        target.txtSend = Utils.castView(sendView, R.id.txt_send, "field 'txtSend'", TextView.class);
        this.txtSendView = sendView;
        sendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the instance field be cleared before the target's fields are.
        FeedbackActivity target = this.activity;
        // The activity reference acts as the bound flag, so a second unbind() call throws here.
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
        // Detaching the listeners drops their references to the activity.
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.txtSendView.setOnClickListener(null);
        this.txtSendView = null;
    }
}
