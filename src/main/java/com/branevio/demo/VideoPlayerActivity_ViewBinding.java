/*
 * Connects VideoPlayerActivity's annotated fields to views in its layout and sends taps on five of
 * those views to onViewClicked. The constructor looks up each required view by ID, casts it to the
 * field's type and assigns it. For the clickable views it also keeps a reference and attaches a
 * debouncing listener. unbind reverses this by clearing the activity's fields and detaching those
 * listeners, and a second call throws.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.vizo.photovideomaker.videostatusmaker.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value is how unbind recognizes that
     * bindings were already cleared.
     */
    private VideoPlayerActivity target;
    /**
     * Only the five views carrying click listeners are kept, so that unbind() can detach those
     * listeners later. Views without listeners need no field here.
     */
    private View ivBackView;
    private View downloadNowView;
    private View useNowView;
    private View rlPlayerView;
    private View imgReportView;
    /**
     * Each lookup fails fast: if an ID is missing from the layout, Utils throws
     * IllegalStateException with the description string, which names the field and, where there is
     * one, the click method.
     */
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View view) {
        this.target = target;
        View ivBack = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(ivBack, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = ivBack;
        // The debouncing base class drops a tap that arrives while an earlier one is still being
        // handled, so a double tap does not start a download or hand-off twice.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are only looked up, checked for type and assigned.
        target.txtTitle = Utils.findRequiredViewAsType(view, R.id.txt_title, "field 'txtTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.playerView = Utils.findRequiredViewAsType(view, R.id.player_view, "field 'playerView'", PlayerView.class);
        View llDownloadnow = Utils.findRequiredView(view, R.id.ll_downloadnow, "field 'llDownloadnow' and method 'onViewClicked'");
        target.llDownloadnow = Utils.castView(llDownloadnow, R.id.ll_downloadnow, "field 'llDownloadnow'", LinearLayout.class);
        this.downloadNowView = llDownloadnow;
        llDownloadnow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View llUsenow = Utils.findRequiredView(view, R.id.ll_usenow, "field 'llUsenow' and method 'onViewClicked'");
        target.llUsenow = Utils.castView(llUsenow, R.id.ll_usenow, "field 'llUsenow'", LinearLayout.class);
        this.useNowView = llUsenow;
        llUsenow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        target.flProgress = Utils.findRequiredViewAsType(view, R.id.fl_progress, "field 'flProgress'", FrameLayout.class);
        target.txtUploadBy = Utils.findRequiredViewAsType(view, R.id.txt_uploadBy, "field 'txtUploadBy'", TextView.class);
        target.flLoader = Utils.findRequiredViewAsType(view, R.id.fl_loader, "field 'flLoader'", FrameLayout.class);
        target.imgPlay = Utils.findRequiredViewAsType(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
        View rlPlayer = Utils.findRequiredView(view, R.id.rl_player, "field 'rlPlayer' and method 'onViewClicked'");
        target.rlPlayer = Utils.castView(rlPlayer, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
        this.rlPlayerView = rlPlayer;
        rlPlayer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtProgress = Utils.findRequiredViewAsType(view, R.id.txt_progress, "field 'txtProgress'", TextView.class);
        target.txtView = Utils.findRequiredViewAsType(view, R.id.txt_view, "field 'txtView'", TextView.class);
        target.txtDownload = Utils.findRequiredViewAsType(view, R.id.txt_download, "field 'txtDownload'", TextView.class);
        // The loader image is assigned, then the report icon is looked up on the same line and
        // wired to onViewClicked like the other clickable views.
        target.imgLoader = Utils.findRequiredViewAsType(view, R.id.img_loader, "field 'imgLoader'", SimpleDraweeView.class);        View imgReport = Utils.findRequiredView(view, R.id.img_report, "field 'imgReport' and method 'onViewClicked'");
        target.imgReport = Utils.castView(imgReport, R.id.img_report, "field 'imgReport'", ImageView.class);
        this.imgReportView = imgReport;
        imgReport.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears all sixteen bound fields on the activity, then detaches the five click listeners and
     * drops the kept views, so the activity stops holding views from the layout.
     */
    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivBack = null;
            target.txtTitle = null;
            target.toolbar = null;
            target.playerView = null;
            target.llDownloadnow = null;
            target.llUsenow = null;
            target.flProgress = null;
            target.txtUploadBy = null;
            target.flLoader = null;
            target.imgPlay = null;
            target.rlPlayer = null;
            target.txtProgress = null;
            target.txtView = null;
            target.txtDownload = null;
            target.imgLoader = null;
            target.imgReport = null;
            // Each listener is removed from the view it was attached to before the reference is
            // dropped, so later taps no longer reach onViewClicked.
            this.ivBackView.setOnClickListener(null);
            this.ivBackView = null;
            this.downloadNowView.setOnClickListener(null);
            this.downloadNowView = null;
            this.useNowView.setOnClickListener(null);
            this.useNowView = null;
            this.rlPlayerView.setOnClickListener(null);
            this.rlPlayerView = null;
            this.imgReportView.setOnClickListener(null);
            this.imgReportView = null;
        }
    }
}
