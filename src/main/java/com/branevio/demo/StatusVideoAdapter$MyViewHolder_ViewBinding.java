/*
 * Fills a StatusVideoAdapter row holder's view fields from its item layout, and clears them again
 * on unbind().
 */
package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.branevio.demo.cn.jzvd.JZVideoPlayerStandard;
import com.vizo.photovideomaker.videostatusmaker.R;

/**
 * Assigns the six row views by id; no click listener is set here, the download click is attached
 * in the adapter's onBindViewHolder().
 */
public class StatusVideoAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind() nulls it and treats a null value as a sign that the binding
     * was already released.
     */
    private StatusVideoAdapter.MyViewHolder holder;

    public StatusVideoAdapter$MyViewHolder_ViewBinding(StatusVideoAdapter.MyViewHolder target, View source) {
        this.holder = target;
        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // any of these views fails when MyViewHolder binds in its constructor.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", JZVideoPlayerStandard.class);
        target.imgProfile = Utils.findRequiredViewAsType(source, R.id.imgProfile, "field 'imgProfile'", RoundedImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtDuration = Utils.findRequiredViewAsType(source, R.id.txt_duration, "field 'txtDuration'", TextView.class);
        target.cvProgressShare = Utils.findRequiredViewAsType(source, R.id.cv_progress_share, "field 'cvProgressShare'", CircularProgressIndicator.class);
        target.imgDownload = Utils.findRequiredViewAsType(source, R.id.img_download, "field 'imgDownload'", ImageView.class);
    }

    @Override
    public void unbind() {
        StatusVideoAdapter.MyViewHolder target = this.holder;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the holder first marks the binding as released before the fields are dropped.
        this.holder = null;
        target.videoPlayer = null;
        target.imgProfile = null;
        target.txtName = null;
        target.txtDuration = null;
        target.cvProgressShare = null;
        target.imgDownload = null;
    }
}
