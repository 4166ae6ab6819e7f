/*
 * Declares the template backend's calls as Retrofit endpoints that return RxJava Observables: the
 * category list, a paged template list for a category id or a search query, and two form-encoded
 * POSTs for feedback and for reporting a video. Paths are relative, so they resolve against the
 * base URL of the client that creates this service.
 */
package com.branevio.demo.api;

import com.branevio.demo.g.b.FeedbackResponse;
import com.branevio.demo.model.category.CategoryResponse;
import com.branevio.demo.model.response.ReportResponse;
import com.branevio.demo.model.video.VideoPage;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The template backend, relative to AppConfig.baseUrl. Pages start at 1. */
public interface ApiService {
    @GET("categories")
    Observable<CategoryResponse> getCategories();

    @GET("videos")
    Observable<VideoPage> getVideos(@Query("category_id") String categoryId, @Query("page") int page);

    @GET("search")
    Observable<VideoPage> search(@Query("query") String query, @Query("page") int page);

    @FormUrlEncoded
    @POST("feedback")
    Observable<FeedbackResponse> sendFeedback(@Field("type") String type, @Field("description") String text);

    /**
     * Each argument becomes one url-encoded form field; Retrofit leaves a field out of the body
     * when its argument is null.
     */
    @FormUrlEncoded
    @POST("report")
    Observable<ReportResponse> reportVideo(@Field("type") String type, @Field("description") String description,
                                           @Field("email") String email, @Field("video_id") String videoId);
}
