package com.branevio.demo.api;

import com.branevio.demo.models.feed.FeedResponse;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The short-video feed, relative to AppConfig.baseTiktok; the body carries message.lang. */
public interface VideoApi {
    @POST("feed")
    Call<FeedResponse> getFeed(@Body JsonObject params);

    @POST("feed/more")
    Call<FeedResponse> getMoreFeed(@Body JsonObject params);
}
