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

import i.c.a_2;
import i.c.f_2;
import i.c.o;
import i.c.t;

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
    @f_2("webapi/utils/setting/CheckVersion")
    Observable<BaseObject<List<TeamsBean>>> CheckVersion(@t("event_id") String event_id);

    /**
     * 圈子/类别列表
     * @return
     */
    @f_2("media/article/GetCategoryList")
    Observable<BaseObject> getCategoryList();

    /**
     * 资讯/获取列表
     * @param category_id (字符串, 可选 ): 类别指定-圈子id ,
     * @param limit (integer, optional): 要求列表数限制在这个范围 ,
     * @param latest_id ( string, optional):最近新加载文章id ,
     * @return
     */
    @f_2("media/article/GetList")
    Observable<BaseObject<List<ArticleBean>>> getMediaList(@t("category_id") String category_id,
                                                                @t("limit") String limit,
                                                                @t("latest_id") String latest_id,
                                                                @t("has_video") String has_video);

    /**
     * 资讯/获取详情
     * @param  id ( 字符串, 必填): 文章ID
     * @return
     */
    @f_2("media/article/GetInfo")
    Observable<BaseObject<ArticleBean>> getMediaInfo(@t("id") String id);

    /**
     * 视频分类
     * @return
     */
    @f_2("media/video/GetCategoryList")
    Observable<BaseObject<List<CategoryBean>>> getCategoryVideoList();

    /**
     * 视频列表
     * @param  category_id ( 字符串): 分类ID
     * @param  is_recommend : 是否推荐
     * @param  latest_id : 最新id
     * @param  limit : 查询条数
     * @return
     */
    @f_2("media/video/GetList")
    Observable<BaseObject<List<VideoBean>>> getVideoList(@t("category_id") String category_id,
                                                         @t("is_recommend") String is_recommend,
                                                         @t("latest_id") String latest_id,
                                                         @t("limit") String limit);

    /**
     * 更新视频播放量
     * @param  id : id
     * @return
     */
    @o("media/video/UpdateCount")
    Observable<BaseObject> updateVideoCount(@t("id") String id);

    /**
     * 登录 - 账号方式登录
     * @param loginInfo 手机号码、登录密码
     * @return
     */
    @o("base/user/Login")
    Observable<BaseObject<LoginBean>> login(@a_2 RequestBody loginInfo);


    /**
     * 登录 - 短信验证码方式登录
     * @param  loginInfo 登录信息
     * @return
     */
    @o("base/user/SmsLogin")
    Observable<BaseObject<LoginBean>> smsLogin(@a_2 RequestBody loginInfo);

    /**
     * Returns the same LoginBean result as login and smsLogin. Only the path differs, and the
     * caller builds the body.
     */
    @o("base/user/QuickLogin")
    Observable<BaseObject<LoginBean>> quickLogin(@a_2 RequestBody smsLoginInfo);

    /**
     * 获取用户信息
     * @param  token 用户标识
     * @return
     */
    @f_2("base/user/Profile")
    Observable<BaseObject<UserBean>> profile(@t("token") String token);

    /**
     * 更新个人信息
     * @param  token 用户标识
     * @return
     */
    @o("base/user/Update")
    Observable<BaseObject> update(@t("token") String token, @a_2 RequestBody params);

    /**
     * The token goes in the query and the password data in the body. Most calls that need a
     * signed-in user follow this split.
     */
    @o("base/user/UpdatePassword")
    Observable<BaseObject> updatePassword(@t("token") String token, @a_2 RequestBody updateInfo);

    @o("base/user/UpdateAvatar")
    Observable<BaseObject> updateAvatar(@t("token") String token, @a_2 RequestBody params);

    /**
     * Unlike updatePassword, this call takes no token.
     */
    @o("base/user/ResetPassword")
    Observable<BaseObject> resetPassword(@a_2 RequestBody params);

    /**
     * 检查升级版本
     * @return
     */
    @f_2("system/apps/GetInfo")
    Observable<BaseObject<PackageDetailsBean>> getSystemInfo();

    @f_2("system/apps/GetAdvertList")
    Observable<BaseObject<List<AdvertBean>>> getAdvertList(@t("position") String position);

    /**
     * This and getGlobalParam both fill ParametersBean from different paths. A change to that
     * class affects both calls.
     */
    @f_2("system/apps/GetParam")
    Observable<BaseObject<ParametersBean>> getSystemParam();

    /**
     * Differs from getGameList: it uses the market/game path, returns a GameTitleListBean wrapper
     * rather than a list, and takes no is_finish.
     */
    @f_2("market/game/GetList")
    Observable<BaseObject<GameTitleListBean>> getGameList2(@t("token") String token,@t("assort") String assort);

    @o("market/game/UpdateGames")
    Observable<BaseObject> updateGames(@t("token") String token,@a_2 RequestBody params);

    /**
     * The result is typed as LoginBean, so any data the server returns is read into that class.
     */
    @o("base/security/SMSSend")
    Observable<BaseObject<LoginBean>> smsSend(@a_2 RequestBody params);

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
    @f_2("market/event/GetList")
    Observable<BaseObject<List<LsEventListBean>>> getEventList(@t("assort") String assort,
                                                        @t("begin_time") String begin_time,
                                                        @t("end_time") String end_time,
                                                        @t("league_id") String league_id,
                                                        @t("game_id") String game_id,
                                                        @t("event_id") String event_id,
                                                        @t("is_finish") String is_finish,
                                                        @t("betting_assort") String betting_assort,
                                                        @t("is_follow") String is_follow,
                                                        @t("is_hot") String is_hot,
                                                        @t("is_guess") String is_guess,
                                                        @t("token") String token,
                                                        @t("limit") String limit,
                                                        @t("page") Integer page);

    @f_2("market/event/GetLeagueList")
    Observable<BaseObject<List<LeagueBean>>> getLeagueList(@t("assort") String assort,@t("game_id") String game_id);

    /**
     * is_finish is passed as a string, the same way getEventList passes it.
     */
    @f_2("market/event/GetGameList")
    Observable<BaseObject<List<GameTitleBean>>> getGameList(@t("token") String token,@t("assort") String assort,
                                                            @t("is_finish") String is_finish);

    /**
     * 赛事/未来赛程
     * @param :event_id:  赛事id
     * @return
     */
    @f_2("xxe/analyze/GetFuture")
    Observable<BaseObject<List<TeamsBean>>> getDataGetFuture(@t("event_id") String event_id);

    /**
     * 赛事/参赛选手
     * @param :event_id:  赛事id
     * @return
     */
    @f_2("xxe/analyze/GetPlayer")				//* 赛事，查询指定赛程选手名单
    Observable<BaseObject<List<TeamsBean>>> getDataPlayer(@t("event_id") String event_id);

    /**
     * 赛事/历史战绩
     * @param :event_id:  赛事id
     * @return
     */
    @f_2("xxe/analyze/GetHistory")  		//* 历史战绩
    Observable<BaseObject<DataGetHistoryBean>> getDataGetHistory(@t("event_id") String event_id);

    /**
     * All game ids travel in one string. The caller sets its format.
     */
    @f_2("xxe/analyze/GetLeague")			//* 联赛查询
    Observable<BaseObject<List<LeagueListBean>>> getDataLeague(@t("game_ids") String game_ids);

    /**
     * special_id is the shared key for GetGroup, GetEvent and GetFraction.
     */
    @f_2("xxe/analyze/GetGroup")
    Observable<BaseObject<List<GroupBean>>> getDataGroup(@t("special_id") String special_id);

    @f_2("xxe/analyze/GetEvent")
    Observable<BaseObject<List<SaiChengBean>>> getDataEvent(@t("special_id") String special_id,
                                                            @t("name") String name,
                                                            @t("id") String id);

    @f_2("xxe/analyze/GetFraction")			//* 赛事分数
    Observable<BaseObject<List<FractionBean>>> getDataFraction(@t("special_id") String special_id);

    /**
     * Like GetFuture, GetPlayer and GetHistory, this is keyed only by event_id.
     */
    @f_2("xxe/analyze/GetInfo")		//* 获取赛程数据信息
    Observable<BaseObject<List<SaiQianBean>>> getDataGetInfo(@t("event_id") String event_id);

    @f_2("xxe/analyze/GetRecent")		//* 获取参赛队伍近期赛事信息
    Observable<BaseObject<List<TeamsBean>>> getDataGetRecent(@t("event_id") String event_id);

    @f_2("xxe/analyze/GetTeamRank")		//* 获取战队排名
    Observable<BaseObject<List<TeamsBean>>> getDataGetTeamRank(@t("event_id") String event_id);


    /**
     * assort and is_guess take the same values documented for getEventList.
     */
    @f_2("market/event/GetEventCalendar")
    Observable<BaseObject<List<TimeBean>>> getEventCalendar(@t("assort") String assort, @t("is_guess") String is_guess);


    /**
     * Returns the LsEventListDataBean wrapper rather than a bare list.
     */
    @f_2("market/event/GetLatestList")
    Observable<BaseObject<LsEventListDataBean>> getEventLatestList(@t("limit") String limit);


    @f_2("market/event/GetInfo")
    Observable<BaseObject<LsEventListBean>> getInfoDetails(@t("id") String id,@t("token") String token);

    @f_2("market/event/GetIntro")
    Observable<BaseObject<IntroBean>> getEventIntro(@t("id") String id);

    /**
     * This overloads getVideoList. One String argument selects market/event/GetVideoList, and four
     * select media/video/GetList. Changing either parameter list can send calls to the other path
     * or make them ambiguous.
     */
    @f_2("market/event/GetVideoList")
    Observable<BaseObject<List<VideoBean>>> getVideoList(@t("event_id") String event_id);

    /**
     * getFortuneList also fills RankBean, so a field change serves both lists.
     */
    @f_2("market/event/GetRankList")
    Observable<BaseObject<List<RankBean>>> getRankList(@t("assort") String assort,@t("limit") String limit,@t("latest_id") String latest_id);


    @o("market/event/Follow")
    Observable<BaseObject> follow(@t("token") String token, @a_2 RequestBody updateInfo);

    /**
     * Follow and Unfollow have identical signatures; only the path tells them apart.
     */
    @o("market/event/Unfollow")
    Observable<BaseObject> unfollow(@t("token") String token, @a_2 RequestBody updateInfo);

    /**
     * 博彩
     */
    @o("market/betting/Pre")
    Observable<BaseObject> pre(@t("token") String token, @a_2 RequestBody params);

    /**
     * Shares its name with the wallet/cocogc order list. Java tells the two apart only by argument
     * count, five here versus four.
     */
    @f_2("market/betting/GetOrderList")
    Observable<BaseObject<List<LsEventListBean>>> getOrderList(@t("token") String token,@t("assort") String assort,@t("status") String status,@t("limit") String limit,@t("latest_id") String latest_id);

    @f_2("market/betting/GetOrderInfo")
    Observable<BaseObject<LsEventListBean>> getOrderInfo(@t("token") String token,@t("id") String id);

    /**
     * Same arguments and result type as getOrderInfo, so swapping the two calls still compiles.
     */
    @f_2("market/betting/GetOrderStatus")
    Observable<BaseObject<LsEventListBean>> getOrderStatus(@t("token") String token,@t("id") String id);

//--------------钱包------

    @o("wallet/bankcard/Add")
    Observable<BaseObject<CardBean>> addCard(@t("token") String token, @a_2 RequestBody params);

    /**
     * Add and Bind both return CardBean.
     */
    @o("wallet/bankcard/Bind")
    Observable<BaseObject<CardBean>> bindCard(@t("token") String token, @a_2 RequestBody params);

    /**
     * Same signature and result as getCardList; only the path differs.
     */
    @f_2("wallet/bankcard/GetBankList")
    Observable<BaseObject<List<CardBean>>> getBankList(@t("token") String token);

    @f_2("wallet/bankcard/GetInfo")
    Observable<BaseObject<CardBean>> getCardInfo(@t("token") String token,@t("id") String id);

    @f_2("wallet/bankcard/GetList")
    Observable<BaseObject<List<CardBean>>> getCardList(@t("token") String token);

    /**
     * The capitalised method names match their path segments.
     */
    @o("wallet/bankcard/SetDefault")
    Observable<BaseObject> SetDefault(@t("token") String token, @a_2 RequestBody params);

    @o("wallet/bankcard/UnSetDefault")
    Observable<BaseObject> UnSetDefault(@t("token") String token, @a_2 RequestBody params);

    /**
     * The method name differs from the Unbind path it calls.
     */
    @o("wallet/bankcard/Unbind")
    Observable<BaseObject> unCardBind(@t("token") String token, @a_2 RequestBody params);

//-------账户明细---------

    @f_2("wallet/fund/GetCapitalList")
    Observable<BaseObject<List<AccountBean>>> getCapitalList(@t("token") String token, @t("fund_type") String fund_type, @t("limit") String limit, @t("latest_id") String latest_id);


//-------金币账户---------

    @f_2("wallet/cocogc/GetOrderList")
    Observable<BaseObject<List<RecordBean>>> getOrderList(@t("token") String token, @t("assort") String assort, @t("limit") String limit, @t("latest_id") String latest_id);


    @o("wallet/cocogc/ExchangeGold")
    Observable<BaseObject> exchangeGold(@t("token") String token, @a_2 RequestBody params);


    @o("wallet/cocogc/Repayment")
    Observable<BaseObject> repayment(@t("token") String token, @a_2 RequestBody params);

    @f_2("wallet/cocogc/GetGoldPrice")
    Observable<BaseObject<SLBean>> getGoldPrice(@t("token") String token,@t("type") String type);

    /**
     * amount is a string, so the caller does the number formatting.
     */
    @f_2("wallet/cocogc/GetTaxRate")
    Observable<BaseObject<SLBean>> getTaxRate(@t("token") String token,@t("assort") String assort,@t("amount") String amount);


    /**
     * The server key here is funds_type, but getCapitalList uses fund_type. Each name must match
     * its endpoint exactly.
     */
    @f_2("wallet/fund/GetRechargeList")
    Observable<BaseObject<List<RechargeBean>>> getRechargeList(@t("token") String token,@t("funds_type") String funds_type);

    @f_2("wallet/fund/GetFundInfo")
    Observable<BaseObject<FundInfoBean>> getFundInfo(@t("token") String token);

    @o("wallet/fund/CreditToFund")
    Observable<BaseObject> creditToFund(@t("token") String token, @a_2 RequestBody params);

    @f_2("wallet/fund/GetPayChannelList")
    Observable<BaseObject<List<PayChannelBean>>> getPayChannelList(@t("token") String token, @t("terminal_type") String terminal_type);

    /**
     * Takes no token. page is a String here but an Integer in getEventList.
     */
    @f_2("wallet/fund/GetFortuneList")
    Observable<BaseObject<List<RankBean>>> getFortuneList(@t("pay_channel") String pay_channel,@t("limit") String limit,@t("page") String page);


    /**
     * Returns the same PayBean type as unifiedOrder.
     */
    @f_2("wallet/fund/GetUnifiedStatus")
    Observable<BaseObject<PayBean>> getUnifiedStatus(@t("token") String token,@t("id") String id);

    @o("wallet/fund/UnifiedOrder")
    Observable<BaseObject<PayBean>> unifiedOrder(@t("token") String token, @a_2 RequestBody params);

    //-----------商城--------------

    /**
     * 最新分类列表
     *
     */
    @f_2("mall/goods/GetCategoryList")
    Observable<BaseObject<List<ShopItemBean>>> getShopCategoryList(@t("assort") String assort);

    @f_2("mall/goods/GetList")
    Observable<BaseObject<List<ShopBean>>> getShopList(@t("assort") String assort,@t("category_id") String category_id,@t("limit") String limit,@t("latest_id") String latest_id);

    @f_2("mall/goods/GetInfo")
    Observable<BaseObject<ShopBean>> getShopInfo(@t("id") String id);

    /**
     * Besides paging by limit and latest_id, this filters by assort, category_id and status.
     */
    @f_2("mall/goods/GetOrderList")
    Observable<BaseObject<List<ShopOrderBean>>> getShopOrderList(@t("token") String token,@t("assort") String assort,@t("category_id") String category_id,
    @t("status") String status,@t("limit") String limit,@t("latest_id") String latest_id);

    /**
     * The key is order_id here, not id.
     */
    @f_2("mall/goods/GetOrderInfo")
    Observable<BaseObject<ShopOrderBean>> getShopOrderInfo(@t("token") String token,@t("order_id") String order_id);

    @o("mall/goods/Buy")
    Observable<BaseObject> buyShop(@t("token") String token, @a_2 RequestBody params);


    /**
     * Takes the same order_id key and ShopOrderBean result as getShopOrderInfo.
     */
    @f_2("mall/goods/GetCardPass")
    Observable<BaseObject<ShopOrderBean>> getShopCardPass(@t("token") String token,@t("order_id") String order_id);
//---------用户

    @o("base/user/IdCardVerify")
    Observable<BaseObject> idCardVerify(@t("token") String token ,@a_2 RequestBody updateInfo);

    @f_2("system/commons/GetMemberLevels")
    Observable<BaseObject<List<VipBean>>> getMemberLevels();

    @f_2("system/commons/GetGlobalParam")
    Observable<BaseObject<ParametersBean>> getGlobalParam();

    //-------消息------------

    @f_2("base/message/GetLatestUnread")
    Observable<BaseObject<MessageBean>> getLatestUnread(@t("token") String token);


    /**
     * assort and limit are Integer here, while latest_id in getMsgList stays a String.
     */
    @f_2("base/message/GetLatestList")
    Observable<BaseObject<MessageListBean>> getLatestList(@t("token") String token,@t("assort") Integer  assort,@t("limit") Integer limit);

    @f_2("base/message/GetList")
    Observable<BaseObject<List<MessageBean>>> getMsgList(@t("token") String token,@t("assort") Integer  assort,@t("limit") Integer limit,@t("latest_id") String latest_id);



    @f_2("base/message/GetInfo")
    Observable<BaseObject<MessageBean>> getMsgInfo(@t("token") String token,@t("id") String id);

    /**
     * Token and id travel as query parameters; there is no body.
     */
    @f_2("base/message/Delete")
    Observable<BaseObject> deleteMsg(@t("token") String token,@t("id") String id);

    @o("base/feedback/Submit")
    Observable<BaseObject> feedBack(@t("token") String token, @a_2 RequestBody feedbackInfo);


    //-----------专家--------------
    @f_2("scheme/expert/GetInfo")
    Observable<BaseObject<ExpertBean>> getExpertInfo(@t("token") String token,@t("id") String id);

    @f_2("scheme/expert/GetList")
    Observable<BaseObject<List<ExpertBean>>> getExpertList(@t("token") String token,@t("limit") String limit,@t("latest_id") String latest_id);

    /**
     * Returns SchemeBean even though the list holds followed experts.
     */
    @f_2("scheme/expert/GetFollowList")
    Observable<BaseObject<List<SchemeBean>>> getFollowExpertList(@t("token") String token,@t("limit") String limit,@t("latest_id") String latest_id);

    // 0-查询所有参数，1-查询胜率最高专家参数，2-查询负率最低专家参数，3-查询大神推荐专家参数，4-查询明星牛人参数，5-查询超长连红专家参数，6-查询赛事（15天内赛事）专家参数，7-查询新星牛人参数，8-查询全部专家分类排名参数，9-查询高手专家分类排名参数，10-查询普通专家分类排名参数
    @f_2("scheme/expert/GetRankingList")
    Observable<BaseObject<List<ExpertBean>>> getExpertRankingList(@t("assort") String assort );

    /**
     * Takes no token, and pages by page rather than latest_id.
     */
    @f_2("scheme/expert/GetSchemeList")
    Observable<BaseObject<List<SchemeBean>>> getExpertSchemeList(@t("id") String id,@t("limit") String limit,@t("sale_status") String sale_status,@t("page") String page);

    @o("scheme/expert/Follow")
    Observable<BaseObject> followExpert(@t("token") String token, @a_2 RequestBody expertInfo);

    @o("scheme/expert/Unfollow")
    Observable<BaseObject> unFollowExpert(@t("token") String token, @a_2 RequestBody expertInfo);

    //-----------方案--------------

    @o("scheme/scheme/Buy")
    Observable<BaseObject> buyScheme(@t("token") String token, @a_2 RequestBody params);

    /**
     * The method name differs from the GetPurchasedList path it calls.
     */
    @f_2("scheme/scheme/GetPurchasedList")
    Observable<BaseObject<List<SchemeBean>>> getMySchemeList(@t("token") String token,@t("limit") String limit,@t("latest_id") String latest_id);

    /**
     * All ten arguments are Strings bound by position. Swapping two of them compiles and sends the
     * wrong keys.
     */
    @f_2("scheme/scheme/GetList")
    Observable<BaseObject<List<SchemeBean>>> getSchemeList(@t("is_top") String is_top, @t("limit") String limit, @t("page") String page,
                                                     @t("is_free") String is_free, @t("game_id") String game_id, @t("sort_field") String sort_field,
                                                     @t("sort_type") String sort_type, @t("event_id") String event_id, @t("sale_status") String sale_status, @t("event_assort") String event_assort);

    /**
     * Returns the same GameTitleBean list type as getGameList.
     */
    @f_2("scheme/scheme/GetCategoryList")
    Observable<BaseObject<List<GameTitleBean>>> getSchemeCategoryList();

    @f_2("scheme/scheme/GetInfo")
    Observable<BaseObject<SchemeBean>> getSchemeInfo(@t("token") String token, @t("id") String id);

    //----------web--------------
      @f_2("system/apps/GetNavigation")
    Observable<BaseObject<List<NavigationListBean>>> getNavigation(@t("assort") String assort);



      /**
       * The redEnvelop path segment must stay spelled exactly as the server expects.
       */
      @f_2("marketing/redEnvelop/GetSingle")
    Observable<BaseObject<RedPackBean>> getSingleRedPack(@t("token") String token,@t("id") String id);

      @o("marketing/redEnvelop/Receive")
    Observable<BaseObject> receiveRedPack(@t("token") String token, @a_2 RequestBody params);
}
