/*
 * Binds FavoriteVideoActivity's view fields from its layout and routes clicks on iv_back and
 * img_isFav to onViewClicked. The constructor fills every field and throws if a required view is
 * missing or has the wrong type. unbind reverses this and may run only once.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.vizo.photovideomaker.videostatusmaker.R;

public class FavoriteVideoActivity_ViewBinding implements Unbinder {
  private FavoriteVideoActivity target;

  private View ivBackView;

  private View imgIsFavView;

  /**
   * source is the root to search. Each required lookup throws with the quoted field description if
   * the id is absent.
   */
  public FavoriteVideoActivity_ViewBinding(final FavoriteVideoActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    // The untyped view is kept apart from the cast field so its click listener can be removed in
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llAddpic = Utils.findRequiredViewAsType(source, R.id.ll_addpic, "field 'llAddpic'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_isFav, "field 'imgIsFav' and method 'onViewClicked'");
    target.imgIsFav = Utils.castView(view, R.id.img_isFav, "field 'imgIsFav'", ImageView.class);
    imgIsFavView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteVideoActivity target = this.target;
    // A second unbind finds target null and throws, so each binding is cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.ivBack = null;
    target.txtTitle = null;
    target.toolbar = null;
    target.llAddpic = null;
    target.imgIsFav = null;

    // Clearing the listeners drops their references to the activity before the stored views are
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    imgIsFavView.setOnClickListener(null);
    imgIsFavView = null;
  }
}
