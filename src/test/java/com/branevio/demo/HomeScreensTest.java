/*
 * Exercises the main menu, the template home with its three tabs, search, and the saved and
 * created template stores through Robolectric. setUp starts the shared test backend, points the
 * static AppConfig URLs at BASE, and keeps the active network so that tests which clear it can
 * restore it. Some tests swap in a per-test HttpServer built by serve, which rewrites
 * AppConfig.baseUrl to its own port, and tearDown stops that server. The helpers click, idle,
 * waitFor, in and clickRow advance the main looper after each action, because the screens load
 * data in the background and post the results back.
 */
package com.branevio.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.BackendServer;

import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.ARTYREW.CreatedVideosFragment;
import com.branevio.demo.ARTYREW.OnlineVideosFragment;
import com.branevio.demo.ARTYREW.SavedVideosFragment;
import com.branevio.demo.model.video.CropSettings;
import com.branevio.demo.util.AdLoader;
import com.branevio.demo.utils.PrefsHelper;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.vizo.photovideomaker.videostatusmaker.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The main menu, the template home and its tabs, and search. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    /**
     * The port comes from the backend.port system property and defaults to 8089. fetch reads real
     * responses from here so serve can replay them.
     */
    private static final String BASE = "http://127.0.0.1:" + Integer.getInteger("backend.port", 8089);
    /**
     * Static so that the static serve can set it. tearDown stops it and resets it to null after
     * each test.
     */
    private static HttpServer server;
    /**
     * Captured in setUp before any test clears the active network, so offline tests can put it
     * back.
     */
    private NetworkInfo online;

    @Before
    public void setUp() {
        BackendServer.start();
        AppConfig.baseUrl = BASE + "/api/";
        AppConfig.baseVideoThumb = BASE + "/thumb/";
        online = connectivity().getActiveNetworkInfo();
    }

    @Test
    public void mainMenuOpensEachScreen() {
        SSNMSSEE menu = Robolectric.buildActivity(SSNMSSEE.class).setup().get();
        click(menu, R.id.img_action);
        // Twenty frames of 30 ms each, 600 ms of simulated time, with a manual computeScroll per
        // frame to move the animated drawer.
        for (int frame = 0; frame < 20; frame++) {
            menu.drawerLayout.computeScroll(); // what each drawn frame runs; Robolectric draws none
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        assertTrue(menu.drawerLayout.isDrawerOpen(GravityCompat.START));
        // Each tap on the sound switch flips the stored isSoundEnabled flag, first on and then
        // off.
        menu.switchSound.performClick();
        assertTrue(new PrefsHelper(menu).getBoolean("isSoundEnabled"));
        menu.switchSound.performClick();
        assertEquals(false, new PrefsHelper(menu).getBoolean("isSoundEnabled"));
        // Short video and status saver both open the language picker.
        assertOpens(menu, R.id.ll_photoVideo, HomeActivity.class);
        assertOpens(menu, R.id.ll_shortVideo, LanguageActivity.class);
        assertOpens(menu, R.id.ll_statusSaver, LanguageActivity.class);
        assertOpens(menu, R.id.ll_feedback, FeedbackActivity.class);
        // Share starts a chooser wrapping a text intent whose text ends with this package's
        // details link. Rate opens that same link directly, and privacy opens the home_privacy_url
        // string.
        click(menu, R.id.ll_share);
        Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + menu.getPackageName()));
        click(menu, R.id.ll_rate);
        assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().endsWith("details?id=" + menu.getPackageName()));
        click(menu, R.id.ll_privacy);
        assertEquals(menu.getString(R.string.home_privacy_url), shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void homeTabsSearchMyCreationAndBack() {
        // Each tab button moves the pager to its page, 1 for favorites and 2 for templates, and
        // shows that tab's selection marker.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home, R.id.favorites);
        assertEquals(1, home.videoPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.favoritesSelect.getVisibility());
        assertEquals(View.INVISIBLE, home.homeSelect.getVisibility());
        click(home, R.id.templates);
        assertEquals(2, home.videoPager.getCurrentItem());
        assertEquals(View.VISIBLE, home.templatesSelect.getVisibility());
        // The typed query reaches SearchActivity under AppConfig.extraSearchQuery.
        home.etSearch.setText("love");
        Intent search = assertOpens(home, R.id.img_search, SearchActivity.class);
        assertEquals("love", search.getStringExtra(AppConfig.extraSearchQuery));
        assertOpens(home, R.id.img_mycreation, MyVideosActivity.class);
        click(home, R.id.img_back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void onlineTemplatesOfflinePanelCategoriesPagingAndPlayer() {
        // With no active network the online tab shows its error panel on first load. Restoring the
        // network before tapping the panel's action retries the load.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, in(home, OnlineVideosFragment.class, R.id.ll_errorInfo).getVisibility());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        in(home, OnlineVideosFragment.class, R.id.txt_errorAction).performClick();
        RecyclerView videos = in(home, OnlineVideosFragment.class, R.id.rv_video);
        RecyclerView categories = in(home, OnlineVideosFragment.class, R.id.rv_cate);
        // The first load is expected to give 12 rows and 5 categories, and position 5 is expected
        // to report view type 1.
        waitFor(() -> videos.getAdapter().getItemCount() == 12);
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals(1, videos.getAdapter().getItemViewType(5));
        // The player receives the template as JSON under videoInfo, which is parsed back here into
        // CropSettings.
        Intent player = clickRow(home, videos, 0, VideoPlayerActivity.class);
        assertEquals("Heart Beat", new Gson().fromJson(player.getStringExtra("videoInfo"), CropSettings.class).title);
        // Scrolling to the last row, 11, loads one more page, taking the count from 12 to 14.
        // Scrolling to the new end, 13, must leave the count at 14.
        videos.scrollToPosition(11);
        waitFor(() -> videos.getAdapter().getItemCount() == 14);
        videos.scrollToPosition(13);
        idle();
        assertEquals(14, videos.getAdapter().getItemCount());
        // Tapping the second category reloads the list for that category, which holds five rows.
        waitFor(() -> categories.findViewHolderForAdapterPosition(1) != null);
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> videos.getAdapter().getItemCount() == 5);
    }

    @Test
    public void searchPagesShowsNoneOfflineAndClears() {
        // Search starts with the query taken from the extra. The first page gives 10 results, and
        // scrolling to row 9 loads a second page, for 12 in total.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent.putExtra(AppConfig.extraSearchQuery, "love")).setup().get();
        waitFor(() -> search.rvVideo.getAdapter().getItemCount() == 10);
        search.rvVideo.scrollToPosition(9);
        waitFor(() -> search.rvVideo.getAdapter().getItemCount() == 12);
        // A query with no matches must show the error panel titled No Search Found, and the cancel
        // button empties the field.
        search.etSearch.setText("no such template");
        search.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> search.llErrorInfo.getVisibility() == View.VISIBLE);
        assertEquals("No Search Found", search.txtErrorTitle.getText().toString());
        click(search, R.id.img_cancel);
        assertEquals("", search.etSearch.getText().toString());

        // The same intent is reused while offline, so the screen shows the no-connection title.
        // After the network returns, the retry action loads the 10 results and shows the result
        // view.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        SearchActivity offline = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        assertEquals("No Internet Connection", offline.txtErrorTitle.getText().toString());
        shadowOf(connectivity()).setActiveNetworkInfo(online);
        offline.txtErrorAction.performClick();
        waitFor(() -> offline.rvVideo.getAdapter().getItemCount() == 10);
        assertEquals(View.VISIBLE, offline.rlView.getVisibility());
    }

    /**
     * Tapping the heart on the first online row saves it. The favorites tab then lists one item,
     * and opening it passes videoId 101 to FavoriteVideoActivity.
     */
    @Test
    public void savedTemplatesListAndOpen() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView videos = in(home, OnlineVideosFragment.class, R.id.rv_video);
        waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fav).performClick();
        click(home, R.id.favorites);
        RecyclerView saved = in(home, SavedVideosFragment.class, R.id.rv_video);
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, in(home, SavedVideosFragment.class, R.id.rl_view).getVisibility());
        Intent open = clickRow(home, saved, 0, FavoriteVideoActivity.class);
        assertEquals("101", new Gson().fromJson(open.getStringExtra("videoInfo"), CropSettings.class).videoId);
        // Unsaving from the favorites tab keeps the row in that list but turns its heart to the
        // off drawable. The online tab shows the same state after switching back.
        saved.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fav).performClick();
        idle();
        assertEquals(1, saved.getAdapter().getItemCount());
        assertEquals(R.drawable.ic_fav_off, heart(saved));
        click(home, R.id.homeall);
        idle();
        assertEquals(R.drawable.ic_fav_off, heart(videos));
    }

    /**
     * Returns the resource id that the first row's heart drawable was created from, so it can be
     * compared with ic_fav_off.
     */
    private static int heart(RecyclerView list) {
        ImageView heart = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_fav);
        return shadowOf(heart.getDrawable()).getCreatedFromResId();
    }

    /**
     * The created tab starts with its error panel. A template is then written straight to the
     * local store through AdLoader, and switching to the tab must list it.
     */
    @Test
    public void createdTemplatesFollowTheStore() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        idle();
        assertEquals(View.VISIBLE, in(home, CreatedVideosFragment.class, R.id.ll_errorInfo).getVisibility());
        // Gson's fromJson accepts this lenient JSON, with single quotes and unquoted names.
        CropSettings video = new Gson().fromJson("{videoId:'102',title:'Rose Day',fileName:'love2.zip'}", CropSettings.class);
        AdLoader store = new AdLoader(home);
        store.open();
        store.addCreatedVideo(video);
        click(home, R.id.templates);
        RecyclerView created = in(home, CreatedVideosFragment.class, R.id.rv_video);
        assertEquals(1, created.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, in(home, CreatedVideosFragment.class, R.id.rl_view).getVisibility());
        clickRow(home, created, 0, VideoPlayerActivity.class);

        // Each tab's store is closed with its view.
        List<Fragment> tabs = home.getSupportFragmentManager().getFragments();
        // The fragment list is taken before destroy so that the tabs can still be reached once
        // destroy has run.
        controller.pause().stop().destroy();
        // db and localStore are private, so reflection reaches each BaseFragment's AdLoader and
        // its database. All three tabs must report the database closed.
        Field db = AdLoader.class.getDeclaredField("db");
        db.setAccessible(true);
        int closed = 0;
        for (Fragment tab : tabs) {
            if (tab instanceof BaseFragment) {
                Field localStore = tab.getClass().getDeclaredField("localStore");
                localStore.setAccessible(true);
                closed += ((SQLiteDatabase) db.get(localStore.get(tab))).isOpen() ? 0 : 1;
            }
        }
        assertEquals(3, closed);
    }

    @Test
    public void onlineTemplatesWithNoCategoryStopLoading() throws Exception {
        // The categories call answers with an empty list. The online tab must then stop its
        // refresh spinner and make no further request, so /api/categories is the only path
        // recorded.
        List<String> asked = serve("{\"success\":true,\"data\":[]}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> asked.size() == 1);
        idle();
        SwipeRefreshLayout refresh = in(home, OnlineVideosFragment.class, R.id.swipetorefresh);
        assertFalse(refresh.isRefreshing());
        assertEquals(List.of("/api/categories"), asked);
    }

    @Test
    public void searchAsksForAFailedPageAgain() throws Exception {
        // Real pages 1 and 2 are first read from the shared backend. serve then returns page 1, a
        // 500 for the second request, and page 2 for the third and any later ones.
        String page1 = fetch("/api/search?query=love&page=1");
        List<String> asked = serve(page1, "", fetch("/api/search?query=love&page=2"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, intent.putExtra(AppConfig.extraSearchQuery, "love")).setup().get();
        waitFor(() -> search.rvVideo.getAdapter().getItemCount() == 10);
        search.rvVideo.scrollToPosition(9);
        waitFor(() -> asked.size() == 2); // the server fails this page
        idle();
        // Scrolling away and back to row 9 triggers the retry. The third request must ask for page
        // 2 again, which brings the list to 12.
        search.rvVideo.scrollToPosition(0);
        idle();
        search.rvVideo.scrollToPosition(9);
        waitFor(() -> search.rvVideo.getAdapter().getItemCount() == 12);
        assertTrue(asked.get(2).endsWith("page=2"));
    }

    /** Serves AppConfig.baseUrl: the n-th request gets the n-th body (then the last; "" fails with 500). */
    private static List<String> serve(String... bodies) throws IOException {
        // A copy-on-write list, because the server thread adds to it while the test thread polls
        // its size.
        List<String> asked = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below into
        // AppConfig.baseUrl.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            // Request n gets bodies[n-1] and then stays on the last body. With three bodies,
            // requests 1, 2, 3 and 4 get indexes 0, 1, 2 and 2.
            byte[] body = bodies[Math.min(asked.size(), bodies.length) - 1].getBytes(StandardCharsets.UTF_8);
            // An empty body answers 500 with length -1, meaning no response body. Any other body
            // answers 200 with its exact byte length.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 500, body.length > 0 ? body.length : -1);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        AppConfig.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        return asked;
    }

    private static String fetch(String path) throws IOException {
        // Reads a response from the shared backend so that its exact JSON can be replayed through
        // serve.
        try (InputStream in = new URL(BASE + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @After
    public void tearDown() {
        // Only tests that called serve have a server. Stopping it with no delay and clearing the
        // field keeps later tests from reaching it.
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Moves the main looper's clock forward 300 ms and runs the posted and delayed tasks that fall
     * due in that time.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Polls up to 100 times, each time with a real 30 ms sleep for background threads and then 50
     * ms of looper time, which is at most about 3 s real and 5 s simulated. It then checks the
     * condition once more, so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Idles after the click so that reactions the screen posts run before the caller checks them.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Returns the started intent so that callers can check its extras. getNextStartedActivity
     * hands each intent out only once.
     */
    private static Intent assertOpens(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent clickRow(Activity activity, RecyclerView list, int row, Class<?> screen) {
        // Unlike click, this first waits for the row to be bound, because lists fill in the
        // background.
        waitFor(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Searches the home screen's fragments for the first one of the given class and looks the view
     * up in its layout. If no such fragment exists, the test fails.
     */
    private static <T extends View> T in(HomeActivity home, Class<? extends Fragment> tab, int id) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError(tab.getSimpleName() + " is not shown");
    }
}
