/*
 * Wires the views of an SSNMSSEE screen to its fields, sends clicks on eight of them to one
 * handler, and later undoes that wiring. The constructor looks up each view by resource id under
 * the given root, casts it to the field's widget type and stores it on the target. For each
 * clickable view it also keeps the view in a private field, so unbind can detach the listener
 * later without another lookup. unbind may run only once and only after construction: it nulls
 * every target field, then clears each kept view's listener and reference.
 */
package com.branevio.demo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.rom4ek.arcnavigationview.ArcNavigationView;
import com.vizo.photovideomaker.videostatusmaker.R;

public class SSNMSSEE_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value here means the bindings were already cleared.
   */
  private SSNMSSEE target;

  /**
   * These View fields each hold one clickable view, kept only so unbind can remove its listener.
   */
  private View imgActionView;

  private View statusSaverView;

  private View photoVideoView;

  private View shortVideoView;

  private View shareView;

  private View rateView;

  private View feedbackView;

  private View privacyView;

  /**
   * source is the root under which every id is searched. Utils.findRequiredView throws if an id is
   * absent, so a layout that lacks any of these ids fails here rather than later.
   */
  public SSNMSSEE_ViewBinding(SSNMSSEE target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is missing or has the
    // wrong widget type.
    view = Utils.findRequiredView(source, R.id.img_action, "field 'imgAction' and method 'onViewClicked'");
    target.imgAction = Utils.castView(view, R.id.img_action, "field 'imgAction'", ImageView.class);
    imgActionView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call this same method, so it has to tell the views apart by the id
        // of v.
        target.onViewClicked(v);
      }
    });
    // Views that get no listener are looked up and cast in one step, with no extra View field kept
    // for unbind.
    target.llLoder = Utils.findRequiredViewAsType(source, R.id.ll_loder, "field 'llLoder'", LinearLayout.class);
    target.llVideoMaker = Utils.findRequiredViewAsType(source, R.id.ll_videoMaker, "field 'llVideoMaker'", LinearLayout.class);
    target.llCreation = Utils.findRequiredViewAsType(source, R.id.ll_creation, "field 'llCreation'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
    target.flView = Utils.findRequiredViewAsType(source, R.id.fl_view, "field 'flView'", FrameLayout.class);
    target.animationView = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animationView'", LottieAnimationView.class);
    target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txt_errorAction, "field 'txtErrorAction'", TextView.class);
    target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.ll_errorInfo, "field 'llErrorInfo'", LinearLayout.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    // Same pattern as imgAction: find the view, cast and store it, keep it for unbind, then attach
    // the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_statusSaver, "field 'llStatusSaver' and method 'onViewClicked'");
    target.llStatusSaver = Utils.castView(view, R.id.ll_statusSaver, "field 'llStatusSaver'", LinearLayout.class);
    statusSaverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_photoVideo, "field 'llPhotoVideo' and method 'onViewClicked'");
    target.llPhotoVideo = Utils.castView(view, R.id.ll_photoVideo, "field 'llPhotoVideo'", LinearLayout.class);
    photoVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shortVideo, "field 'llShortVideo' and method 'onViewClicked'");
    target.llShortVideo = Utils.castView(view, R.id.ll_shortVideo, "field 'llShortVideo'", LinearLayout.class);
    shortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = Utils.castView(view, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    rateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_privacy, "field 'llPrivacy' and method 'onViewClicked'");
    target.llPrivacy = Utils.castView(view, R.id.ll_privacy, "field 'llPrivacy'", LinearLayout.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // navView, drawerLayout, switchSound and llPhotoVid are only bound as fields, and no click
    // listener is set on them here.
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", ArcNavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.switchSound = Utils.findRequiredViewAsType(source, R.id.switch_sound, "field 'switchSound'", Switch.class);
    target.llPhotoVid = Utils.findRequiredViewAsType(source, R.id.ll_photoVid, "field 'llPhotoVid'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local lets this.target be nulled first, so a second unbind call throws
    // IllegalStateException instead of running again.
    SSNMSSEE target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the screen's references to the view tree.
    target.imgAction = null;
    target.llLoder = null;
    target.llVideoMaker = null;
    target.llCreation = null;
    target.llInfo = null;
    target.flView = null;
    target.animationView = null;
    target.txtErrorAction = null;
    target.llErrorInfo = null;
    target.imgLogo = null;
    target.llStatusSaver = null;
    target.llPhotoVideo = null;
    target.llShortVideo = null;
    target.llShare = null;
    target.llRate = null;
    target.llFeedback = null;
    target.llPrivacy = null;
    target.navView = null;
    target.drawerLayout = null;
    target.switchSound = null;
    target.llPhotoVid = null;

    // Each anonymous listener captures both target and this binding. Clearing it keeps a view that
    // outlives the screen from holding on to either one.
    imgActionView.setOnClickListener(null);
    imgActionView = null;
    statusSaverView.setOnClickListener(null);
    statusSaverView = null;
    photoVideoView.setOnClickListener(null);
    photoVideoView = null;
    shortVideoView.setOnClickListener(null);
    shortVideoView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
