/*
 * Binds SearchActivity's view fields to a layout and sends three views' clicks to its
 * onViewClicked, then undoes both in unbind. The constructor finds each view by id under source
 * and casts it, throwing at once if a view is missing or has another type. The back button, the
 * search field and the cancel icon also get a debounced click listener. unbind nulls the
 * activity's fields, then removes those three listeners through the references kept here, and it
 * may be called only once.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.vizo.photovideomaker.videostatusmaker.R;
import com.wang.avi.AVLoadingIndicatorView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewImgBack;

  /**
   * The search field is a click target as well, so taps on it are also passed to onViewClicked.
   */
  private View viewEtSearch;

  private View viewImgCancel;

  /**
   * Each clickable view is found once, and the same object goes into the activity field, into its
   * saved reference here and into the listener.
   */
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cancel, "field 'imgCancel' and method 'onViewClicked'");
    target.imgCancel = Utils.castView(view, R.id.img_cancel, "field 'imgCancel'", ImageView.class);
    viewImgCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These nine views get only a field and no listener, so unbind has nothing to detach for them.
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_Error, "field 'imgError'", ImageView.class);
    target.txtErrorTitle = Utils.findRequiredViewAsType(source, R.id.txt_errorTitle, "field 'txtErrorTitle'", TextView.class);
    target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    target.fbBtn = Utils.findRequiredViewAsType(source, R.id.fb_btn, "field 'fbBtn'", FloatingActionButton.class);
    target.swipetorefresh = Utils.findRequiredViewAsType(source, R.id.swipetorefresh, "field 'swipetorefresh'", SwipeRefreshLayout.class);
    target.aviLoader = Utils.findRequiredViewAsType(source, R.id.avi_loader, "field 'aviLoader'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.etSearch = null;
    target.imgCancel = null;
    target.rvVideo = null;
    target.rlView = null;
    target.imgError = null;
    target.txtErrorTitle = null;
    target.txtErrorAction = null;
    target.llErrorInfo = null;
    target.fbBtn = null;
    target.swipetorefresh = null;
    target.aviLoader = null;

    // The saved references are needed because the activity's own fields were nulled just above;
    // removing each listener lets go of the activity it captured.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewImgCancel.setOnClickListener(null);
    viewImgCancel = null;
  }
}
