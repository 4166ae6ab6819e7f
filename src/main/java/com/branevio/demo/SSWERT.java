/*
 * Application object holding process-wide state: display sizes, premium and lock flags, the shared
 * image selection, the current editor task and callback, and the theme choice. The theme is stored
 * in a SharedPreferences file picked by AppConfig.frameMode. Other classes reach it through
 * getInstance, which works only after onCreate, or through getAppContext, set as soon as the
 * object is built. onCreate starts the ad SDKs, Firebase Analytics, OneSignal and Fresco.
 */
package com.branevio.demo;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.onesignal.OneSignal;
import com.branevio.demo.AKGLDBV.TaskCallback;
import com.branevio.demo.AKGLDBV.ThemeType;
import com.branevio.demo.AMMBNC.shape.FrameShape;
import com.branevio.demo.model.MediaItem;
import com.branevio.demo.task.EditorTask;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Entry point to access the application & state storage.
 */
public class SSWERT extends Application {
  public static boolean premiumUnlocked = false;
  private static SSWERT instance;


  public static boolean debugMode;
  public static int screenWidth = 720;
  public static int screenHeight = 1280;
  public static int previewHeight = 1280;
  public static int thumbWidth = 720;

  public static AppOpenManager appOpenManager;

  /**
   * -1 means no item is selected; resetSettings restores it.
   */
  int selectedIndex = -1;

  public boolean loading = false;
  /**
   * Final, so it is always emptied in place and never replaced; activities that hold this list
   * keep seeing the live selection.
   */
  public final ArrayList<MediaItem> selectedImages = new ArrayList<>();
  public boolean locked = false;
  /**
   * Integer.MAX_VALUE means no limit on how many images can be picked.
   */
  public int maxSelection = Integer.MAX_VALUE;
  private EditorTask currentTask;
  private TaskCallback currentListener;
  private float aspectRatio = 4.0f;
  private float widthRatio = 4.0f;

  public ThemeType themeStyle = ThemeType.Shine;
  public FrameShape frameShape = FrameShape.HORIZONTAL_RECT;

  public ArrayList<String> selectedPaths = new ArrayList<>();

  /**
   * Set in the constructor, so it is available before onCreate assigns instance.
   */
  private static SSWERT appContext;

  public SSWERT() {
    appContext = this;
  }

  public static Context getAppContext() {
    return appContext;
  }


  public static SSWERT getInstance() {
    return SSWERT.instance;
  }

  /**
   * Looks through every running service the system reports and compares class names, without
   * stopping at the first match.
   */
  public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
    boolean found = false;
    Iterator it = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
    while (it.hasNext()) {
      if (serviceClass.getName().equals(((ActivityManager.RunningServiceInfo) it.next()).service.getClassName())) {
        found = true;
      }
    }
    return found;
  }

  /**
   * The list allows duplicates: adding the same item twice stores it twice and brings its
   * selectCount to 2.
   */
  public void addSelectedImage(MediaItem bucketImage) {
    selectedImages.add(bucketImage);
    bucketImage.selectCount++;
  }

  @Override // android.content.ContextWrapper
  protected void attachBaseContext(Context context) {
    super.attachBaseContext(context);
    // Runs in attachBaseContext so MultiDex is installed before onCreate and the code that uses
    // it.
    androidx.multidex.MultiDex.install(this);
  }

  /**
   * Resets only the fields listed here; the selection, themeStyle and widthRatio keep their
   * values.
   */
  public void resetSettings() {
    frameShape = FrameShape.HORIZONTAL_RECT;
    premiumUnlocked = false;
    locked = false;
    maxSelection = Integer.MAX_VALUE;
    aspectRatio = 4.0f;
    selectedIndex = -1;
    loading = false;
  }


  public void clearSelection() {
    selectedPaths.clear();
    getSelectedImages().clear();
    System.gc();
  }

  public String getCurrentTheme() {
    SharedPreferences prefs;
    Enum defaultValue;
    // Frame mode and theme mode keep separate files under the same key, each with its own default;
    // saveTheme writes to the file chosen by the same test.
    if (com.branevio.demo.AQQWWEWIOI.AppConfig.frameMode) {
      prefs = getSharedPreferences("vertical_rect", Context.MODE_PRIVATE);
      defaultValue = FrameShape.HORIZONTAL_RECT;
    } else {
      prefs = getSharedPreferences("theme", Context.MODE_PRIVATE);
      defaultValue = ThemeType.Shine;
    }
    return prefs.getString("current_theme", defaultValue.toString());
  }

  public int getSelectedIndex() {
    return this.selectedIndex;
  }

  public EditorTask getCurrentTask() {
    return this.currentTask;
  }

  public TaskCallback getCurrentListener() {
    return this.currentListener;
  }

  public float getWidthRatio() {
    return this.widthRatio;
  }

  public float getAspectRatio() {
    return this.aspectRatio;
  }

  public ArrayList<MediaItem> getSelectedImages() {
    return this.selectedImages;
  }

  public void clearSelectedPaths() {
    // Puts in a new list instead of clearing, so any reference taken earlier keeps the old
    // contents.
    this.selectedPaths = new ArrayList<>();
  }

  public void removeSelectedAt(int index) {
    // An index at or past the end is ignored; otherwise the removed item's selectCount drops by
    // one.
    if (index < this.selectedImages.size()) {
      this.selectedImages.remove(index).selectCount--;
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // getInstance returns null until this line has run.
    SSWERT.instance = this;

    AudienceNetworkAds.initialize(this);
    MobileAds.initialize(this, new com.google.android.gms.ads.initialization.OnInitializationCompleteListener() {
      @Override
      public void onInitializationComplete(com.google.android.gms.ads.initialization.InitializationStatus initializationStatus) {

      }
    });

    FirebaseAnalytics.getInstance(this);

    appOpenManager = new AppOpenManager(this);


    OneSignal.Builder builder = OneSignal.startInit(this);

    builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
    builder.unsubscribeWhenNotificationsAreDisabled(true);
    builder.init();


    // Fresco's Java decoders and buffers: its native libraries are not loaded where the app is hosted.
    com.facebook.drawee.backends.pipeline.Fresco.initialize(this, com.facebook.imagepipeline.core.ImagePipelineConfig.newBuilder(this)
        .setMemoryChunkType(com.facebook.imagepipeline.core.MemoryChunkType.BUFFER_MEMORY).experiment().setNativeCodeDisabled(true).build());

  }


  public void removeSelectedImage(MediaItem bucketImage) {
    // remove(Object) takes out only the first equal entry, matching a single increment from
    // addSelectedImage.
    this.selectedImages.remove(bucketImage);
    bucketImage.selectCount--;
  }

  public void saveTheme(String theme) {
    SharedPreferences.Editor edit = getSharedPreferences(com.branevio.demo.AQQWWEWIOI.AppConfig.frameMode ? "vertical_rect" : "theme", Context.MODE_PRIVATE).edit();
    edit.putString("current_theme", theme);
    // commit writes to disk synchronously before returning.
    edit.commit();
  }

  public void setSelectedIndex(int index) {
    this.selectedIndex = index;
  }

  public void setCurrentTask(EditorTask editorTask) {
    // Setting a task also clears the loading flag.
    this.loading = false;
    this.currentTask = editorTask;
  }

  public void setCurrentListener(TaskCallback taskCallback) {
    this.currentListener = taskCallback;
  }


  public void setAspectRatio(float aspectRatio) {
    this.aspectRatio = aspectRatio;
  }
}
