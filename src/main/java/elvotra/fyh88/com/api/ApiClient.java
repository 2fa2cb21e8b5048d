/*
 * Retrofit declarations for the older order, shop and product screens; getInstance builds them
 * through RetrofitRequest and api.ApiRequest runs the Calls. Some names here share one endpoint:
 * createItems, createProductItems and saveSkuItems all post a map to app/generateItems, while
 * getProductDetail and updateProduct both go to app/editProduct, the first as a form with
 * productId, the second as a map with productId as a query.
 */
package elvotra.fyh88.com.api;

import android.content.Context;

import java.util.List;
import java.util.Map;

import elvotra.fyh88.com.business.HttpMessage;
import elvotra.fyh88.com.business.RetrofitRequest;
import elvotra.fyh88.com.entity.*;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The older client of the same backend. Each method posts to the endpoint of its twin in
 * business.ApiRequest with the same field names; one without a twin posts to app/{its name}.
 */
public interface ApiClient {

    /**
     * Hands this interface's class and the Context to RetrofitRequest.create, the same route
     * business.ApiRequest.getApiElvoTra takes.
     */
    static ApiClient getInstance(Context context) {
        return RetrofitRequest.create(context, ApiClient.class);
    }

    @POST("app/specificationBatchNew")
    Call<HttpMessage<BatchCreatResultEntity>> batchCreateSpecifications(@Body Map params);

    @POST("app/generateItems")
    Call<HttpMessage<Object>> createItems(@Body Map params);

    @POST("app/newProduct")
    Call<HttpMessage<CreatShopResultEntity>> createProduct(@Body Map params);

    @POST("app/generateItems")
    Call<HttpMessage<Object>> createProductItems(@Body Map params);

    @POST("app/createShop")
    Call<HttpMessage<OtherMessageEntity>> createShop(@Body Map params);

    /**
     * itemId goes as a query beside the map body, the same shape business.ApiRequest uses for its
     * edit calls.
     */
    @POST("app/editItem")
    Call<HttpMessage<Object>> editItem(@Query("itemId") String itemId, @Body Map params);

    /**
     * Same path as business.ApiRequest.getAllCategory, but without the forRelease field that one
     * sends.
     */
    @POST("app/getAllCategory")
    Call<HttpMessage<FirstClassifyEntity>> getClassifyList();

    @FormUrlEncoded @POST("app/getEditItem")
    Call<HttpMessage<ChangeCommoditiesEntity>> getEditItem(@Field("itemId") String itemId);

    /**
     * Page and status are strings, so callers format page numbers themselves before the call.
     */
    @FormUrlEncoded @POST("app/getBuyerItemOrders")
    Call<HttpMessage<BuyerItemOrderEntity>> getOrderList(
            @Field("page") String page, @Field("status") String status);

    @FormUrlEncoded @POST("app/editProduct")
    Call<HttpMessage<ChangeCommoditiesNewEntity>> getProductDetail(@Field("productId") String productId);

    @POST("app/getSellersInfo")
    Call<HttpMessage<RongIMListEntity>> getSellerShopInfo(@Body Map params);

    @POST("app/getShopSetting")
    Call<HttpMessage<ShopSetEntity>> getShopSetting();

    @FormUrlEncoded @POST("app/offShelfItem")
    Call<HttpMessage<Object>> offShelfItem(@Field("itemId") String itemId);

    @FormUrlEncoded @POST("app/onShelfItem")
    Call<HttpMessage<Object>> onShelfItem(@Field("itemId") String itemId);

    @POST("app/generateItems")
    Call<HttpMessage<Object>> saveSkuItems(@Body Map params);

    @FormUrlEncoded @POST("app/getShop")
    Call<HttpMessage<ShopItemEntity>> searchShopItems(
            @Field("shopId") String shopId, @Field("page") String page, @Field("keyword") String keyword);

    @POST("app/personVerify")
    Call<HttpMessage<Object>> submitIdentity(@Body Map params);

    @POST("app/orderReceive")
    Call<HttpMessage<Object>> sureReceive(@Body Map params);

    /**
     * Map first, productId second; Retrofit binds arguments by their annotations, so this order
     * matters only to callers.
     */
    @POST("app/editProduct")
    Call<HttpMessage<Object>> updateProduct(@Body Map params, @Query("productId") String productId);

    /**
     * A single part, unlike uploadImages' list; neither sends the imageType part that
     * business.ApiRequest.uploadingImage adds.
     */
    @Multipart @POST("app/uploadingImage")
    Call<HttpMessage<UploadingImageEntity>> uploadImage(@Part MultipartBody.Part file);

    @Multipart @POST("app/uploadingImage")
    Call<HttpMessage<UploadingImageEntity>> uploadImages(@Part List<MultipartBody.Part> files);
}
