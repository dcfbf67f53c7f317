/*
 * Declares the app's HTTP API as a Retrofit service interface. Retrofit supplies the
 * implementation, and each method returns a Call that sends nothing until the caller executes or
 * enqueues it. Every path ends in the same two fixed segments, API_KEY and APP_ID. Per-call values
 * are filled into the braces from @Path arguments, sent as form fields under @FormUrlEncoded, or
 * sent as parts under @Multipart. Responses are converted to ApiResponse, Integer or the entity
 * types, except where a raw ResponseBody is returned for the caller to read and close.
 */
package unnamed;

import com.cytenia.peru.entity.ApiResponse;
import com.cytenia.peru.entity.CategoryApi;
import com.cytenia.peru.entity.EditorStickerApi;
import com.cytenia.peru.entity.PackApi;
import com.cytenia.peru.entity.SlideApi;
import com.cytenia.peru.entity.TagApi;
import com.cytenia.peru.entity.UserApi;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AppComponent {

    @GET("device/{tkn}/API_KEY/APP_ID/")
    Call<ApiResponse> registerDevice(
            @Path("tkn") String token
    );

    @POST("user/register/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<ApiResponse> registerUser(
            @Field("name") String name,
            @Field("username") String username,
            @Field("password") String password,
            @Field("type") String type,
            @Field("image") String image
    );

    /**
     * Returns the raw body rather than a parsed entity, so the caller has to close it to release
     * the connection.
     */
    @POST("search/register/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<ResponseBody> registerSearch(
            @Field("query") String query
    );

    @POST("user/token/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<ApiResponse> updateUserToken(
            @Field("user") Integer user,
            @Field("key") String key,
            @Field("token_f") String token,
            @Field("name") String name
    );

    @POST("user/tiktok/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<ApiResponse> loginTiktok(
            @Field("code") String code,
            @Field("code_verifier") String codeVerifier
    );

    @GET("user/tiktok/config/API_KEY/APP_ID/")
    Call<ResponseBody> getTiktokConfig();

    @GET("slide/all/API_KEY/APP_ID/")
    Call<List<SlideApi>> getAllSlides();

    /**
     * The search text travels as a path segment, not as a query parameter, so spaces and other
     * reserved characters are percent-encoded into that segment.
     */
    @GET("pack/by/query/{page}/{query}/API_KEY/APP_ID/")
    Call<List<PackApi>> searchPacks(
        @Path("page") Integer page,
        @Path("query") String query
    );

    @GET("user/get/{user}/{me}/API_KEY/APP_ID/")
    Call<ApiResponse> getUser(
            @Path("user") Integer userId,
            @Path("me") Integer meId
    );

    @GET("user/check/{id}/{key}/API_KEY/APP_ID/")
    Call<ApiResponse> checkUser(
            @Path("id") Integer userId,
            @Path("key") String key
    );

    @GET("category/popular/API_KEY/APP_ID/")
    Call<List<CategoryApi>> getPopularCategories();

    @GET("category/all/API_KEY/APP_ID/")
    Call<List<CategoryApi>> getAllCategories();

    @GET("tags/all/API_KEY/APP_ID/")
    Call<List<TagApi>> getAllTags();

    /**
     * page, order and user fill the path segments in that order. page and user are both Integer,
     * so swapping them still compiles but requests a different listing.
     */
    @GET("pack/by/user/{page}/{order}/{user}/API_KEY/APP_ID/")
    Call<List<PackApi>> getPacksByUser(
            @Path("page") Integer page,
            @Path("order") String order,
            @Path("user") Integer userId
    );

    @GET("pack/by/category/{page}/{order}/{category}/API_KEY/APP_ID/")
    Call<List<PackApi>> getPacksByCategory(
            @Path("page") Integer page,
            @Path("order") String order,
            @Path("category") Integer categoryId
    );

    @GET("pack/by/follow/{page}/{user}/API_KEY/APP_ID/")
    Call<List<PackApi>> getPacksByFollow(
            @Path("page") Integer page,
            @Path("user") Integer userId
    );

    @GET("pack/by/id/{pack}/API_KEY/APP_ID/")
    Call<PackApi> getPackById(
            @Path("pack") Integer packId
    );

    /**
     * file is a ready-made part that carries its own name and filename, while each RequestBody
     * becomes a part named by its annotation. Retrofit skips null parts, so an edit without a new
     * image can pass file as null.
     */
    @POST("user/edit/API_KEY/APP_ID/")
    @Multipart
    Call<ApiResponse> editUser(
            @Part MultipartBody.Part file,
            @Part("user") RequestBody userId,
            @Part("key") RequestBody userKey,
            @Part("name") RequestBody userName,
            @Part("email") RequestBody userEmail,
            @Part("facebook") RequestBody userFacebook,
            @Part("twitter") RequestBody userTwitter,
            @Part("instagram") RequestBody userInstagram
    );

    /**
     * The response body is converted straight to an Integer, so the converter has to find a bare
     * number in it.
     */
    @POST("pack/add/download/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<Integer> addPackDownload(
            @Field("id") Integer packId
    );

    @POST("pack/delete/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<ApiResponse> deletePack(
            @Field("user") Integer userId,
            @Field("key") String key,
            @Field("pack") Integer packId
    );

    /**
     * Every value, including success, sizes and duration, is sent as a String form field. The path
     * has no trailing slash, so it is resolved against the base URL exactly as written.
     */
    @POST("animated/client-log/API_KEY/APP_ID")
    @FormUrlEncoded
    Call<ResponseBody> logClientEvent(
            @Field("device_manufacturer") String deviceManufacturer,
            @Field("device_brand") String deviceBrand,
            @Field("device_model") String deviceModel,
            @Field("device_device") String deviceDevice,
            @Field("device_product") String deviceProduct,
            @Field("android_sdk") String androidSdk,
            @Field("android_release") String androidRelease,
            @Field("app_version_code") String appVersionCode,
            @Field("app_version_name") String appVersionName,
            @Field("flow") String flow,
            @Field("phase") String phase,
            @Field("success") String success,
            @Field("error_code") String errorCode,
            @Field("error_message") String errorMessage,
            @Field("duration_ms") String durationMs,
            @Field("input_size") String inputSize,
            @Field("output_size") String outputSize
    );

    /**
     * The key is sent in the X-Animated-Key header rather than the body, and Retrofit omits a
     * header whose value is null.
     */
    @POST("animated/convert/API_KEY/APP_ID")
    @Multipart
    Call<ResponseBody> convertAnimatedKey(
            @Header("X-Animated-Key") String key,
            @Part MultipartBody.Part file
    );

    /**
     * Posts to the same endpoint as convertAnimatedKey with extra options. Profile, duration and
     * the compose flag go in headers, the clip offset and video rectangle go in named parts, and a
     * second file part is added. Any null header or part is left out of the request.
     */
    @POST("animated/convert/API_KEY/APP_ID")
    @Multipart
    Call<ResponseBody> convertAnimatedWithOptions(
            @Header("X-Animated-Key") String key,
            @Header("X-Animated-Profile") String profile,
            @Header("X-Animated-Requested-Duration-Ms") String requestedDurationMs,
            @Header("X-Animated-V2-Compose") String v2Compose,
            @Part("clip_offset_ms") RequestBody clipOffsetMs,
            @Part("video_left") RequestBody videoLeft,
            @Part("video_top") RequestBody videoTop,
            @Part("video_width") RequestBody videoWidth,
            @Part("video_height") RequestBody videoHeight,
            @Part MultipartBody.Part file,
            @Part MultipartBody.Part extraFile
    );

    /**
     * This call uses GET with the key in the path, placing user, follower and key in that segment
     * order.
     */
    @GET("user/follow/{user}/{follower}/{key}/API_KEY/APP_ID/")
    Call<ApiResponse> followUser(
            @Path("user") Integer userId,
            @Path("follower") Integer followerId,
            @Path("key") String key
    );

    @GET("search/trending/API_KEY/APP_ID/")
    Call<List<TagApi>> getTrendingSearches();

    @GET("user/followers/{user}/API_KEY/APP_ID/")
    Call<List<UserApi>> getFollowers(
            @Path("user") Integer userId
    );

    @GET("user/followings/{user}/API_KEY/APP_ID/")
    Call<List<UserApi>> getFollowings(
            @Path("user") Integer userId
    );

    /**
     * seed is its own path segment, so the same pack, page and seed always produce the same URL.
     */
    @GET("pack/related/{pack}/{page}/{seed}/API_KEY/APP_ID/")
    Call<List<PackApi>> getRelatedPacks(
            @Path("pack") Integer packId,
            @Path("page") Integer page,
            @Path("seed") Integer seed
    );

    @GET("install/add/{id}/API_KEY/APP_ID/")
    Call<ApiResponse> addInstall(
            @Path("id") String id
    );

    @POST("support/add/API_KEY/APP_ID/")
    @FormUrlEncoded
    Call<ApiResponse> addSupport(
            @Field("email") String email,
            @Field("name") String name,
            @Field("message") String message
    );

    @GET("user/followingstop/{user}/API_KEY/APP_ID/")
    Call<List<UserApi>> getTopFollowings(
            @Path("user") Integer userId
    );

    /**
     * value is a float converted to text for the path, so 4f is sent as 4.0 and 3.5f as 3.5.
     */
    @GET("rate/add/{user}/{pack}/{value}/API_KEY/APP_ID/")
    Call<ApiResponse> addRate(
            @Path("user") String user,
            @Path("pack") Integer packId,
            @Path("value") float value
    );

    /**
     * page goes in the path while q is a query parameter, and a null q leaves the parameter out
     * entirely.
     */
    @GET("editor/stickers/{page}/API_KEY/APP_ID/")
    Call<List<EditorStickerApi>> getEditorStickers(
            @Path("page") Integer page,
            @Query("q") String query
    );

    @GET("pack/by/me/{page}/{user}/API_KEY/APP_ID/")
    Call<List<PackApi>> getMyPacks(
            @Path("page") Integer page,
            @Path("user") Integer userId
    );

    @GET("animated/status/API_KEY/APP_ID")
    Call<ResponseBody> getAnimatedStatus();

    @GET("rate/get/{user}/{pack}/API_KEY/APP_ID/")
    Call<ApiResponse> getRate(
            @Path("user") String user,
            @Path("pack") Integer packId
    );

    @GET("version/check/{code}/API_KEY/APP_ID/")
    Call<ApiResponse> checkVersion(
            @Path("code") Integer code
    );

    /**
     * trayImage and each element of files are added as separate parts. The remaining plain values
     * become named parts encoded by the configured converter, not form fields.
     */
    @POST("pack/upload/API_KEY/APP_ID/")
    @Multipart
    Call<ApiResponse> uploadPack(
            @Part MultipartBody.Part trayImage,
            @Part List<MultipartBody.Part> files,
            @Part("size") Integer size,
            @Part("id") String id,
            @Part("key") String key,
            @Part("name") String name,
            @Part("publisher") String publisher,
            @Part("email") String email,
            @Part("website") String website,
            @Part("privacy") String privacy,
            @Part("license") String license,
            @Part("categories") String categories
    );

    @GET("pack/all/{page}/{order}/API_KEY/APP_ID/")
    Call<List<PackApi>> getAllPacks(
            @Path("page") Integer page,
            @Path("order") String order
    );
}
