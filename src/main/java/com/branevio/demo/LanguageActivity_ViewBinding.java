/*
 * Connects LanguageActivity's annotated fields and its back-button click to views found under a
 * given root view, and undoes that on unbind. The constructor requires both iv_back and
 * rv_language, failing if either is missing. unbind clears the fields and the listener once; a
 * second call throws IllegalStateException.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.vizo.photovideomaker.videostatusmaker.R;

public class LanguageActivity_ViewBinding implements Unbinder {
    private LanguageActivity target;
    private View ivBackView;

    public LanguageActivity_ViewBinding(final LanguageActivity languageActivity, View view) {
        this.target = languageActivity;
        View backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        languageActivity.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = backView;
        // Rapid repeated taps are debounced, so onViewClicked does not fire several times for one
        // burst of clicks.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                languageActivity.onViewClicked();
            }
        });
        languageActivity.rvLanguage = Utils.findRequiredViewAsType(view, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LanguageActivity languageActivity = this.target;
        if (languageActivity != null) {
            this.target = null;
            languageActivity.ivBack = null;
            languageActivity.rvLanguage = null;
            // The view is kept in its own field so its listener can still be removed after the
            // activity's ivBack field has been nulled.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
