/*
 * Template home screen. onCreate binds the views with ButterKnife, fills the VideoPagerView with
 * three fragment pages and opens page 0. Taps on back, search, my creations and the tab buttons go
 * through one ButterKnife handler that plays the tap sound first. selectTab keeps the pager page
 * and the three pairs of tab images in step, and search passes the trimmed text to SearchActivity.
 */
package com.branevio.demo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.branevio.demo.AQQWWEWIOI.AppConfig;
import com.branevio.demo.ARTYREW.CreatedVideosFragment;
import com.branevio.demo.ARTYREW.OnlineVideosFragment;
import com.branevio.demo.ARTYREW.SavedVideosFragment;
import com.branevio.demo.util.VideoPagerView;
import com.vizo.photovideomaker.videostatusmaker.R;

/**
 * Template home: three tabs (online templates, favourites, downloaded templates), search and my
 * creations.
 */
public class HomeActivity extends BaseActivity {
    /**
     * Bound by ButterKnife.bind in onCreate; these fields are null until that call.
     */
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_photovideo)
    ImageView imgPhotovideo;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.img_mycreation)
    ImageView imgMycreation;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.videoPager)
    VideoPagerView videoPager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.bt)
    ImageView bt;
    @BindView(R.id.favorites)
    ImageView favorites;
    @BindView(R.id.favorites_select)
    ImageView favoritesSelect;
    @BindView(R.id.fav_anim)
    LottieAnimationView favAnim;
    @BindView(R.id.homeall)
    ImageView homeall;
    @BindView(R.id.home_select)
    ImageView homeSelect;
    @BindView(R.id.home_anim)
    LottieAnimationView homeAnim;
    @BindView(R.id.templates)
    ImageView templates;
    @BindView(R.id.templates_select)
    ImageView templatesSelect;
    @BindView(R.id.temp_anim)
    LottieAnimationView tempAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Fixed three pages: 0 gives OnlineVideosFragment, 1 gives SavedVideosFragment, and 2
        // gives CreatedVideosFragment. getCount keeps the position within 0 to 2.
        videoPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    return new OnlineVideosFragment();
                }
                return position == 1 ? new SavedVideosFragment() : new CreatedVideosFragment();
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // Runs after setAdapter so the pager has pages to move to.
        selectTab(0);
    }

    /** Shows the page and swaps each tab button to its selected or plain image. */
    private void selectTab(int page) {
        // false jumps to the page without a scroll animation.
        videoPager.setCurrentItem(page, false);
        // Each tab has a selected and a plain image in the same place, and exactly one of them
        // shows. For page 1, favoritesSelect shows and favorites hides, while homeall and
        // templates show. INVISIBLE keeps the hidden image's space, so buttons don't shift.
        homeSelect.setVisibility(page == 0 ? View.VISIBLE : View.INVISIBLE);
        homeall.setVisibility(page == 0 ? View.INVISIBLE : View.VISIBLE);
        favoritesSelect.setVisibility(page == 1 ? View.VISIBLE : View.INVISIBLE);
        favorites.setVisibility(page == 1 ? View.INVISIBLE : View.VISIBLE);
        templatesSelect.setVisibility(page == 2 ? View.VISIBLE : View.INVISIBLE);
        templates.setVisibility(page == 2 ? View.INVISIBLE : View.VISIBLE);
    }

    private void openSearch() {
        // The keyboard is hidden before this screen is left.
        hideKeyboard(this, etSearch);
        Intent intent = new Intent(this, SearchActivity.class);
        String query = etSearch.getText().toString().trim();
        // An empty query leaves out the extra, so SearchActivity sees no query at all; "  cats "
        // is sent as "cats".
        if (!query.isEmpty()) {
            intent.putExtra(AppConfig.extraSearchQuery, query);
        }
        startActivity(intent);
    }

    @OnClick({R.id.img_back, R.id.img_photovideo, R.id.img_search, R.id.ic_back, R.id.img_mycreation, R.id.favorites, R.id.homeall, R.id.templates})
    public void onViewClicked(View v) {
        // Plays before any click is handled.
        playTapSound();
        switch (v.getId()) {
            // Both back buttons act as the system back.
            case R.id.img_back:
            case R.id.ic_back:
                onBackPressed();
                break;
            case R.id.img_search:
                openSearch();
                break;
            case R.id.img_mycreation:
                startActivity(new Intent(this, MyVideosActivity.class));
                break;
            // The photo video button and the home tab both open the first page.
            case R.id.img_photovideo:
            case R.id.homeall:
                selectTab(0);
                break;
            case R.id.favorites:
                selectTab(1);
                break;
            case R.id.templates:
                selectTab(2);
                break;
        }
    }
}
