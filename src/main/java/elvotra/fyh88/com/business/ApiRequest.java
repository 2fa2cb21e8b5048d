/*
 * Declares each backend call as a Retrofit method; getApiElvoTra builds the proxy, and every
 * method returns an unstarted Call wrapping an HttpMessage, which api.ApiRequest then hands to
 * RetrofitRequest to run. A method's annotations have to match its arguments: @Field needs
 * @FormUrlEncoded, a MultipartBody.Part needs @Multipart, and a map goes as @Body. Several
 * endpoints are reached by more than one method, either as overloads told apart by argument count
 * or type, or under names that api.ApiClient also posts to, so changing a path or field here can
 * leave its twin out of step.
 */
package elvotra.fyh88.com.business;

import android.content.Context;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * The backend's methods. Each one posts to {SERVER}/app/{its name} a form: a map argument's
 * entries, and every other argument as the field named beside it (@Field, or @Query beside a map:
 * RetrofitRequest moves those into the form too). Images go as multipart parts. The answer's data
 * is read into the class in HttpMessage's type argument or, where callers keep the Call as a
 * Call&lt;HttpMessage&gt;, into the class @Obj names. Maps are raw: callers pass all kinds.
 */
public interface ApiRequest {

    /**
     * Passes this interface's class and the Context to RetrofitRequest.create, the same route
     * api.ApiClient.getInstance takes.
     */
    static ApiRequest getApiElvoTra(Context context) {
        return RetrofitRequest.create(context, ApiRequest.class);
    }

    /** The class of msg.obj for a method whose Call is declared with a raw HttpMessage. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @interface Obj {
        /**
         * RUNTIME retention keeps the annotation on the Method at run time, where its class can be
         * read by reflection; under the default CLASS retention getAnnotation would return null.
         */
        Class<?> value();
    }

    /**
     * One form field; the data is declared Object, so no entity class is mapped from it.
     */
    @FormUrlEncoded @POST("app/acceptQuote")
    Call<HttpMessage<Object>> acceptQuote(@Field("quotationId") String quotationId);

    /**
     * itemId is a query beside the map body; the map carries the cart details and the query names
     * the item.
     */
    @POST("app/addCartItem")
    Call<HttpMessage<Object>> addCartItem(@Query("itemId") String itemId, @Body Map params);

    @POST("app/addNewBankCard")
    Call<HttpMessage<Object>> addNewBankCard(@Body Map params);

    @POST("app/addToShowroom")
    Call<HttpMessage<Object>> addToShowroom(@Body Map params);

    @Obj(RefundReslutEntity.class) @FormUrlEncoded @POST("app/adoptRefund")
    Call<HttpMessage> adoptRefund(@Field("itemOrderId") String itemOrderId);

    @POST("app/applyRecruit")
    Call<HttpMessage<Object>> applyRecruit(@Body Map params);

    @POST("app/bindTemplate")
    Call<HttpMessage<Object>> bindTemplate(@Body Map params);

    /**
     * Collecting an item takes a single itemId field, while the procurement, shop and supply
     * variants take maps.
     */
    @FormUrlEncoded @POST("app/cancelCollectItem")
    Call<HttpMessage<Object>> cancelCollectItem(@Field("itemId") String itemId);

    @POST("app/cancelCollectProcurement")
    Call<HttpMessage<Object>> cancelCollectProcurement(@Body Map params);

    @POST("app/cancelCollectShop")
    Call<HttpMessage<Object>> cancelCollectShop(@Body Map params);

    @POST("app/cancelCollectSupply")
    Call<HttpMessage<Object>> cancelCollectSupply(@Body Map params);

    /**
     * cancelOrder and hideOrder send the same orderId field but go to different endpoints.
     */
    @FormUrlEncoded @POST("app/cancelOrder")
    Call<HttpMessage<Object>> cancelOrder(@Field("orderId") String orderId);

    @POST("app/certificationAgency")
    Call<HttpMessage<Object>> certificationAgency(@Body Map params);

    /**
     * Reads the same GetChangeMobileEntity as getChangeMobile, getCancelAccount and
     * getPaySubSession.
     */
    @POST("app/checkOldSms")
    Call<HttpMessage<GetChangeMobileEntity>> checkOldSms(@Body Map params);

    @FormUrlEncoded @POST("app/collectItem")
    Call<HttpMessage<Object>> collectItem(@Field("itemId") String itemId);

    /**
     * Map form, unlike collectItem's single field; its undo is cancelCollectProcurement, also a
     * map.
     */
    @POST("app/collectProcurement")
    Call<HttpMessage<Object>> collectProcurement(@Body Map params);

    @POST("app/collectShop")
    Call<HttpMessage<Object>> collectShop(@Body Map params);

    @POST("app/collectSupply")
    Call<HttpMessage<Object>> collectSupply(@Body Map params);

    /**
     * Answer read into NoUsedEntity, the same class creatFastOrder, getBillRecord, isFriendOfMine,
     * isPayPasswordExist, paymentBalance and transfer use.
     */
    @POST("app/createCustomizationOrder")
    Call<HttpMessage<NoUsedEntity>> createCustomizationOrder(@Body Map params);

    @POST("app/createFabricInfo")
    Call<HttpMessage<Object>> createFabricInfo(@Body Map params);

    /**
     * Returns one group as the nested FriendTreeEntity.FriendTreeBean, not the whole tree that
     * getFriendTree reads.
     */
    @POST("app/createGrouping")
    Call<HttpMessage<FriendTreeEntity.FriendTreeBean>> createGrouping(@Body Map params);

    @POST("app/createMjuDesign")
    Call<HttpMessage<Object>> createMjuDesign(@Body Map params);

    @POST("app/createProcessingMethod")
    Call<HttpMessage<CreatDyeingEntity>> createProcessingMethod(@Body Map params);

    /**
     * itemOrderId as a query, refund details in the map; adoptRefund and refuseRefund act on the
     * same id afterwards.
     */
    @POST("app/createRefund")
    Call<HttpMessage<Object>> createRefund(@Query("itemOrderId") String itemOrderId, @Body Map params);

    @POST("app/createStoreOrder")
    Call<HttpMessage<CreatStoreOrderFinishEntity>> createStoreOrder(@Body Map params);

    @POST("app/createTalkGroup")
    Call<HttpMessage<CreatGroupEntity>> createTalkGroup(@Body Map params);

    @POST("app/createWithdrawalRequest")
    Call<HttpMessage<Object>> createWithdrawalRequest(@Body Map params);

    @POST("app/creatFastOrder")
    Call<HttpMessage<NoUsedEntity>> creatFastOrder(@Body Map params);

    @POST("app/creatOffice")
    Call<HttpMessage<Object>> creatOffice(@Body Map params);

    /**
     * Reads PayEntity, as getUserOrderId, submitOrder and submitOrderFromCart do, so all four
     * answers can feed the same payment step.
     */
    @POST("app/creatOrderForItems")
    Call<HttpMessage<PayEntity>> creatOrderForItems(@Body Map params);

    @POST("app/creatStaff")
    Call<HttpMessage<Object>> creatStaff(@Body Map params);

    @POST("app/creatSupply")
    Call<HttpMessage<Object>> creatSupply(@Body Map params);

    /**
     * Counterpart of encryptData; each takes a map and reads its own entity.
     */
    @POST("app/decryptData")
    Call<HttpMessage<DecryptDataEntity>> decryptData(@Body Map params);

    @FormUrlEncoded @POST("app/deleteAddress")
    Call<HttpMessage<Object>> deleteAddress(@Field("addressId") String addressId);

    @FormUrlEncoded @POST("app/deleteBankCard")
    Call<HttpMessage<Object>> deleteBankCard(@Field("bankCardId") String bankCardId);

    /**
     * Two deleteCartItem methods post to one endpoint: this one sends a whole map, the next a
     * single cartItemId field. Java picks between them by argument type, Map or String.
     */
    @POST("app/deleteCartItem")
    Call<HttpMessage<Object>> deleteCartItem(@Body Map params);

    @FormUrlEncoded @POST("app/deleteCartItem")
    Call<HttpMessage<Object>> deleteCartItem(@Field("cartItemId") String cartItemId);

    @FormUrlEncoded @POST("app/deleteFabricInfo")
    Call<HttpMessage<Object>> deleteFabricInfo(@Field("fabricInfoId") String fabricInfoId);

    @FormUrlEncoded @POST("app/deleteGrouping")
    Call<HttpMessage<Object>> deleteGrouping(@Field("groupingId") String groupingId);

    @FormUrlEncoded @POST("app/deleteProcessingMethod")
    Call<HttpMessage<Object>> deleteProcessingMethod(@Field("processingMethodId") String processingMethodId);

    @FormUrlEncoded @POST("app/deleteProduct")
    Call<HttpMessage<Object>> deleteProduct(@Field("productId") String productId);

    @FormUrlEncoded @POST("app/deletePurchasing")
    Call<HttpMessage<Object>> deletePurchasing(@Field("purchasingNeedId") String purchasingNeedId);

    @FormUrlEncoded @POST("app/deleteQuotation")
    Call<HttpMessage<Object>> deleteQuotation(@Field("quotationId") String quotationId);

    @FormUrlEncoded @POST("app/deleteStaff")
    Call<HttpMessage<Object>> deleteStaff(@Field("staffId") String staffId);

    @FormUrlEncoded @POST("app/deleteSupply")
    Call<HttpMessage<Object>> deleteSupply(@Field("supplyId") String supplyId);

    @POST("app/doCancelAccount")
    Call<HttpMessage<Object>> doCancelAccount(@Body Map params);

    @POST("app/doChangeMobile")
    Call<HttpMessage<Object>> doChangeMobile(@Body Map params);

    /**
     * Query before body here, body before query in editFabricInfo and the other edits; Retrofit
     * binds by annotation, so callers must follow each method's own order.
     */
    @POST("app/editAddress")
    Call<HttpMessage<NewAddressEntity>> editAddress(@Query("addressId") String addressId, @Body Map params);

    @POST("app/editFabricInfo")
    Call<HttpMessage<Object>> editFabricInfo(@Body Map params, @Query("fabricInfoId") String fabricInfoId);

    @POST("app/editGrouping")
    Call<HttpMessage<Object>> editGrouping(@Body Map params, @Query("groupingId") String groupingId);

    @POST("app/editOffice")
    Call<HttpMessage<Object>> editOffice(@Body Map params, @Query("officeId") String officeId);

    /**
     * Two editProduct overloads share the path: this form with productId reads the product into
     * ChangeCommoditiesNewEntity, the map overload below sends changes and reads Object.
     */
    @FormUrlEncoded @POST("app/editProduct")
    Call<HttpMessage<ChangeCommoditiesNewEntity>> editProduct(@Field("productId") String productId);

    @POST("app/editProduct")
    Call<HttpMessage<Object>> editProduct(@Body Map params, @Query("productId") String productId);

    /**
     * editProductNotsale and editProductOnsale each take only productId as a form field.
     */
    @FormUrlEncoded @POST("app/editProductNotsale")
    Call<HttpMessage<Object>> editProductNotsale(@Field("productId") String productId);

    @FormUrlEncoded @POST("app/editProductOnsale")
    Call<HttpMessage<Object>> editProductOnsale(@Field("productId") String productId);

    @POST("app/editPurchasing")
    Call<HttpMessage<Object>> editPurchasing(
            @Body Map params, @Query("purchasingNeedId") String purchasingNeedId);

    @POST("app/editStaff")
    Call<HttpMessage<Object>> editStaff(@Body Map params, @Query("staffId") String staffId);

    @POST("app/encryptData")
    Call<HttpMessage<EncryptDataEntity>> encryptData(@Body Map params);

    @POST("app/factoryApply")
    Call<HttpMessage<Object>> factoryApply(@Body Map params);

    @POST("app/frimVerify")
    Call<HttpMessage<Object>> frimVerify(@Body Map params);

    /**
     * Same path as api.ApiClient's createItems, createProductItems and saveSkuItems, all posting a
     * map.
     */
    @POST("app/generateItems")
    Call<HttpMessage<Object>> generateItems(@Body Map params);

    @FormUrlEncoded @POST("app/getAcrossShop")
    Call<HttpMessage<Object>> getAcrossShop(@Field("shopId") String shopId);

    /**
     * Sends forRelease as a form field; api.ApiClient.getClassifyList hits the same path with no
     * fields.
     */
    @FormUrlEncoded @POST("app/getAllCategory")
    Call<HttpMessage<FirstClassifyEntity>> getAllCategory(@Field("forRelease") String forRelease);

    /**
     * The data is a list, declared as ArrayList of GetAppStartImageEntity rather than one entity,
     * so the type argument is itself generic.
     */
    @POST("app/getAppStartImage")
    Call<HttpMessage<ArrayList<GetAppStartImageEntity>>> getAppStartImage();

    @POST("app/getBankCardList")
    Call<HttpMessage<BankCardListEntity>> getBankCardList();

    @POST("app/getBanks")
    Call<HttpMessage<BanksEntity>> getBanks();

    /**
     * getBillRecord and getbillRecord differ only in the case of one letter, in both method name
     * and path; they take different arguments and read different entities, so keep them apart when
     * editing either.
     */
    @POST("app/getBillRecord")
    Call<HttpMessage<NoUsedEntity>> getBillRecord();

    /**
     * Timestamps go as strings, like page and type; formatting them is up to the caller.
     */
    @FormUrlEncoded @POST("app/getbillRecord")
    Call<HttpMessage<ParameterDetailEntity>> getbillRecord(
            @Field("page") String page, @Field("type") String type,
            @Field("startTimestamp") String startTimestamp, @Field("endTimestamp") String endTimestamp);

    @FormUrlEncoded @POST("app/getBuyerFlowerOrders")
    Call<HttpMessage<UserOrderEntity>> getBuyerFlowerOrders(
            @Field("page") String page, @Field("status") String status, @Field("keyword") String keyword);

    /**
     * Same path and fields as api.ApiClient.getOrderList.
     */
    @FormUrlEncoded @POST("app/getBuyerItemOrders")
    Call<HttpMessage<BuyerItemOrderEntity>> getBuyerItemOrders(
            @Field("page") String page, @Field("status") String status);

    @FormUrlEncoded @POST("app/getBuyerOrderDetail")
    Call<HttpMessage<BuyerOrderDetailEntity>> getBuyerOrderDetail(@Field("userOrderId") String userOrderId);

    @POST("app/getBuyerOrderNum")
    Call<HttpMessage<OrderNumEntity>> getBuyerOrderNum();

    @FormUrlEncoded @POST("app/getBuyerRefund")
    Call<HttpMessage<SellRefundEntity>> getBuyerRefund(
            @Field("page") String page, @Field("type") String type);

    @POST("app/getCancelAccount")
    Call<HttpMessage<GetChangeMobileEntity>> getCancelAccount();

    @POST("app/getCarriage")
    Call<HttpMessage<CarriageEntity>> getCarriage(@Body Map params);

    @POST("app/getCategoryList")
    Call<HttpMessage<ProcurementItemEntity>> getCategoryList();

    @POST("app/getCdnUrl")
    Call<HttpMessage<QiniuTokenEntity>> getCdnUrl();

    @POST("app/getCertification")
    Call<HttpMessage<CertificationEntity>> getCertification();

    @POST("app/getChangeMobile")
    Call<HttpMessage<GetChangeMobileEntity>> getChangeMobile();

    @FormUrlEncoded @POST("app/getChatService")
    Call<HttpMessage<ServiceListEntity>> getChatService(@Field("shopId") String shopId);

    @FormUrlEncoded @POST("app/getCheckingList")
    Call<HttpMessage<CheckingListEntity>> getCheckingList(
            @Field("page") String page, @Field("status") String status);

    /**
     * Three form fields; keyword and categoryId narrow the collected items.
     */
    @FormUrlEncoded @POST("app/getCollectionItem")
    Call<HttpMessage<ItemCollectionEntity>> getCollectionItem(
            @Field("page") String page, @Field("keyword") String keyword,
            @Field("categoryId") String categoryId);

    @FormUrlEncoded @POST("app/getCollectionProcurement")
    Call<HttpMessage<ProcurementCollectEntity>> getCollectionProcurement(@Field("page") String page);

    @FormUrlEncoded @POST("app/getCollectionShop")
    Call<HttpMessage<ShopCollection>> getCollectionShop(@Field("page") String page);

    @FormUrlEncoded @POST("app/getCollectionSupply")
    Call<HttpMessage<SupplyCollectionEntity>> getCollectionSupply(@Field("page") String page);

    @POST("app/getCustomData")
    Call<HttpMessage<CustomDataEntity>> getCustomData(@Body Map params);

    @FormUrlEncoded @POST("app/getEditIssueMsg")
    Call<HttpMessage<EditIssueEntity>> getEditIssueMsg(@Field("purchasingNeedId") String purchasingNeedId);

    /**
     * Two getFabricInfo overloads share the path: a map reads a WarehouseListEntity list, a single
     * fabricInfoId field reads one NetWarehouseEntity.
     */
    @POST("app/getFabricInfo")
    Call<HttpMessage<WarehouseListEntity>> getFabricInfo(@Body Map params);

    @FormUrlEncoded @POST("app/getFabricInfo")
    Call<HttpMessage<NetWarehouseEntity>> getFabricInfo(@Field("fabricInfoId") String fabricInfoId);

    @POST("app/getFactoryCategoryList")
    Call<HttpMessage<FactoryCategoryListEntity>> getFactoryCategoryList();

    @FormUrlEncoded @POST("app/getFactoryDetail")
    Call<HttpMessage<GoodFactoryEntity>> getFactoryDetail(@Field("factoryId") String factoryId);

    /**
     * The list call reads GoodFactoryDetailEntity and the single-factory call above reads
     * GoodFactoryEntity; keep the types as declared when touching either.
     */
    @FormUrlEncoded @POST("app/getFactoryList")
    Call<HttpMessage<GoodFactoryDetailEntity>> getFactoryList(
            @Field("page") String page, @Field("categoryId") String categoryId);

    @FormUrlEncoded @POST("app/getFastOrderDetail")
    Call<HttpMessage<FastOrderDetailEntity>> getFastOrderDetail(@Field("userOrderId") String userOrderId);

    @FormUrlEncoded @POST("app/getFlowerId")
    Call<HttpMessage<FlowerItemEntity>> getFlowerId(@Field("itemId") String itemId);

    @FormUrlEncoded @POST("app/getFriendById")
    Call<HttpMessage<GetFriendByIdEntity>> getFriendById(@Field("accountId") String accountId);

    @POST("app/getFriendTree")
    Call<HttpMessage<FriendTreeEntity>> getFriendTree();

    @POST("app/getHomeConfig")
    Call<HttpMessage<HomeEntity>> getHomeConfig();

    @POST("app/getInStorePickUpAddress")
    Call<HttpMessage<NoutoasiakasAddressEntity>> getInStorePickUpAddress();

    /**
     * The two getItem overloads put their fields in different orders: here the third argument is
     * shopIdList, in the five-argument one it is secondCategoryName. All are Strings, so only the
     * count picks the method, and values passed in the other method's order still compile but go
     * out under the wrong field names.
     */
    @FormUrlEncoded @POST("app/getItem")
    Call<HttpMessage<CatagoryListEntity>> getItem(
            @Field("page") String page, @Field("firstCategoryId") String firstCategoryId,
            @Field("shopIdList") String shopIdList, @Field("secondCategoryName") String secondCategoryName);

    @FormUrlEncoded @POST("app/getItem")
    Call<HttpMessage<CatagoryListEntity>> getItem(
            @Field("page") String page, @Field("firstCategoryId") String firstCategoryId,
            @Field("secondCategoryName") String secondCategoryName, @Field("keyword") String keyword,
            @Field("shopIdList") String shopIdList);

    /**
     * getLoginSmsSession, getLoginStatus, getRetrievesubSession, getsubSession and getUserShopId
     * take no arguments and all read LoginEntity.
     */
    @POST("app/getLoginSmsSession")
    Call<HttpMessage<LoginEntity>> getLoginSmsSession();

    @POST("app/getLoginStatus")
    Call<HttpMessage<LoginEntity>> getLoginStatus();

    @POST("app/getLogisticsList")
    Call<HttpMessage<LogisticsListEntity>> getLogisticsList();

    @POST("app/getmjCompetitionList")
    Call<HttpMessage<CompetitionListEntity>> getmjCompetitionList();

    @POST("app/getmjIsVerified")
    Call<HttpMessage<MjStudentDetail>> getmjIsVerified();

    /**
     * Reads WorksDetailEntity, as getMyDesign does; WorksRankingAdapter holds items of its
     * MjuDesignListBean type.
     */
    @FormUrlEncoded @POST("app/getmjuDesignContest")
    Call<HttpMessage<WorksDetailEntity>> getmjuDesignContest(
            @Field("contestId") String contestId, @Field("page") String page);

    @FormUrlEncoded @POST("app/getMyDesign")
    Call<HttpMessage<WorksDetailEntity>> getMyDesign(@Field("page") String page);

    /**
     * Same five fields as getSupplyList on a different path.
     */
    @FormUrlEncoded @POST("app/getMySupplyList")
    Call<HttpMessage<SupplyListEntity>> getMySupplyList(
            @Field("page") String page, @Field("categoryId") String categoryId, @Field("type") String type,
            @Field("sort") String sort, @Field("keyword") String keyword);

    @POST("app/getNotification")
    Call<HttpMessage<MessageEntity>> getNotification();

    @POST("app/getOfficeList")
    Call<HttpMessage<OfficeListEntity>> getOfficeList();

    @FormUrlEncoded @POST("app/getOneSupply")
    Call<HttpMessage<OneSupplyEntity>> getOneSupply(@Field("supplyId") String supplyId);

    @POST("app/getOrderHistory")
    Call<HttpMessage<OrderHistoryEntity>> getOrderHistory(@Body Map params);

    @POST("app/getPaymentList")
    Call<HttpMessage<PaymentListEntity>> getPaymentList();

    @POST("app/getPaySubSession")
    Call<HttpMessage<GetChangeMobileEntity>> getPaySubSession();

    @POST("app/getPlatformSetting")
    Call<HttpMessage<PlatformSettingEntity>> getPlatformSetting();

    @POST("app/getPredictionIncome")
    Call<HttpMessage<PredictionIncomeEntity>> getPredictionIncome();

    @FormUrlEncoded @POST("app/getProcessingMethodList")
    Call<HttpMessage<DyeingListEntity>> getProcessingMethodList(@Field("page") String page);

    @FormUrlEncoded @POST("app/getProcurementItem")
    Call<HttpMessage<QuoteEntity>> getProcurementItem(@Field("purchasingNeedId") String purchasingNeedId);

    @FormUrlEncoded @POST("app/getProcurementList")
    Call<HttpMessage<ProcurementEntity>> getProcurementList(
            @Field("page") String page, @Field("categoryId") String categoryId,
            @Field("status") String status, @Field("sort") String sort);

    /**
     * A map body plus three queries; page, categoryId and sort name the listing while the map
     * carries the rest.
     */
    @POST("app/getProductCategory")
    Call<HttpMessage<CatagoryListEntity>> getProductCategory(
            @Body Map params, @Query("page") String page, @Query("categoryId") String categoryId,
            @Query("sort") String sort);

    @POST("app/getProfile")
    Call<HttpMessage<ProfileEntity>> getProfile();

    @FormUrlEncoded @POST("app/getPurchasing")
    Call<HttpMessage<QuoteEntity>> getPurchasing(@Field("purchasingNeedId") String purchasingNeedId);

    @FormUrlEncoded @POST("app/getQuotation")
    Call<HttpMessage<MyQuoteEntity>> getQuotation(@Field("page") String page, @Field("type") String type);

    @POST("app/getResellerIncome")
    Call<HttpMessage<CommissionEntity>> getResellerIncome();

    @POST("app/getResellerTeam")
    Call<HttpMessage<ResellerTeamEntity>> getResellerTeam();

    @POST("app/getRetrievesubSession")
    Call<HttpMessage<LoginEntity>> getRetrievesubSession();

    @FormUrlEncoded @POST("app/getSalesmanList")
    Call<HttpMessage<SalesmanEntity>> getSalesmanList(@Field("sellerId") String sellerId);

    @FormUrlEncoded @POST("app/getSearchItem")
    Call<HttpMessage<CatagoryListEntity>> getSearchItem(
            @Field("page") String page, @Field("categoryId") String categoryId,
            @Field("keyword") String keyword, @Field("sort") String sort,
            @Field("shopIdList") String shopIdList);

    @FormUrlEncoded @POST("app/getSellerFlowerOrders")
    Call<HttpMessage<SellerFlowerOrderEntity>> getSellerFlowerOrders(
            @Field("page") String page, @Field("status") String status, @Field("keyword") String keyword);

    @POST("app/getSellerOrderNum")
    Call<HttpMessage<OrderNumEntity>> getSellerOrderNum();

    @POST("app/getSellersInfo")
    Call<HttpMessage<RongIMListEntity>> getSellersInfo(@Body Map params);

    @Obj(SellerFlowerOrderEntity.class) @FormUrlEncoded @POST("app/getSellOrders")
    Call<HttpMessage> getSellOrders(@Field("page") String page, @Field("status") String status);

    @FormUrlEncoded @POST("app/getSellOrders")
    Call<HttpMessage<SellerFlowerOrderEntity>> getSellOrders(
            @Field("page") String page, @Field("status") String status, @Field("orderType") int orderType);

    @FormUrlEncoded @POST("app/getSellOrders")
    Call<HttpMessage<SellerFlowerOrderEntity>> getSellOrders(
            @Field("page") String page, @Field("status") String status, @Field("keyword") String keyword);

    @Obj(SellRefundEntity.class) @FormUrlEncoded @POST("app/getSellRefund")
    Call<HttpMessage> getSellRefund(@Field("page") String page, @Field("type") String type);

    /**
     * Six fields here, seven in the next overload, which adds sort; everything else is sent the
     * same.
     */
    @FormUrlEncoded @POST("app/getShop")
    Call<HttpMessage<ShopItemEntity>> getShop(
            @Field("shopId") String shopId, @Field("page") String page, @Field("keyword") String keyword,
            @Field("categoryId") String categoryId, @Field("categoryName") String categoryName,
            @Field("isOnSale") String isOnSale);

    @FormUrlEncoded @POST("app/getShop")
    Call<HttpMessage<ShopItemEntity>> getShop(
            @Field("shopId") String shopId, @Field("page") String page, @Field("keyword") String keyword,
            @Field("categoryId") String categoryId, @Field("categoryName") String categoryName,
            @Field("isOnSale") String isOnSale, @Field("sort") String sort);

    @FormUrlEncoded @POST("app/getShopByFreightTemplateId")
    Call<HttpMessage<UserProductEntity>> getShopByFreightTemplateId(
            @Field("keyword") String keyword, @Field("page") String page,
            @Field("freightTemplateId") String freightTemplateId);

    @FormUrlEncoded @POST("app/getShopCenterClassifyList")
    Call<HttpMessage<ShopCenterClassifyEntity>> getShopCenterClassifyList(@Field("shopId") String shopId);

    /**
     * Map body with itemId as a query.
     */
    @POST("app/getShoppingDetails")
    Call<HttpMessage<ShoppingDetailEntity>> getShoppingDetails(
            @Body Map params, @Query("itemId") String itemId);

    @FormUrlEncoded @POST("app/getShopProcessingMethodList")
    Call<HttpMessage<ProcessingMethodListEntity>> getShopProcessingMethodList(
            @Field("accountId") String accountId);

    @POST("app/getShopSetting")
    Call<HttpMessage<ShopSetEntity>> getShopSetting();

    /**
     * Every SMS sender here reads UserLoginEntity, as loginWithSms and userLogin do.
     */
    @POST("app/getSMS")
    Call<HttpMessage<UserLoginEntity>> getSMS(@Body Map params);

    @POST("app/getStaffList")
    Call<HttpMessage<StaffListEntity>> getStaffList();

    /**
     * Map body with accountId as a query.
     */
    @POST("app/getStatisticsReport")
    Call<HttpMessage<StatisticsDetailEntity>> getStatisticsReport(
            @Body Map params, @Query("accountId") String accountId);

    @FormUrlEncoded @POST("app/getStockLessThanNumber")
    Call<HttpMessage<UserProductEntity>> getStockLessThanNumber(
            @Field("stockLessThanNumber") String stockLessThanNumber);

    @POST("app/getStoreItem")
    Call<HttpMessage<StoreItemEntity>> getStoreItem();

    @POST("app/getsubSession")
    Call<HttpMessage<LoginEntity>> getsubSession();

    @FormUrlEncoded @POST("app/getSupplyList")
    Call<HttpMessage<SupplyListEntity>> getSupplyList(
            @Field("page") String page, @Field("categoryId") String categoryId, @Field("type") String type,
            @Field("sort") String sort, @Field("keyword") String keyword);

    @POST("app/getTalkGroup")
    Call<HttpMessage<MyTalkGroupListEntity>> getTalkGroup();

    @POST("app/getTemplateList")
    Call<HttpMessage<TemplateListEntity>> getTemplateList();

    @POST("app/getUserAddress")
    Call<HttpMessage<AllAddressEntity>> getUserAddress();

    @POST("app/getUserCart")
    Call<HttpMessage<UserCartEntity>> getUserCart();

    /**
     * type, senderId and page, all as form fields.
     */
    @FormUrlEncoded @POST("app/getUserNotification")
    Call<HttpMessage<UserMessageEntity>> getUserNotification(
            @Field("type") String type, @Field("senderId") String senderId, @Field("page") String page);

    @FormUrlEncoded @POST("app/getUserOrderId")
    Call<HttpMessage<PayEntity>> getUserOrderId(@Field("userOrderId") String userOrderId);

    /**
     * Two getUserOrders overloads: this one without keyword, the next with it;
     * getBuyerFlowerOrders reads the same UserOrderEntity.
     */
    @FormUrlEncoded @POST("app/getUserOrders")
    Call<HttpMessage<UserOrderEntity>> getUserOrders(
            @Field("page") String page, @Field("status") String status);

    @FormUrlEncoded @POST("app/getUserOrders")
    Call<HttpMessage<UserOrderEntity>> getUserOrders(
            @Field("page") String page, @Field("status") String status, @Field("keyword") String keyword);

    /**
     * isOnSale and isInShowroom are Strings but isInAudit is a boolean, which Retrofit's default
     * conversion sends as "true" or "false".
     */
    @FormUrlEncoded @POST("app/getUserProduct")
    Call<HttpMessage<UserProductEntity>> getUserProduct(
            @Field("page") String page, @Field("keyword") String keyword, @Field("isOnSale") String isOnSale,
            @Field("isInShowroom") String isInShowroom, @Field("isInAudit") boolean isInAudit);

    @POST("app/getUserShopId")
    Call<HttpMessage<LoginEntity>> getUserShopId();

    @FormUrlEncoded @POST("app/getWithdrawalRequestList")
    Call<HttpMessage<WithdrawDepositDetailEntity>> getWithdrawalRequestList(@Field("page") String page);

    /**
     * Same userOrderId field as getUserOrderId, but reads WXPayEntity instead of PayEntity.
     */
    @FormUrlEncoded @POST("app/getWXUserOrderId")
    Call<HttpMessage<WXPayEntity>> getWXUserOrderId(@Field("userOrderId") String userOrderId);

    @FormUrlEncoded @POST("app/hideOrder")
    Call<HttpMessage<Object>> hideOrder(@Field("orderId") String orderId);

    @POST("app/imageSearchFeedback")
    Call<HttpMessage<Object>> imageSearchFeedback(
            @Body Map params, @Query("imageSearchFeedbackId") String imageSearchFeedbackId);

    /**
     * No arguments and nothing read but the answer's status.
     */
    @POST("app/initializeStaff")
    Call<HttpMessage<Object>> initializeStaff();

    @FormUrlEncoded @POST("app/isFriendOfMine")
    Call<HttpMessage<NoUsedEntity>> isFriendOfMine(@Field("accountId") String accountId);

    @POST("app/isFyhPartner")
    Call<HttpMessage<IsFyhPartnerEntity>> isFyhPartner();

    @POST("app/isLogin")
    Call<HttpMessage<IsLoginEntity>> isLogin();

    @POST("app/isPayPasswordExist")
    Call<HttpMessage<NoUsedEntity>> isPayPasswordExist();

    @FormUrlEncoded @POST("app/itemShared")
    Call<HttpMessage<Object>> itemShared(@Field("itemId") String itemId);

    @POST("app/loginOut")
    Call<HttpMessage<Object>> loginOut();

    /**
     * Takes a map and reads UserLoginEntity, the same class the SMS senders read.
     */
    @POST("app/loginWithSms")
    Call<HttpMessage<UserLoginEntity>> loginWithSms(@Body Map params);

    @POST("app/measureClothing")
    Call<HttpMessage<Object>> measureClothing(@Body Map params);

    @POST("app/mixHeadAndShop")
    Call<HttpMessage<ApiMixResultEntity>> mixHeadAndShop(@Body Map params);

    @POST("app/newProduct")
    Call<HttpMessage<CreatShopResultEntity>> newProduct(@Body Map params);

    @POST("app/orderReceive")
    Call<HttpMessage<Object>> orderReceive(@Body Map params);

    /**
     * Map body with userOrderId as a query; reads NoUsedEntity.
     */
    @POST("app/paymentBalance")
    Call<HttpMessage<NoUsedEntity>> paymentBalance(
            @Body Map params, @Query("userOrderId") String userOrderId);

    @POST("app/personVerify")
    Call<HttpMessage<Object>> personVerify(@Body Map params);

    @POST("app/processQRcode")
    Call<HttpMessage<QRCodeEntity>> processQRcode(@Body Map params);

    @FormUrlEncoded @POST("app/queryFriend")
    Call<HttpMessage<AddNewFriendEntity>> queryFriend(@Field("keyword") String keyword);

    @FormUrlEncoded @POST("app/queryLogistics")
    Call<HttpMessage<QueryLogisticsEntity>> queryLogistics(@Field("orderId") String orderId);

    @FormUrlEncoded @POST("app/queryShop")
    Call<HttpMessage<QueryShopEntity>> queryShop(
            @Field("keyword") String keyword, @Field("marketName") String marketName);

    /**
     * Quotation data as a map; getQuotation lists the results by page and type.
     */
    @POST("app/quotationSubmit")
    Call<HttpMessage<Object>> quotationSubmit(@Body Map params);

    @POST("app/readNotification")
    Call<HttpMessage<Object>> readNotification(@Body Map params);

    @POST("app/receiveRequest")
    Call<HttpMessage<NewFriendEntity>> receiveRequest();

    @POST("app/recommendNumberList")
    Call<HttpMessage<AcquaintanceEntity>> recommendNumberList(@Body Map params);

    @Obj(RefundReslutEntity.class) @POST("app/refuseRefund")
    Call<HttpMessage> refuseRefund(@Query("itemOrderId") String itemOrderId, @Body Map params);

    @POST("app/relatedRequest")
    Call<HttpMessage<NewFriendEntity>> relatedRequest();

    @POST("app/removeFromShowroom")
    Call<HttpMessage<Object>> removeFromShowroom(@Body Map params);

    /**
     * cartItemId as a query, the new cart details in the map.
     */
    @POST("app/replaceCartItem")
    Call<HttpMessage<Object>> replaceCartItem(@Query("cartItemId") String cartItemId, @Body Map params);

    @POST("app/resetPayPassword")
    Call<HttpMessage<Object>> resetPayPassword(@Body Map params);

    /**
     * searchImage and searchSellersShopByImage both take a map and read ImageSearchResultEntity.
     */
    @POST("app/searchImage")
    Call<HttpMessage<ImageSearchResultEntity>> searchImage(@Body Map params);

    @POST("app/searchSellersShopByImage")
    Call<HttpMessage<ImageSearchResultEntity>> searchSellersShopByImage(@Body Map params);

    @POST("app/sendCancelAccountSms")
    Call<HttpMessage<UserLoginEntity>> sendCancelAccountSms(@Body Map params);

    @POST("app/sendFeedback")
    Call<HttpMessage<Object>> sendFeedback(@Body Map params);

    @POST("app/sendFriendRequest")
    Call<HttpMessage<Object>> sendFriendRequest(@Body Map params);

    @POST("app/sendLoginSMS")
    Call<HttpMessage<UserLoginEntity>> sendLoginSMS(@Body Map params);

    @POST("app/sendNewSms")
    Call<HttpMessage<UserLoginEntity>> sendNewSms(@Body Map params);

    @POST("app/sendOldSms")
    Call<HttpMessage<UserLoginEntity>> sendOldSms(@Body Map params);

    @POST("app/sendPaySms")
    Call<HttpMessage<UserLoginEntity>> sendPaySms(@Body Map params);

    @POST("app/sendUserResetPasswordSMS")
    Call<HttpMessage<UserLoginEntity>> sendUserResetPasswordSMS(@Body Map params);

    @FormUrlEncoded @POST("app/setAddressDefault")
    Call<HttpMessage<Object>> setAddressDefault(@Field("addressId") String addressId);

    @POST("app/setCustomData")
    Call<HttpMessage<Object>> setCustomData(@Body Map params);

    /**
     * Reads NewAddressEntity, the same class editAddress reads.
     */
    @POST("app/setNewAddress")
    Call<HttpMessage<NewAddressEntity>> setNewAddress(@Body Map params);

    @POST("app/setProfile")
    Call<HttpMessage<Object>> setProfile(@Body Map params);

    @POST("app/setShopMsg")
    Call<HttpMessage<Object>> setShopMsg(@Body Map params);

    /**
     * Same path as api.ApiClient.batchCreateSpecifications.
     */
    @POST("app/specificationBatchNew")
    Call<HttpMessage<BatchCreatResultEntity>> specificationBatchNew(@Body Map params);

    @POST("app/statisticsPrint")
    Call<HttpMessage<Object>> statisticsPrint(@Body Map params);

    /**
     * itemId as a query, order details in the map; reads PayEntity.
     */
    @POST("app/submitOrder")
    Call<HttpMessage<PayEntity>> submitOrder(@Query("itemId") String itemId, @Body Map params);

    @POST("app/submitOrderFromCart")
    Call<HttpMessage<PayEntity>> submitOrderFromCart(@Body Map params);

    @POST("app/transfer")
    Call<HttpMessage<NoUsedEntity>> transfer(@Body Map params);

    /**
     * recordId as a query beside the map.
     */
    @POST("app/uodateRecordMemo")
    Call<HttpMessage<Object>> uodateRecordMemo(@Body Map params, @Query("recordId") String recordId);

    @POST("app/updateAllPayamount")
    Call<HttpMessage<Object>> updateAllPayamount(@Body Map params);

    @POST("app/updateCartItem")
    Call<HttpMessage<Object>> updateCartItem(@Body Map params);

    /**
     * Reads CompactTimeEntity; itemOrderId as a query.
     */
    @POST("app/updateContract")
    Call<HttpMessage<CompactTimeEntity>> updateContract(
            @Query("itemOrderId") String itemOrderId, @Body Map params);

    @POST("app/updateLogistics")
    Call<HttpMessage<Object>> updateLogistics(@Body Map params);

    @POST("app/updatePayPassword")
    Call<HttpMessage<Object>> updatePayPassword(@Body Map params);

    @Multipart @POST("app/uploadingImage")
    Call<HttpMessage<UploadingImageEntity>> uploadingImage(
            @Part List<MultipartBody.Part> files, @Part("imageType") String imageType);

    @Multipart @POST("app/uploadingImage")
    Call<HttpMessage<UploadingImageEntity>> uploadingImage(
            @Part MultipartBody.Part file, @Part("imageType") String imageType);

    @POST("app/uploadingPurchasing")
    Call<HttpMessage<Object>> uploadingPurchasing(@Body Map params);

    /**
     * Credentials go as a map; reads UserLoginEntity like loginWithSms.
     */
    @POST("app/userLogin")
    Call<HttpMessage<UserLoginEntity>> userLogin(@Body Map params);

    @POST("app/userRegister")
    Call<HttpMessage<Object>> userRegister(@Body Map params);

    @POST("app/userResetPassword")
    Call<HttpMessage<Object>> userResetPassword(@Body Map params);

    @POST("app/verifyMju")
    Call<HttpMessage<Object>> verifyMju(@Body Map params);

    /**
     * One designId field; WorksRankingAdapter.changeLikeNumber only mirrors a vote in memory and
     * sends nothing itself.
     */
    @FormUrlEncoded @POST("app/voteDesign")
    Call<HttpMessage<Object>> voteDesign(@Field("designId") String designId);
}
