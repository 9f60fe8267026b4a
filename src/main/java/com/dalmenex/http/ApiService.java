/*
 * Declares the HTTP endpoints as a Retrofit interface: each method maps a path relative to the
 * configured base URL to a GET or POST, sends its @Query arguments as URL parameters and any @Body
 * RequestBody as given, and returns an Rx Observable of a BaseObject wrapper around the typed
 * payload. Api.getApiService creates the single implementation through XApi's Retrofit. The
 * Observable sends its request only once something subscribes to it. Calls that need a user pass
 * the token as a token query parameter, not a header. List calls page either with a latest_id
 * cursor plus limit or with a page number.
 */
package com.dalmenex.http;

import com.dalmenex.mvp.bean.AccountBean;
import com.dalmenex.mvp.bean.AdvertBean;
import com.dalmenex.mvp.bean.ArticleBean;
import com.dalmenex.mvp.bean.BaseObject;
import com.dalmenex.mvp.bean.CardBean;
import com.dalmenex.mvp.bean.CategoryBean;
import com.dalmenex.mvp.bean.DataGetHistoryBean;
import com.dalmenex.mvp.bean.ExpertBean;
import com.dalmenex.mvp.bean.FractionBean;
import com.dalmenex.mvp.bean.FundInfoBean;
import com.dalmenex.mvp.bean.GameTitleBean;
import com.dalmenex.mvp.bean.GameTitleListBean;
import com.dalmenex.mvp.bean.GroupBean;
import com.dalmenex.mvp.bean.IntroBean;
import com.dalmenex.mvp.bean.LeagueBean;
import com.dalmenex.mvp.bean.LeagueListBean;
import com.dalmenex.mvp.bean.LoginBean;
import com.dalmenex.mvp.bean.LsEventListBean;
import com.dalmenex.mvp.bean.LsEventListDataBean;
import com.dalmenex.mvp.bean.MessageBean;
import com.dalmenex.mvp.bean.MessageListBean;
import com.dalmenex.mvp.bean.NavigationListBean;
import com.dalmenex.mvp.bean.PackageDetailsBean;
import com.dalmenex.mvp.bean.ParametersBean;
import com.dalmenex.mvp.bean.PayBean;
import com.dalmenex.mvp.bean.PayChannelBean;
import com.dalmenex.mvp.bean.RankBean;
import com.dalmenex.mvp.bean.RechargeBean;
import com.dalmenex.mvp.bean.RecordBean;
import com.dalmenex.mvp.bean.RedPackBean;
import com.dalmenex.mvp.bean.SLBean;
import com.dalmenex.mvp.bean.SaiChengBean;
import com.dalmenex.mvp.bean.SaiQianBean;
import com.dalmenex.mvp.bean.SchemeBean;
import com.dalmenex.mvp.bean.ShopBean;
import com.dalmenex.mvp.bean.ShopItemBean;
import com.dalmenex.mvp.bean.ShopOrderBean;
import com.dalmenex.mvp.bean.TeamsBean;
import com.dalmenex.mvp.bean.TimeBean;
import com.dalmenex.mvp.bean.UserBean;
import com.dalmenex.mvp.bean.VideoBean;
import com.dalmenex.mvp.bean.VipBean;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * 网络模块
 */

public interface ApiService {

    /**
     * 检测版本
     * @return
     */
    @GET("webapi/utils/setting/CheckVersion")
    Observable<BaseObject<List<TeamsBean>>> CheckVersion(@Query("event_id") String event_id);

    /**
     * 圈子/类别列表
     * @return
     */
    @GET("media/article/GetCategoryList")
    Observable<BaseObject> getCategoryList();

    /**
     * 资讯/获取列表
     * @param category_id (字符串, 可选 ): 类别指定-圈子id ,
     * @param limit (integer, optional): 要求列表数限制在这个范围 ,
     * @param latest_id ( string, optional):最近新加载文章id ,
     * @return
     */
    @GET("media/article/GetList")
    Observable<BaseObject<List<ArticleBean>>> getMediaList(@Query("category_id") String category_id,
                                                                @Query("limit") String limit,
                                                                @Query("latest_id") String latest_id,
                                                                @Query("has_video") String has_video);

    /**
     * 资讯/获取详情
     * @param  id ( 字符串, 必填): 文章ID
     * @return
     */
    @GET("media/article/GetInfo")
    Observable<BaseObject<ArticleBean>> getMediaInfo(@Query("id") String id);

    /**
     * 视频分类
     * @return
     */
    @GET("media/video/GetCategoryList")
    Observable<BaseObject<List<CategoryBean>>> getCategoryVideoList();

    /**
     * 视频列表
     * @param  category_id ( 字符串): 分类ID
     * @param  is_recommend : 是否推荐
     * @param  latest_id : 最新id
     * @param  limit : 查询条数
     * @return
     */
    @GET("media/video/GetList")
    Observable<BaseObject<List<VideoBean>>> getVideoList(@Query("category_id") String category_id,
                                                         @Query("is_recommend") String is_recommend,
                                                         @Query("latest_id") String latest_id,
                                                         @Query("limit") String limit);

    /**
     * 更新视频播放量
     * @param  id : id
     * @return
     */
    @POST("media/video/UpdateCount")
    Observable<BaseObject> updateVideoCount(@Query("id") String id);

    /**
     * 登录 - 账号方式登录
     * @param loginInfo 手机号码、登录密码
     * @return
     */
    @POST("base/user/Login")
    Observable<BaseObject<LoginBean>> login(@Body RequestBody loginInfo);


    /**
     * 登录 - 短信验证码方式登录
     * @param  loginInfo 登录信息
     * @return
     */
    @POST("base/user/SmsLogin")
    Observable<BaseObject<LoginBean>> smsLogin(@Body RequestBody loginInfo);

    /**
     * Same body-in, LoginBean-out shape as login and smsLogin; the caller builds the body fields.
     */
    @POST("base/user/QuickLogin")
    Observable<BaseObject<LoginBean>> quickLogin(@Body RequestBody smsLoginInfo);

    /**
     * 获取用户信息
     * @param  token 用户标识
     * @return
     */
    @GET("base/user/Profile")
    Observable<BaseObject<UserBean>> profile(@Query("token") String token);

    /**
     * 更新个人信息
     * @param  token 用户标识
     * @return
     */
    @POST("base/user/Update")
    Observable<BaseObject> update(@Query("token") String token, @Body RequestBody params);

    /**
     * Token rides in the query string and the password data in the caller-built body; the raw
     * BaseObject reply has no typed payload, so callers can read only the wrapper itself.
     */
    @POST("base/user/UpdatePassword")
    Observable<BaseObject> updatePassword(@Query("token") String token, @Body RequestBody updateInfo);

    /**
     * Retrofit sends the caller's RequestBody unchanged, so the upload's content type comes from
     * how that body was built.
     */
    @POST("base/user/UpdateAvatar")
    Observable<BaseObject> updateAvatar(@Query("token") String token, @Body RequestBody params);

    /**
     * Takes no token parameter, so it can be called without a session.
     */
    @POST("base/user/ResetPassword")
    Observable<BaseObject> resetPassword(@Body RequestBody params);

    /**
     * 检查升级版本
     * @return
     */
    @GET("system/apps/GetInfo")
    Observable<BaseObject<PackageDetailsBean>> getSystemInfo();

    @GET("system/apps/GetAdvertList")
    Observable<BaseObject<List<AdvertBean>>> getAdvertList(@Query("position") String position);

    /**
     * Same ParametersBean type as getGlobalParam, but fetched from the system/apps path.
     */
    @GET("system/apps/GetParam")
    Observable<BaseObject<ParametersBean>> getSystemParam();

    /**
     * Game list for the token's user filtered by assort; updateGames posts to the same market/game
     * path.
     */
    @GET("market/game/GetList")
    Observable<BaseObject<GameTitleListBean>> getGameSelection(@Query("token") String token,@Query("assort") String assort);

    /**
     * The chosen games travel in the body; the token stays in the query string.
     */
    @POST("market/game/UpdateGames")
    Observable<BaseObject> updateGames(@Query("token") String token,@Body RequestBody params);

    /**
     * The SMS send reply is decoded as LoginBean, the same type the login calls return.
     */
    @POST("base/security/SMSSend")
    Observable<BaseObject<LoginBean>> smsSend(@Body RequestBody params);

//-------------- 赛程-------------------

    /**
     * 赛事/活动列表
     * @param : assort (string,optional：赛事类型,1：系列赛事 2：全部赛事 默认1 ,
     begin_time(integer,optional): 赛事比赛时间区间-起始时间戳 ,

     end_time(integer, optional):  赛事比赛时间区间-结束时间戳 ,

     league_id(optional):  指定赛事联赛id ,

     game_id(optional):  指定赛事游戏标识id ,

     event_id (optional): 赛事id,

     token: 用户标识-分类情况下可用 ,

     is_finish(integer,optional): 是否完赛,false-false,true-true ,

     betting_assort (integer,optional): 竞猜模式 ,

     is_follow(integer,optional): 是否显示关注,0-查询所有赛事,1-只查询已关注赛事,默认为0
     ,
     is_hot(integer,optional):是否显示热门赛事,0-查询所有赛事,1-只查询热门赛事,默认为0,

     is_guess(integer, optional):只显示可竞猜赛事,0-显示所有赛事,1-只显示可竞猜赛事,默认为0
     ,
     limit(integer,optional): 要求页要求列表数限制在这个范围
     ,
     page(integer,optional): 页码

     * @return
     */
    @GET("market/event/GetList")
    Observable<BaseObject<List<LsEventListBean>>> getEventList(@Query("assort") String assort,
                                                        @Query("begin_time") String begin_time,
                                                        @Query("end_time") String end_time,
                                                        @Query("league_id") String league_id,
                                                        @Query("game_id") String game_id,
                                                        @Query("event_id") String event_id,
                                                        @Query("is_finish") String is_finish,
                                                        @Query("betting_assort") String betting_assort,
                                                        @Query("is_follow") String is_follow,
                                                        @Query("is_hot") String is_hot,
                                                        @Query("is_guess") String is_guess,
                                                        @Query("token") String token,
                                                        @Query("limit") String limit,
                                                        @Query("page") Integer page);

    /**
     * assort and game_id are both optional; passing null drops that filter from the request.
     */
    @GET("market/event/GetLeagueList")
    Observable<BaseObject<List<LeagueBean>>> getLeagueList(@Query("assort") String assort,@Query("game_id") String game_id);

    /**
     * is_finish is a String sent as written, so the caller chooses its exact encoding.
     */
    @GET("market/event/GetGameList")
    Observable<BaseObject<List<GameTitleBean>>> getGameList(@Query("token") String token,@Query("assort") String assort,
                                                            @Query("is_finish") String is_finish);

    /**
     * 赛事/未来赛程
     * @param :event_id:  赛事id
     * @return
     */
    @GET("xxe/analyze/GetFuture")
    Observable<BaseObject<List<TeamsBean>>> getDataGetFuture(@Query("event_id") String event_id);

    /**
     * 赛事/参赛选手
     * @param :event_id:  赛事id
     * @return
     */
    @GET("xxe/analyze/GetPlayer")				//* 赛事，查询指定赛程选手名单
    Observable<BaseObject<List<TeamsBean>>> getDataPlayer(@Query("event_id") String event_id);

    /**
     * 赛事/历史战绩
     * @param :event_id:  赛事id
     * @return
     */
    @GET("xxe/analyze/GetHistory")  		//* 历史战绩
    Observable<BaseObject<DataGetHistoryBean>> getDataGetHistory(@Query("event_id") String event_id);

    /**
     * game_ids is a single String, so several ids have to be combined into it by the caller.
     */
    @GET("xxe/analyze/GetLeague")			//* 联赛查询
    Observable<BaseObject<List<LeagueListBean>>> getDataLeague(@Query("game_ids") String game_ids);

    /**
     * Uses the same special_id key as getDataEvent and getDataFraction.
     */
    @GET("xxe/analyze/GetGroup")
    Observable<BaseObject<List<GroupBean>>> getDataGroup(@Query("special_id") String special_id);

    /**
     * All three filters are optional Strings; each null one is left out of the URL.
     */
    @GET("xxe/analyze/GetEvent")
    Observable<BaseObject<List<SaiChengBean>>> getDataEvent(@Query("special_id") String special_id,
                                                            @Query("name") String name,
                                                            @Query("id") String id);

    /**
     * Scores are keyed by special_id, unlike the event_id keyed analyze calls.
     */
    @GET("xxe/analyze/GetFraction")			//* 赛事分数
    Observable<BaseObject<List<FractionBean>>> getDataFraction(@Query("special_id") String special_id);

    /**
     * Takes one event_id yet types the payload as a list of SaiQianBean.
     */
    @GET("xxe/analyze/GetInfo")		//* 获取赛程数据信息
    Observable<BaseObject<List<SaiQianBean>>> getDataGetInfo(@Query("event_id") String event_id);

    /**
     * Decodes into the same TeamsBean list type as GetFuture, GetPlayer and GetTeamRank.
     */
    @GET("xxe/analyze/GetRecent")		//* 获取参赛队伍近期赛事信息
    Observable<BaseObject<List<TeamsBean>>> getDataGetRecent(@Query("event_id") String event_id);

    /**
     * Same event_id key and TeamsBean list type as the other team queries above.
     */
    @GET("xxe/analyze/GetTeamRank")		//* 获取战队排名
    Observable<BaseObject<List<TeamsBean>>> getDataGetTeamRank(@Query("event_id") String event_id);


    /**
     * Filters by assort and is_guess, the same names getEventList sends.
     */
    @GET("market/event/GetEventCalendar")
    Observable<BaseObject<List<TimeBean>>> getEventCalendar(@Query("assort") String assort, @Query("is_guess") String is_guess);


    /**
     * Returns an LsEventListDataBean wrapper rather than a bare list, limited only by limit.
     */
    @GET("market/event/GetLatestList")
    Observable<BaseObject<LsEventListDataBean>> getEventLatestList(@Query("limit") String limit);


    /**
     * One event by id, typed as the same LsEventListBean that getEventList returns in a list; the
     * token is sent too.
     */
    @GET("market/event/GetInfo")
    Observable<BaseObject<LsEventListBean>> getInfoDetails(@Query("id") String id,@Query("token") String token);

    /**
     * Takes only the event id, no token.
     */
    @GET("market/event/GetIntro")
    Observable<BaseObject<IntroBean>> getEventIntro(@Query("id") String id);

    /**
     * Overloads the media getVideoList by arity: one String argument picks this event video path,
     * four pick media/video/GetList.
     */
    @GET("market/event/GetVideoList")
    Observable<BaseObject<List<VideoBean>>> getVideoList(@Query("event_id") String event_id);

    /**
     * Filtered by assort and paged with the limit and latest_id cursor pair.
     */
    @GET("market/event/GetRankList")
    Observable<BaseObject<List<RankBean>>> getRankList(@Query("assort") String assort,@Query("limit") String limit,@Query("latest_id") String latest_id);


    /**
     * The event to follow goes in the caller-built body, not the query.
     */
    @POST("market/event/Follow")
    Observable<BaseObject> follow(@Query("token") String token, @Body RequestBody updateInfo);

    /**
     * Mirrors follow exactly, differing only in path.
     */
    @POST("market/event/Unfollow")
    Observable<BaseObject> unfollow(@Query("token") String token, @Body RequestBody updateInfo);

    /**
     * 博彩
     */
    @POST("market/betting/Pre")
    Observable<BaseObject> pre(@Query("token") String token, @Body RequestBody params);

    /**
     * Betting orders reuse LsEventListBean; this overload takes five Strings while the
     * wallet/cocogc getOrderList takes four, which is how Java tells them apart.
     */
    @GET("market/betting/GetOrderList")
    Observable<BaseObject<List<LsEventListBean>>> getOrderList(@Query("token") String token,@Query("assort") String assort,@Query("status") String status,@Query("limit") String limit,@Query("latest_id") String latest_id);

    /**
     * Returns one order by id in the same LsEventListBean type as the list.
     */
    @GET("market/betting/GetOrderInfo")
    Observable<BaseObject<LsEventListBean>> getOrderInfo(@Query("token") String token,@Query("id") String id);

    /**
     * Same parameters and result type as getOrderInfo, on the status path.
     */
    @GET("market/betting/GetOrderStatus")
    Observable<BaseObject<LsEventListBean>> getOrderStatus(@Query("token") String token,@Query("id") String id);

//--------------钱包------

    @POST("wallet/bankcard/Add")
    Observable<BaseObject<CardBean>> addCard(@Query("token") String token, @Body RequestBody params);

    /**
     * Returns CardBean like addCard; both post the card data in the body.
     */
    @POST("wallet/bankcard/Bind")
    Observable<BaseObject<CardBean>> bindCard(@Query("token") String token, @Body RequestBody params);

    /**
     * Banks come back as CardBean entries, the same type used for the user's cards.
     */
    @GET("wallet/bankcard/GetBankList")
    Observable<BaseObject<List<CardBean>>> getBankList(@Query("token") String token);

    /**
     * Looks up one card by id for the token's user.
     */
    @GET("wallet/bankcard/GetInfo")
    Observable<BaseObject<CardBean>> getCardInfo(@Query("token") String token,@Query("id") String id);

    /**
     * Unlike getCardInfo, takes no id and returns every card as a list.
     */
    @GET("wallet/bankcard/GetList")
    Observable<BaseObject<List<CardBean>>> getCardList(@Query("token") String token);

    /**
     * The card to mark goes in the body; the reply has no typed payload.
     */
    @POST("wallet/bankcard/SetDefault")
    Observable<BaseObject> SetDefault(@Query("token") String token, @Body RequestBody params);

    /**
     * Same signature as SetDefault, on the unset path.
     */
    @POST("wallet/bankcard/UnSetDefault")
    Observable<BaseObject> UnSetDefault(@Query("token") String token, @Body RequestBody params);

    /**
     * Card to unbind is identified inside the body.
     */
    @POST("wallet/bankcard/Unbind")
    Observable<BaseObject> unCardBind(@Query("token") String token, @Body RequestBody params);

//-------账户明细---------

    @GET("wallet/fund/GetCapitalList")
    Observable<BaseObject<List<AccountBean>>> getCapitalList(@Query("token") String token, @Query("fund_type") String fund_type, @Query("limit") String limit, @Query("latest_id") String latest_id);


//-------金币账户---------

    @GET("wallet/cocogc/GetOrderList")
    Observable<BaseObject<List<RecordBean>>> getOrderList(@Query("token") String token, @Query("assort") String assort, @Query("limit") String limit, @Query("latest_id") String latest_id);


    /**
     * Exchange details travel in the body; only the wrapper comes back.
     */
    @POST("wallet/cocogc/ExchangeGold")
    Observable<BaseObject> exchangeGold(@Query("token") String token, @Body RequestBody params);


    /**
     * Same token-plus-body shape as exchangeGold.
     */
    @POST("wallet/cocogc/Repayment")
    Observable<BaseObject> repayment(@Query("token") String token, @Body RequestBody params);

    /**
     * Decodes into SLBean, the same type getTaxRate returns.
     */
    @GET("wallet/cocogc/GetGoldPrice")
    Observable<BaseObject<SLBean>> getGoldPrice(@Query("token") String token,@Query("type") String type);

    /**
     * amount is passed as a String, so any number formatting is done by the caller.
     */
    @GET("wallet/cocogc/GetTaxRate")
    Observable<BaseObject<SLBean>> getTaxRate(@Query("token") String token,@Query("assort") String assort,@Query("amount") String amount);


    /**
     * Sends funds_type while getCapitalList sends fund_type; each name is sent exactly as written.
     */
    @GET("wallet/fund/GetRechargeList")
    Observable<BaseObject<List<RechargeBean>>> getRechargeList(@Query("token") String token,@Query("funds_type") String funds_type);

    /**
     * Needs only the token and returns a single FundInfoBean.
     */
    @GET("wallet/fund/GetFundInfo")
    Observable<BaseObject<FundInfoBean>> getFundInfo(@Query("token") String token);

    /**
     * Transfer details go in the body.
     */
    @POST("wallet/fund/CreditToFund")
    Observable<BaseObject> creditToFund(@Query("token") String token, @Body RequestBody params);

    /**
     * terminal_type is passed through to the server as given.
     */
    @GET("wallet/fund/GetPayChannelList")
    Observable<BaseObject<List<PayChannelBean>>> getPayChannelList(@Query("token") String token, @Query("terminal_type") String terminal_type);

    /**
     * Takes no token and pages by page number rather than latest_id.
     */
    @GET("wallet/fund/GetFortuneList")
    Observable<BaseObject<List<RankBean>>> getFortuneList(@Query("pay_channel") String pay_channel,@Query("limit") String limit,@Query("page") String page);


    /**
     * Looks up by id and returns the same PayBean type that unifiedOrder produces.
     */
    @GET("wallet/fund/GetUnifiedStatus")
    Observable<BaseObject<PayBean>> getUnifiedStatus(@Query("token") String token,@Query("id") String id);

    /**
     * Creates a payment order from the body and returns it as PayBean.
     */
    @POST("wallet/fund/UnifiedOrder")
    Observable<BaseObject<PayBean>> unifiedOrder(@Query("token") String token, @Body RequestBody params);

    //-----------商城--------------

    /**
     * 最新分类列表
     *
     */
    @GET("mall/goods/GetCategoryList")
    Observable<BaseObject<List<ShopItemBean>>> getShopCategoryList(@Query("assort") String assort);

    /**
     * Shop goods filtered by assort and category_id, paged by limit and latest_id.
     */
    @GET("mall/goods/GetList")
    Observable<BaseObject<List<ShopBean>>> getShopList(@Query("assort") String assort,@Query("category_id") String category_id,@Query("limit") String limit,@Query("latest_id") String latest_id);

    /**
     * Takes only the goods id, no token.
     */
    @GET("mall/goods/GetInfo")
    Observable<BaseObject<ShopBean>> getShopInfo(@Query("id") String id);

    /**
     * Six String filters; limit and latest_id page the order list.
     */
    @GET("mall/goods/GetOrderList")
    Observable<BaseObject<List<ShopOrderBean>>> getShopOrderList(@Query("token") String token,@Query("assort") String assort,@Query("category_id") String category_id,
    @Query("status") String status,@Query("limit") String limit,@Query("latest_id") String latest_id);

    /**
     * Uses order_id as the key, not id.
     */
    @GET("mall/goods/GetOrderInfo")
    Observable<BaseObject<ShopOrderBean>> getShopOrderInfo(@Query("token") String token,@Query("order_id") String order_id);

    /**
     * Purchase details go in the body; only the wrapper comes back.
     */
    @POST("mall/goods/Buy")
    Observable<BaseObject> buyShop(@Query("token") String token, @Body RequestBody params);


    /**
     * Same order_id key and ShopOrderBean type as getShopOrderInfo.
     */
    @GET("mall/goods/GetCardPass")
    Observable<BaseObject<ShopOrderBean>> getShopCardPass(@Query("token") String token,@Query("order_id") String order_id);
//---------用户

    @POST("base/user/IdCardVerify")
    Observable<BaseObject> idCardVerify(@Query("token") String token ,@Body RequestBody updateInfo);

    /**
     * No parameters; returns every level as a VipBean list.
     */
    @GET("system/commons/GetMemberLevels")
    Observable<BaseObject<List<VipBean>>> getMemberLevels();

    /**
     * Same ParametersBean type as getSystemParam, on the system/commons path.
     */
    @GET("system/commons/GetGlobalParam")
    Observable<BaseObject<ParametersBean>> getGlobalParam();

    //-------消息------------

    @GET("base/message/GetLatestUnread")
    Observable<BaseObject<MessageBean>> getLatestUnread(@Query("token") String token);


    /**
     * assort and limit are Integer here rather than String; a null Integer is omitted like any
     * null query value.
     */
    @GET("base/message/GetLatestList")
    Observable<BaseObject<MessageListBean>> getLatestList(@Query("token") String token,@Query("assort") Integer  assort,@Query("limit") Integer limit);

    /**
     * Integer assort and limit again, with a String latest_id cursor for paging.
     */
    @GET("base/message/GetList")
    Observable<BaseObject<List<MessageBean>>> getMsgList(@Query("token") String token,@Query("assort") Integer  assort,@Query("limit") Integer limit,@Query("latest_id") String latest_id);



    /**
     * Reads one message by id for the token's user.
     */
    @GET("base/message/GetInfo")
    Observable<BaseObject<MessageBean>> getMsgInfo(@Query("token") String token,@Query("id") String id);

    /**
     * Delete is sent as a GET with token and id in the query, so no body is sent.
     */
    @GET("base/message/Delete")
    Observable<BaseObject> deleteMsg(@Query("token") String token,@Query("id") String id);

    /**
     * Feedback content is the caller-built body.
     */
    @POST("base/feedback/Submit")
    Observable<BaseObject> feedBack(@Query("token") String token, @Body RequestBody feedbackInfo);


    //-----------专家--------------
    @GET("scheme/expert/GetInfo")
    Observable<BaseObject<ExpertBean>> getExpertInfo(@Query("token") String token,@Query("id") String id);

    /**
     * Paged by limit and latest_id; the token is sent along.
     */
    @GET("scheme/expert/GetList")
    Observable<BaseObject<List<ExpertBean>>> getExpertList(@Query("token") String token,@Query("limit") String limit,@Query("latest_id") String latest_id);

    /**
     * Followed experts are decoded as SchemeBean entries, not ExpertBean.
     */
    @GET("scheme/expert/GetFollowList")
    Observable<BaseObject<List<SchemeBean>>> getFollowExpertList(@Query("token") String token,@Query("limit") String limit,@Query("latest_id") String latest_id);

    // 0-查询所有参数，1-查询胜率最高专家参数，2-查询负率最低专家参数，3-查询大神推荐专家参数，4-查询明星牛人参数，5-查询超长连红专家参数，6-查询赛事（15天内赛事）专家参数，7-查询新星牛人参数，8-查询全部专家分类排名参数，9-查询高手专家分类排名参数，10-查询普通专家分类排名参数
    @GET("scheme/expert/GetRankingList")
    Observable<BaseObject<List<ExpertBean>>> getExpertRankingList(@Query("assort") String assort );

    /**
     * Schemes for one expert id, paged by page number; no token is sent.
     */
    @GET("scheme/expert/GetSchemeList")
    Observable<BaseObject<List<SchemeBean>>> getExpertSchemeList(@Query("id") String id,@Query("limit") String limit,@Query("sale_status") String sale_status,@Query("page") String page);

    /**
     * The expert to follow goes in the body.
     */
    @POST("scheme/expert/Follow")
    Observable<BaseObject> followExpert(@Query("token") String token, @Body RequestBody expertInfo);

    /**
     * Mirrors followExpert on the Unfollow path.
     */
    @POST("scheme/expert/Unfollow")
    Observable<BaseObject> unFollowExpert(@Query("token") String token, @Body RequestBody expertInfo);

    //-----------方案--------------

    @POST("scheme/scheme/Buy")
    Observable<BaseObject> buyScheme(@Query("token") String token, @Body RequestBody params);

    /**
     * Purchased schemes for the token's user, paged by latest_id.
     */
    @GET("scheme/scheme/GetPurchasedList")
    Observable<BaseObject<List<SchemeBean>>> getMySchemeList(@Query("token") String token,@Query("limit") String limit,@Query("latest_id") String latest_id);

    /**
     * Ten optional String filters; each null one is dropped, so callers pass only the filters they
     * use.
     */
    @GET("scheme/scheme/GetList")
    Observable<BaseObject<List<SchemeBean>>> getSchemeList(@Query("is_top") String is_top, @Query("limit") String limit, @Query("page") String page,
                                                     @Query("is_free") String is_free, @Query("game_id") String game_id, @Query("sort_field") String sort_field,
                                                     @Query("sort_type") String sort_type, @Query("event_id") String event_id, @Query("sale_status") String sale_status, @Query("event_assort") String event_assort);

    /**
     * Scheme categories are decoded as GameTitleBean entries.
     */
    @GET("scheme/scheme/GetCategoryList")
    Observable<BaseObject<List<GameTitleBean>>> getSchemeCategoryList();

    /**
     * One scheme by id; the token is sent too.
     */
    @GET("scheme/scheme/GetInfo")
    Observable<BaseObject<SchemeBean>> getSchemeInfo(@Query("token") String token, @Query("id") String id);

    //----------web--------------
      @GET("system/apps/GetNavigation")
    Observable<BaseObject<List<NavigationListBean>>> getNavigation(@Query("assort") String assort);



      /**
       * Looks up one red envelope by id for the token's user.
       */
      @GET("marketing/redEnvelop/GetSingle")
    Observable<BaseObject<RedPackBean>> getSingleRedPack(@Query("token") String token,@Query("id") String id);

      /**
       * Claim details go in the body; the reply has no typed payload.
       */
      @POST("marketing/redEnvelop/Receive")
    Observable<BaseObject> receiveRedPack(@Query("token") String token, @Body RequestBody params);
}
