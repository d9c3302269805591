/*
 * Builds and caches a single Retrofit proxy of IRetrofitServer for the app's server calls.
 * getInstance lazily creates an OkHttpClient with fixed timeouts, a connection pool, a
 * pass-through interceptor and a cookie jar. It wraps that client in Retrofit with a Gson
 * converter and keeps both objects in volatile static fields. setBaseUrl records a URL type and
 * drops the cached Retrofit, so the next getInstance rebuilds the client and the proxy. Each
 * IRetrofitServer method pairs an HTTP annotation with a relative path constant and returns a Call
 * that the caller must execute or enqueue.
 */
package com.selvivik.antique.http;

import com.selvivik.antique.activity.MutiApplication;
import com.selvivik.antique.model.LeaseOrder;
import com.selvivik.antique.model.Member;
import com.selvivik.antique.model.Order;
import com.selvivik.antique.model.PageFilter;
import com.selvivik.antique.model.PlaceOrderModel;
import com.selvivik.antique.model.RechargeOrder;
import com.selvivik.antique.model.RefundOrder;
import com.selvivik.antique.model.ShippingAddress;
import com.selvivik.antique.model.ShoppingCartModel;
import com.selvivik.antique.model.WithDrawOrder;
import com.selvivik.antique.request.LoginParams;
import com.selvivik.antique.request.RegisterModel;
import com.selvivik.antique.response.BaseResponse;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class RetrofitUtils {

    /**
     * Public, static and not final, so any code may reassign it; nothing in this class reads it.
     */
    public static String BaseUrl = "http://203.0.113.15:8080/beijingapi/";
    public static String TenXunBaseUrl = "https://shop.example/beijingapi/";

    /**
     * The URL used when urlType is 0. It starts as TenXunBaseUrl, and setBaseUrl sets it to
     * TenXunBaseUrl in both of its branches.
     */
    public static String baseUrl = TenXunBaseUrl;
    /**
     * All three timeouts are in seconds. A call may wait up to 100 s between reads of the
     * response, and up to 60 s to connect or to write.
     */
    private static final int READ_TIMEOUT = 100;
    private static final int CONNECT_TIMEOUT = 60;
    private static final int WRITE_TIMEOUT = 60;

    /**
     * Chooses the getInstance branch: 0 uses baseUrl, and any other value uses TenXunBaseUrl. Only
     * setBaseUrl writes it, and that method stores only 0 or 1.
     */
    private static int urlType = 0;

    /**
     * Volatile so that double-checked locking publishes fully built objects, and so that other
     * threads see setBaseUrl's null write and rebuild on their next call.
     */
    private static volatile Retrofit retrofit;
    private static volatile IRetrofitServer iServer;

    /**
     * Returns the shared proxy and builds it on first use or after setBaseUrl. The unsynchronized
     * outer check keeps the common path lock-free once both fields are set.
     */
    public static IRetrofitServer getInstance() {
        if (retrofit == null || iServer == null) {
            synchronized (RetrofitUtils.class) {
                // Only retrofit is re-tested under the lock. setBaseUrl nulls retrofit but not
                // iServer, so this test is what forces a rebuild after a base URL change.
                if (retrofit == null) {
                    if (urlType == 0){
                        // Retrofit resolves the relative paths of IRetrofitServer against this
                        // base. Because the base ends in a slash and the paths have no leading
                        // slash, loginUrl lands under the beijingapi/ segment instead of replacing
                        // it.
                        retrofit = new Retrofit.Builder()
                                .client(getOkHttpClient())
                                .baseUrl(baseUrl)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();

                    } else {
                        retrofit = new Retrofit.Builder()
                                .client(getOkHttpClient())
                                .baseUrl(TenXunBaseUrl)
                                .addConverterFactory(GsonConverterFactory.create())
                                .build();
                    }
                    // The proxy is recreated each time retrofit is rebuilt, so calls made through
                    // it use the newly chosen base URL and a fresh OkHttpClient.
                    iServer = retrofit.create(IRetrofitServer.class);
                }
            }
        }
        return iServer;
    }

    //okHttp 请求参数
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
        // Keeps at most 32 idle connections alive, each for up to 5 minutes, before the pool
        // evicts it.
        builder.connectionPool(new ConnectionPool(32, 5, TimeUnit.MINUTES));
        // The interceptor runs on every call made through this client. The cookie jar stores
        // cookies from responses through an SPCookieStore built on the application object and
        // attaches stored cookies to requests. The application object is therefore fetched each
        // time the client is built.
        OkHttpClient okHttpClient = builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // Copies the outgoing request without changes. A header added on this builder
                // would be sent with every API call.
                Request request = chain.request().newBuilder()
                        .build();
                return chain.proceed(request);
            }
        }).cookieJar(new CookieJarImpl(new SPCookieStore(MutiApplication.getApplication()))).build();
        return okHttpClient;
    }

    /**
     * Maps type 0 to urlType 0 and every other value to urlType 1; both branches set baseUrl to
     * TenXunBaseUrl. The method is not synchronized and relies on the volatile write of retrofit
     * for visibility.
     */
    public static void setBaseUrl(int type) {
        if (type == 0) {
            urlType =0;
            baseUrl = TenXunBaseUrl;
        } else {
            baseUrl = TenXunBaseUrl;
            urlType = 1;
        }

        // Clearing the cache takes effect lazily: calls already created keep their old client, and
        // the next getInstance builds a new one.
        retrofit = null;
    }

    public interface IRetrofitServer {
        /**
         * The LoginParams object is sent as the JSON request body.
         */
        @POST(loginUrl)
        Call<BaseResponse> login(@Body LoginParams loginParams);

        @POST(telephoneCodeLoginUrl)
        Call<BaseResponse> telephoneCodeLogin(@Body LoginParams loginParams);

        /**
         * Fields in an interface are implicitly public static final compile-time constants, which
         * is what lets the annotations above refer to them.
         */
        String loginUrl = "memberController/common/login";
        String telephoneCodeLoginUrl = "memberController/common/telephoneCodeLogin";
        String getUploadTokenUrl = "qny/getUploadToken";

        @POST(registerUrl)
        Call<BaseResponse> register(@Body RegisterModel registerModel);

        String registerUrl = "memberController/common/register";


        @POST(sendSmsUrl)
        Call<BaseResponse> sendSmsUrl(@Query("telephone") String telephone);

        String sendSmsUrl = "memberController/common/sendSms";


        /**
         * Takes no parameters, so the request carries no parameters of its own and any identity
         * comes from the cookies the cookie jar attaches.
         */
        @POST(getMyBalanceInfoUrl)
        Call<BaseResponse> getMyBalanceInfo();

        String getMyBalanceInfoUrl = "memberController/getMyBalanceInfo";

        // 取消订单
        @POST(cancellationOrderUrl)
        Call<BaseResponse> cancellationOrder(@Query("orderNumber") String orderNumber);
        /**
         * The order number travels as the orderNumber query parameter, not in a JSON body.
         */
        String cancellationOrderUrl = "orderController/cancellationOrder";

        //租赁订单详情
        @POST(getLeaseOrderInfoUrl)
        Call<BaseResponse> getLeaseOrderInfo(@Query("orderNumber") String orderNumber);
        String getLeaseOrderInfoUrl = "orderController/getLeaseOrderInfo";

        // 每日签到领积分
        @POST(signTodayUrl)
        Call<BaseResponse> signToday();
        String signTodayUrl = "scoreController/signToday";

        // 签到
        @POST(signInUrl)
        Call<BaseResponse> signIn();
        String signInUrl = "scoreController/signIn";

        /**
         * The whole LeaseOrder is serialized to JSON as the body.
         */
        @POST(signLeaseOrderUrl)
        Call<BaseResponse> signLeaseOrder(@Body LeaseOrder leaseOrder);
        String signLeaseOrderUrl = "orderController/signLeaseOrder";

        //下载文件
        @Streaming
        @GET
        Call<ResponseBody> downloadFileUrl(@Url String url);

        //获取七牛云上传凭证
        @POST(getUploadTokenUrl)
        Call<BaseResponse> getUploadToken(@Query("bucketName") String bucketName);


        /**
         * The PageFilter is sent as the JSON body, and paging or filter fields go in whatever
         * properties it defines.
         */
        @POST(getMyOrderListByFilterUrl)
        Call<BaseResponse> getMyOrderListByFilter(@Body PageFilter pageFilter);

        String getMyOrderListByFilterUrl = "orderController/getMyOrderListByFilter";

        @POST(getMyLeaseOrderListByFilterUrl)
        Call<BaseResponse> getMyLeaseOrderListByFilter(@Body PageFilter pageFilter);

        String getMyLeaseOrderListByFilterUrl = "orderController/getMyLeaseOrderListByFilter";

       //我的消息
        @POST(getMemberMessageUrl)
        Call<BaseResponse> getMemberMessage(@Body PageFilter pageFilter);

        String getMemberMessageUrl = "apimessagecontroller/getMemberMessage";

        //未读消息
        @POST(getUnReadMessageCountUrl)
        Call<BaseResponse> getUnReadMessageCount();

        String getUnReadMessageCountUrl = "apimessagecontroller/getUnReadMessageCount";

        //更改已读消息
        @POST(updateMessageReadSatusUrl)
        Call<BaseResponse> updateMessageReadSatus(@Body long id);

        /**
         * The method above sends the id as a bare JSON number body, so id 42 is sent as 42, not
         * wrapped in an object.
         */
        String updateMessageReadSatusUrl = "apimessagecontroller/updateMessageReadSatus";

        @POST(getMyShoppingCartListUrl)
        Call<BaseResponse> getMyShoppingCartList();

        String getMyShoppingCartListUrl = "shoppingCartController/getMyShoppingCartList";

        // 增加购物车数量
        @POST(addShoppingCartUrl)
        Call<BaseResponse> addShoppingCart(@Body ShoppingCartModel shoppingCart);

        String addShoppingCartUrl = "shoppingCartController/addShoppingCart";

        // 减少购物车数量
        @POST(reduceShoppingCartUrl)
        Call<BaseResponse> reduceShoppingCart(@Body ShoppingCartModel shoppingCart);

        String reduceShoppingCartUrl = "shoppingCartController/reduceShoppingCart";

        // 获取收货地址列表
        @POST(getMyShippingAddressListUrl)
        Call<BaseResponse> getMyShippingAddressList();

        String getMyShippingAddressListUrl = "memberController/getMyShippingAddressList";


        //获取省市区
        @POST(getAreaListByParentCodeUrl)
        Call<BaseResponse> getAreaListByParentCode(@Query("parentCode") long parentCode);

        /**
         * parentCode is a long query parameter, so a value such as 110000 is sent as
         * parentCode=110000.
         */
        String getAreaListByParentCodeUrl = "areaController/common/getAreaListByParentCode";

        // 获取支付信息
        @POST(pullPayUrl)
        Call<BaseResponse> pullPay(@Body Order order);
        String pullPayUrl = "orderController/pullPay";

        // 获取订单详情
        @POST(getOrderInfoUrl)
        Call<BaseResponse> getOrderInfo(@Query("orderNumber") String orderNumber);
        String getOrderInfoUrl = "orderController/getOrderInfo";


        // 获取 运单信息
        @POST(logisticsQueryUrl)
        Call<BaseResponse> logisticsQuery(@Query("logisticsCompany") String logisticsCompany,
                                          @Query("num") String num);
        /**
         * Both arguments become query parameters: logisticsQuery("sf", "123") sends
         * logisticsCompany=sf&num=123.
         */
        String logisticsQueryUrl = "logisticsController/common/logisticsQuery";

        // 添加 收货地址
        @POST(addOrUpdateShippingAddressUrl)
        Call<BaseResponse> addOrUpdateShippingAddress(@Body ShippingAddress shippingAddress);

        String addOrUpdateShippingAddressUrl = "memberController/addOrUpdateShippingAddress";

        // 删除 收货地址
        @POST(deleteShippingAddressUrl)
        Call<BaseResponse> deleteShippingAddress(@Query("id") Integer id);

        String deleteShippingAddressUrl = "memberController/deleteShippingAddress";


        // 下单
        @POST(placeOrderUrl)
        Call<BaseResponse> placeOrder(@Body PlaceOrderModel placeOrderModel);

        /**
         * The PlaceOrderModel body carries the order contents; the reply comes back as a
         * BaseResponse like the other calls.
         */
        String placeOrderUrl = "orderController/placeOrder";

        // 修改 登录用户标准信息
        @POST(updateMemberGeneralInfoUrl)
        Call<BaseResponse> updateMemberGeneralInfo(@Body Member member);

        String updateMemberGeneralInfoUrl = "memberController/updateMemberGeneralInfo";

        // 修改密码
        @FormUrlEncoded
        @POST(updatePasswordUrl)
        Call<BaseResponse> updatePassword(@Field("password") String password);
        String updatePasswordUrl = "memberController/updatePassword";

        // 获取登录用户信息
        @POST(getLoginMemberInfoUrl)
        Call<BaseResponse> getLoginMemberInfo();

        String getLoginMemberInfoUrl = "memberController/getLoginMemberInfo";

        // 退出登录
        @POST(logoutUrl)
        Call<BaseResponse> logout();

        /**
         * logout sends no data of its own; only the cookie jar's stored cookies accompany it.
         */
        String logoutUrl = "memberController/logout";

        // 再次购买
        @POST(repurchaseUrl)
        Call<BaseResponse> repurchase(@Query("orderNumber") String orderNumber);

        String repurchaseUrl = "orderController/repurchase";

        // 确认收货
        @POST(confirmReceiptUrl)
        Call<BaseResponse> confirmReceipt(@Query("orderNo") String orderNo);

        /**
         * This endpoint names its parameter orderNo, while the other order endpoints use
         * orderNumber.
         */
        String confirmReceiptUrl = "orderController/confirmReceipt";

        // 查询累积签到天数
        @POST(getContinueSignInTimesUrl)
        Call<BaseResponse> getContinueSignInTimes();

        String getContinueSignInTimesUrl = "scoreController/getContinueSignInTimes";

        // 获取商品类型下的商品
        @POST(getGoodsListByFilterUrl)
        Call<BaseResponse> getGoodsListByFilter(@Body PageFilter pageFilter);

        String getGoodsListByFilterUrl = "goodsController/getGoodsListByFilter";

        // 查询广告
        @POST(getAdvertisementUrl)
        Call<BaseResponse> getAdvertisement(@Query("advertisePos") String advertisePos);

        String getAdvertisementUrl = "apiAdvertisementController/common/getAdvertisement";

        // 查询所有的的商品分类
        @POST(getAllGoodsClassifyListUrl)
        Call<BaseResponse> getAllGoodsClassifyList();

        String getAllGoodsClassifyListUrl = "goodsController/getAllGoodsClassifyList";

        // 查询收益列表
        @POST(getMemberIncomeListByTypeUrl)
        Call<BaseResponse> getMemberIncomeListByType(@Body PageFilter pageFilter);

        String getMemberIncomeListByTypeUrl = "aggragateController/getMemberIncomeListByType";

        // 查询商品信息
        @POST(getGoodsInfoUrl)
        Call<BaseResponse> getGoodsInfo(@Query("id") int id);

        String getGoodsInfoUrl = "goodsController/getGoodsInfo";

        // 查询我的收藏数量
        @GET(getFavoriteHistoryGoodsCountUrl)
        Call<BaseResponse> getFavoriteHistoryGoodsCount();
        String getFavoriteHistoryGoodsCountUrl = "goodsFavoriteHistoryController/getFavoriteHistoryGoodsCount";

        // 获取授权信息
        @GET(getAuthInfoUrl)
        Call<BaseResponse> getAuthInfo();
        /**
         * Also a GET without parameters.
         */
        String getAuthInfoUrl = "wexAppController/getAuthInfo";

        // 查询退款方案列表
        @POST(getRefundPlanListUrl)
        Call<BaseResponse> getRefundPlanList(@Query("orderNumber")String orderNumber);
        String getRefundPlanListUrl = "orderController/getRefundPlanList";

        // 查询此商品的购买人和情况
        @POST(getGoodsPurchaseHistoryListUrl)
        Call<BaseResponse> getGoodsPurchaseHistoryList(@Query("goodsId")int goodsId);
        String getGoodsPurchaseHistoryListUrl = "goodsController/getGoodsPurchaseHistoryList";

        // 查询系统参数
        @POST(getParamUrl)
        Call<BaseResponse> getParam(@Query("paramName")String paramName);
        String getParamUrl = "apisystemconfig/common/getParam";

        // 提现
        @POST(applyWithDrawUrl)
        Call<BaseResponse> applyWithDraw(@Body WithDrawOrder withDrawOrder);
        String applyWithDrawUrl = "withDrawController/applyWithDraw";

        // 充值
        @POST(rechargeMoneyUrl)
        Call<BaseResponse> rechargeMoney(@Body RechargeOrder rechargeOrder);
        String rechargeMoneyUrl = "withDrawController/rechargeMoney";

        // 支付宝绑定
        @GET(appBindAlipayUrl)
        Call<BaseResponse> appBindAlipay(@Query("aliId")String aliId);
        /**
         * A GET whose aliId value is appended as a query parameter.
         */
        String appBindAlipayUrl = "wexAppController/appBindAlipay";

        // 申请退款
        @POST(refundUrl)
        Call<BaseResponse> refund(@Body RefundOrder refundOrder);
        String refundUrl = "orderController/refund";

        // 查询我的积分
        @POST(getMyScoreUrl)
        Call<BaseResponse> getMyScore();
        String getMyScoreUrl = "scoreController/getMyScore";

        // 查询我的积分详情
        @POST(getMyScoreDetailUrl)
        Call<BaseResponse> getMyScoreDetail(@Body PageFilter pageFilter);
        String getMyScoreDetailUrl = "scoreController/getMyScoreDetail";

        // 查询文章列表
        @POST(getEnjoyArticleListUrl)
        Call<BaseResponse> getEnjoyArticleList(@Body PageFilter pageFilter);
        String getEnjoyArticleListUrl = "enjoyArticleController/getEnjoyArticleList";

        // 查询 收藏的记录
        @POST(getFavoriteHistoryGoodsUrl)
        Call<BaseResponse> getFavoriteHistoryGoods(@Body PageFilter goodsManageFilter);
        String getFavoriteHistoryGoodsUrl = "goodsFavoriteHistoryController/getFavoriteHistoryGoods";

        // 增加收藏记录
        @POST(addFavoriteGoodsUrl)
        Call<BaseResponse> addFavoriteGoods(@Body int id);
        /**
         * As with the read-status update, the primitive int body is serialized by Gson as a bare
         * number.
         */
        String addFavoriteGoodsUrl = "goodsFavoriteHistoryController/addFavoriteGoods";

        // 删除收藏记录
        @POST(delFavoriteGoodsUrl)
        Call<BaseResponse> delFavoriteGoods(@Body int id);
        /**
         * Deletion mirrors addFavoriteGoods: the same bare int body, posted to a different path.
         */
        String delFavoriteGoodsUrl = "goodsFavoriteHistoryController/delFavoriteGoods";

        // 查询展览中心的展览信息
        @POST(getExhibitionCenterListUrl)
        Call<BaseResponse> getExhibitionCenterList(@Body PageFilter exhibitionFilter);
        String getExhibitionCenterListUrl = "apiExhibitionController/getExhibitionCenterList";

        // 查询展览分类
        @POST(getExhibitionClassificationUrl)
        Call<BaseResponse> getExhibitionClassification();
        String getExhibitionClassificationUrl = "apiExhibitionController/getExhibitionClassification";

        // 根据id获取展览信息
        @POST(getExhibitionByIdUrl)
        Call<BaseResponse> getExhibitionById(@Query("id") int id);
        /**
         * The int id is a query parameter, so 7 becomes ?id=7 on a POST with no JSON body.
         */
        String getExhibitionByIdUrl = "apiExhibitionController/getExhibitionById";

    }
}
