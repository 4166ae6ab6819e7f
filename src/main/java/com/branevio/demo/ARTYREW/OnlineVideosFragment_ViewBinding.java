/*
 * Generated ButterKnife binding for OnlineVideosFragment. The constructor looks up the ten bound
 * views in the inflated layout and assigns them to the fragment's package-private fields. unbind
 * forgets the target and nulls the same fields, so each binding can be unbound only once.
 */
package com.branevio.demo.ARTYREW;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vizo.photovideomaker.videostatusmaker.R;

public class OnlineVideosFragment_ViewBinding implements Unbinder {

    private OnlineVideosFragment target;

    public OnlineVideosFragment_ViewBinding(OnlineVideosFragment target, View source) {
        this.target = target;

        // Each lookup throws at bind time, naming the field, if the id is absent from the layout
        // or the view has another type. A layout missing any of these views therefore fails here
        // rather than on first use.
        target.rvCate = Utils.findRequiredViewAsType(source, R.id.rv_cate, "field 'rvCate'", RecyclerView.class);
        target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
        target.llPreview = Utils.findRequiredViewAsType(source, R.id.ll_preview, "field 'llPreview'", LinearLayout.class);
        target.swipetorefresh = Utils.findRequiredViewAsType(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
        target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
        target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
        target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OnlineVideosFragment target = this.target;
        // A second unbind finds the target already null and throws instead of succeeding silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's references to the view hierarchy that onDestroyView is tearing
        // down.
        target.rvCate = null;
        target.rvVideo = null;
        target.llPreview = null;
        target.swipetorefresh = null;
        target.llLoder = null;
        target.fbBtn = null;
        target.llData = null;
        target.animationView = null;
        target.txtErrorAction = null;
        target.llErrorInfo = null;
    }
}
