/*
 * Binds HomeActivity's view fields and click handling to a layout, and later undoes that binding.
 * The constructor finds each view by id under the given root, casts it to the declared type and
 * stores it in the activity's matching field. Eight of those views also get a debounced click
 * listener that forwards to the activity's onViewClicked. unbind nulls every field it filled, then
 * detaches the eight listeners through its own saved references, and it may be called only once.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.branevio.demo.util.VideoPagerView;
import com.vizo.photovideomaker.videostatusmaker.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; a null value here means the bindings were already cleared.
   */
  private HomeActivity target;

  /**
   * Each of the eight view fields holds the same object stored in the activity, so unbind can
   * still reach the view to remove its listener after the activity's own field has been nulled.
   */
  private View viewImgBack;

  private View viewImgPhotovideo;

  private View viewImgSearch;

  private View viewIcBack;

  private View viewImgMycreation;

  private View viewFavorites;

  private View viewHomeall;

  private View viewTemplates;

  /**
   * Every lookup is required. If source has no view with an id, or the view has another type, the
   * call throws IllegalStateException whose message names the field and method from the
   * description string, so binding fails at once instead of leaving a null field.
   */
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    // castView reuses the view just found instead of searching again, so the same object goes into
    // both the activity field and viewImgBack.
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // A debounced listener passes a click on to doClick only if no other debounced click has
    // happened since the main thread last ran its posted work, so a fast double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method, and the view passed in is the one tapped, so
        // the activity can tell the buttons apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_photovideo, "field 'imgPhotovideo' and method 'onViewClicked'");
    target.imgPhotovideo = Utils.castView(view, R.id.img_photovideo, "field 'imgPhotovideo'", ImageView.class);
    viewImgPhotovideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_search, "field 'imgSearch' and method 'onViewClicked'");
    target.imgSearch = Utils.castView(view, R.id.img_search, "field 'imgSearch'", ImageView.class);
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_back, "field 'icBack' and method 'onViewClicked'");
    target.icBack = Utils.castView(view, R.id.ic_back, "field 'icBack'", ImageView.class);
    viewIcBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_mycreation, "field 'imgMycreation' and method 'onViewClicked'");
    target.imgMycreation = Utils.castView(view, R.id.img_mycreation, "field 'imgMycreation'", ImageView.class);
    viewImgMycreation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoPager = Utils.findRequiredViewAsType(source, R.id.videoPager, "field 'videoPager'", VideoPagerView.class);
    // This lookup keeps the plain View type, so no cast is made and any widget with that id is
    // accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.bt = Utils.findRequiredViewAsType(source, R.id.bt, "field 'bt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.favorites, "field 'favorites' and method 'onViewClicked'");
    target.favorites = Utils.castView(view, R.id.favorites, "field 'favorites'", ImageView.class);
    viewFavorites = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.favoritesSelect = Utils.findRequiredViewAsType(source, R.id.favorites_select, "field 'favoritesSelect'", ImageView.class);
    target.favAnim = Utils.findRequiredViewAsType(source, R.id.fav_anim, "field 'favAnim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.homeall, "field 'homeall' and method 'onViewClicked'");
    target.homeall = Utils.castView(view, R.id.homeall, "field 'homeall'", ImageView.class);
    viewHomeall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.homeSelect = Utils.findRequiredViewAsType(source, R.id.home_select, "field 'homeSelect'", ImageView.class);
    target.homeAnim = Utils.findRequiredViewAsType(source, R.id.home_anim, "field 'homeAnim'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.templates, "field 'templates' and method 'onViewClicked'");
    target.templates = Utils.castView(view, R.id.templates, "field 'templates'", ImageView.class);
    viewTemplates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.templatesSelect = Utils.findRequiredViewAsType(source, R.id.templates_select, "field 'templatesSelect'", ImageView.class);
    target.tempAnim = Utils.findRequiredViewAsType(source, R.id.temp_anim, "field 'tempAnim'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws, so unbind must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgPhotovideo = null;
    target.imgSearch = null;
    target.icBack = null;
    target.etSearch = null;
    target.txtTitle = null;
    target.imgMycreation = null;
    target.toolbar = null;
    target.videoPager = null;
    target.view = null;
    target.bt = null;
    target.favorites = null;
    target.favoritesSelect = null;
    target.favAnim = null;
    target.homeall = null;
    target.homeSelect = null;
    target.homeAnim = null;
    target.templates = null;
    target.templatesSelect = null;
    target.tempAnim = null;

    // Removing each listener drops the anonymous object that captured the activity as target, so
    // these views no longer keep the activity reachable.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewImgPhotovideo.setOnClickListener(null);
    viewImgPhotovideo = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewImgMycreation.setOnClickListener(null);
    viewImgMycreation = null;
    viewFavorites.setOnClickListener(null);
    viewFavorites = null;
    viewHomeall.setOnClickListener(null);
    viewHomeall = null;
    viewTemplates.setOnClickListener(null);
    viewTemplates = null;
  }
}
