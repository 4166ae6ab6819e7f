/*
 * Binds the fields and click handling of SSFFGGDH. The constructor finds each view by id and
 * stores it in the activity's field. For the four share icons and the back icon, it also installs
 * a listener that forwards the click to onViewClicked. Those five clickable views are kept in
 * fields so that unbind can remove their listeners after nulling the activity's fields.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.vizo.photovideomaker.videostatusmaker.R;

public class SSFFGGDH_ViewBinding implements Unbinder {
    private SSFFGGDH target;
    /**
     * Held only so unbind can clear the listeners set in the constructor.
     */
    private View viewIvBack;
    private View viewImgFa;
    private View viewImgInsta;
    private View viewImgMore;
    private View viewImgWa;

    public SSFFGGDH_ViewBinding(final SSFFGGDH videoShareActivity, View view) {
        this.target = videoShareActivity;
        videoShareActivity.videoplayer = Utils.findRequiredViewAsType(view, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
        // findRequiredView is followed by castView: the untyped view is kept for the listener and
        // the cast one goes into the field. The description names both, so a missing view's error
        // says what needed it.
        View clickable = Utils.findRequiredView(view, R.id.img_wa, "field 'imgWa' and method 'onViewClicked'");
        videoShareActivity.imgWa = Utils.castView(clickable, R.id.img_wa, "field 'imgWa'", ImageView.class);
        this.viewImgWa = clickable;
        // ButterKnife's DebouncingOnClickListener drops clicks on any debounced view that arrive
        // before it re-enables itself after the current click, so a quick double tap calls
        // onViewClicked once.
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Passes the clicked view itself, and onViewClicked picks the action from its id.
                videoShareActivity.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.img_fa, "field 'imgFa' and method 'onViewClicked'");
        videoShareActivity.imgFa = Utils.castView(clickable, R.id.img_fa, "field 'imgFa'", ImageView.class);
        this.viewImgFa = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                videoShareActivity.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.img_insta, "field 'imgInsta' and method 'onViewClicked'");
        videoShareActivity.imgInsta = Utils.castView(clickable, R.id.img_insta, "field 'imgInsta'", ImageView.class);
        this.viewImgInsta = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                videoShareActivity.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.img_more, "field 'imgMore' and method 'onViewClicked'");
        videoShareActivity.imgMore = Utils.castView(clickable, R.id.img_more, "field 'imgMore'", ImageView.class);
        this.viewImgMore = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                videoShareActivity.onViewClicked(clicked);
            }
        });
        clickable = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        videoShareActivity.ivBack = Utils.castView(clickable, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.viewIvBack = clickable;
        clickable.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                videoShareActivity.onViewClicked(clicked);
            }
        });
        // The title has no click handler, so it uses the plain typed lookup.
        videoShareActivity.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        SSFFGGDH videoShareActivity = this.target;
        if (videoShareActivity != null) {
            // Clearing target first makes any later unbind throw.
            this.target = null;
            videoShareActivity.videoplayer = null;
            videoShareActivity.imgWa = null;
            videoShareActivity.imgFa = null;
            videoShareActivity.imgInsta = null;
            videoShareActivity.imgMore = null;
            videoShareActivity.ivBack = null;
            videoShareActivity.txtTitle = null;
            // Removing each listener stops these views calling into the activity after unbinding.
            this.viewImgWa.setOnClickListener(null);
            this.viewImgWa = null;
            this.viewImgFa.setOnClickListener(null);
            this.viewImgFa = null;
            this.viewImgInsta.setOnClickListener(null);
            this.viewImgInsta = null;
            this.viewImgMore.setOnClickListener(null);
            this.viewImgMore = null;
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        // Reached when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
