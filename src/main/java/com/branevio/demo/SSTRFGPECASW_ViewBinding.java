/*
 * Binds the activity's view fields to views found in the inflated layout and routes clicks on
 * iv_back and ll_dire to onViewClicked. The constructor fills the fields, and unbind later nulls
 * them and detaches both click listeners, after which the binding cannot be used again.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branevio.demo.AQQWWEWIOI.WWZXIYTUEWQ;
import com.vizo.photovideomaker.videostatusmaker.R;

public class SSTRFGPECASW_ViewBinding implements Unbinder {
  private SSTRFGPECASW target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View ivBackView;

  private View llDireView;

  public SSTRFGPECASW_ViewBinding(SSTRFGPECASW target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, throws an exception that names the field.
    target.txtDir = Utils.findRequiredViewAsType(source, R.id.txt_dir, "field 'txtDir'", TextView.class);
    target.rvDirectory = Utils.findRequiredViewAsType(source, R.id.rv_directory, "field 'rvDirectory'", RecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", WWZXIYTUEWQ.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives while one is being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.icArrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'icArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_dire, "field 'llDire' and method 'onViewClicked'");
    target.llDire = Utils.castView(view, R.id.ll_dire, "field 'llDire'", LinearLayout.class);
    llDireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", WWZXIYTUEWQ.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txt_next, "field 'txtNext'", TextView.class);
    target.txtSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'txtSelected'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SSTRFGPECASW target = this.target;
    // A second call throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDir = null;
    target.rvDirectory = null;
    target.rvPhoto = null;
    target.ivBack = null;
    target.icArrow = null;
    target.llDire = null;
    target.rvSelected = null;
    target.txtNext = null;
    target.txtSelected = null;
    target.emptyView = null;
    target.llLoder = null;

    // Detaches the listeners so they no longer call into the unbound activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llDireView.setOnClickListener(null);
    llDireView = null;
  }
}
