/*
 * Generated ButterKnife binding that assigns CreatedVideosFragment's package-private view fields
 * from the inflated layout and nulls them again on unbind.
 */
package com.branevio.demo.ARTYREW;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vizo.photovideomaker.videostatusmaker.R;

public class CreatedVideosFragment_ViewBinding implements Unbinder {

    private CreatedVideosFragment target;

    public CreatedVideosFragment_ViewBinding(CreatedVideosFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time, naming the field, if the id is missing from the layout
        // or the view has another type.
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
        target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_Error, "field 'imgError'", ImageView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreatedVideosFragment target = this.target;
        // Forgetting the target first makes unbind single-use, so a second call throws instead of
        // running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the destroyed view hierarchy.
        target.rvVideo = null;
        target.fbBtn = null;
        target.rlView = null;
        target.imgError = null;
        target.llErrorInfo = null;
    }
}
