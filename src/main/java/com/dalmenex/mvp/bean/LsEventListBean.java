/*
 * Describes one betting event row: the match and its teams, league and game, timing, betting
 * status and totals, odds and sp entries. For placed bets it also holds the order number, amount,
 * result and returned amount. It extends BaseRefreshEntity and adds only plain getters and
 * setters, so no field is computed from another. Paired fields, such as a status and its text or a
 * time and its formatted string, agree only if whatever fills the bean sets both.
 */
package com.dalmenex.mvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes every non-null nested object it holds: AwayTeamBean,
 * HomeTeamBean, GameTitleBean, LeagueBean and the SpBean list. Each of those types must therefore
 * be Serializable too. If BaseRefreshEntity is not itself Serializable, its fields are not
 * written, and it needs an accessible no-arg constructor for reading back.
 */
public class LsEventListBean extends BaseRefreshEntity implements Serializable{
    /**
     * headerId, open, status and start_time are primitives that default to 0 or false, so an
     * absent value cannot be told from a real one. Most other fields are boxed and default to
     * null.
     */
    private long headerId;
    private Long amount;//投注总额
    private boolean open;
    private int status;
    /**
     * start_time is a primitive long, while begin_time is a nullable Long with its own text form,
     * begin_time_str. The three are separate fields, and nothing here converts between them.
     */
    private long start_time;
    private AwayTeamBean away_team;
    /**
     * Boxed getters return null when unset, so assigning one to a primitive unboxes it and throws
     * NullPointerException. For example, long t = getBegin_time() fails on a row that never
     * received a begin_time.
     */
    private Long begin_time;//开赛时间
    private String begin_time_str;//开赛时间
    /**
     * bet_status and bet_status_str hold a code and its text separately, as do event_status and
     * event_status_str below. Setting the code leaves the text unchanged.
     */
    private Integer bet_status;//投注状态
    private String bet_status_str;
    private Long bet_total;//投注次数
    private Integer bo;//赛制
    private Long create_time;//创建时间
    private Long dimension;
    private Long event_assort;
    private String event_id;//对阵ID
    private Integer event_mode;//赛事模式
    private String event_name;//对阵名称
    private Integer event_status;//滚球状态
    private String event_status_str;//滚球状态
    private GameTitleBean game;
    private HomeTeamBean home_team;
    private Integer is_follow;//是否关注
    private Integer is_live;//是否直播
    /**
     * league and league_name are independent: setLeague does not fill league_name, and either one
     * can be present without the other.
     */
    private LeagueBean league;
    private String league_name;
    private Long lottery_result;//开奖结果
    /**
     * odds is a Double, so it can be null and is subject to binary floating-point rounding; a
     * value such as 1.1 is not stored exactly. The amounts next to it are whole Long values.
     */
    private Double odds;//赔率
    private String odds_name;
    private String order_number;//订单编号
    private String prize_odds_name;
    private Integer refresh_time;//刷新间隔
    private String result;//赛果
    private Long return_amount;//返还金额
    private String sp_name;
    private String _id;
    /**
     * assort is a primitive int, so like headerId it reads 0 when unset. event_assort is a
     * separate, nullable Long.
     */
    private int assort;
    /**
     * getSp returns the stored list itself, so changing its contents changes this bean. The list
     * is null until setSp is called.
     */
    private List<SpBean> sp;

    public Long getAmount() {
        return amount;
    }

    public int getAssort() {
        return assort;
    }

    public AwayTeamBean getAway_team() {
        return away_team;
    }

    public Long getBegin_time() {
        return begin_time;
    }

    public String getBegin_time_str() {
        return begin_time_str;
    }

    public Integer getBet_status() {
        return bet_status;
    }

    public String getBet_status_str() {
        return bet_status_str;
    }

    public Long getBet_total() {
        return bet_total;
    }

    public Integer getBo() {
        return bo;
    }

    public Long getCreate_time() {
        return create_time;
    }

    public Long getDimension() {
        return dimension;
    }

    public Long getEvent_assort() {
        return event_assort;
    }

    public String getEvent_id() {
        return event_id;
    }

    public Integer getEvent_mode() {
        return event_mode;
    }

    public String getEvent_name() {
        return event_name;
    }

    public Integer getEvent_status() {
        return event_status;
    }

    public String getEvent_status_str() {
        return event_status_str;
    }

    public GameTitleBean getGame() {
        return game;
    }

    public long getHeaderId() {
        return headerId;
    }

    public HomeTeamBean getHome_team() {
        return home_team;
    }

    public Integer getIs_follow() {
        return is_follow;
    }

    public Integer getIs_live() {
        return is_live;
    }

    public LeagueBean getLeague() {
        return league;
    }

    public String getLeague_name() {
        return league_name;
    }

    public Long getLottery_result() {
        return lottery_result;
    }

    public Double getOdds() {
        return odds;
    }

    public String getOdds_name() {
        return odds_name;
    }

    public String getOrder_number() {
        return order_number;
    }

    public String getPrize_odds_name() {
        return prize_odds_name;
    }

    public Integer getRefresh_time() {
        return refresh_time;
    }

    public String getResult() {
        return result;
    }

    public Long getReturn_amount() {
        return return_amount;
    }

    public List<SpBean> getSp() {
        return sp;
    }

    public String getSp_name() {
        return sp_name;
    }

    public long getStart_time() {
        return start_time;
    }

    public int getStatus() {
        return status;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Named isOpen rather than getOpen because open is a primitive boolean, which follows the
     * JavaBean getter pattern.
     */
    public boolean isOpen() {
        return open;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public void setAssort(int assort) {
        this.assort = assort;
    }

    public void setAway_team(AwayTeamBean away_team) {
        this.away_team = away_team;
    }

    public void setBegin_time(Long begin_time) {
        this.begin_time = begin_time;
    }

    public void setBegin_time_str(String begin_time_str) {
        this.begin_time_str = begin_time_str;
    }

    public void setBet_status(Integer bet_status) {
        this.bet_status = bet_status;
    }

    public void setBet_status_str(String bet_status_str) {
        this.bet_status_str = bet_status_str;
    }

    public void setBet_total(Long bet_total) {
        this.bet_total = bet_total;
    }

    public void setBo(Integer bo) {
        this.bo = bo;
    }

    public void setCreate_time(Long create_time) {
        this.create_time = create_time;
    }

    public void setDimension(Long dimension) {
        this.dimension = dimension;
    }

    public void setEvent_assort(Long event_assort) {
        this.event_assort = event_assort;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_mode(Integer event_mode) {
        this.event_mode = event_mode;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_status(Integer event_status) {
        this.event_status = event_status;
    }

    public void setEvent_status_str(String event_status_str) {
        this.event_status_str = event_status_str;
    }

    public void setGame(GameTitleBean game) {
        this.game = game;
    }

    public void setHeaderId(long headerId) {
        this.headerId = headerId;
    }

    public void setHome_team(HomeTeamBean home_team) {
        this.home_team = home_team;
    }

    public void setIs_follow(Integer is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_live(Integer is_live) {
        this.is_live = is_live;
    }

    public void setLeague(LeagueBean league) {
        this.league = league;
    }

    public void setLeague_name(String league_name) {
        this.league_name = league_name;
    }

    public void setLottery_result(Long lottery_result) {
        this.lottery_result = lottery_result;
    }

    public void setOdds(Double odds) {
        this.odds = odds;
    }

    public void setOdds_name(String odds_name) {
        this.odds_name = odds_name;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPrize_odds_name(String prize_odds_name) {
        this.prize_odds_name = prize_odds_name;
    }

    public void setRefresh_time(Integer refresh_time) {
        this.refresh_time = refresh_time;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setReturn_amount(Long return_amount) {
        this.return_amount = return_amount;
    }

    public void setSp(List<SpBean> sp) {
        this.sp = sp;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
