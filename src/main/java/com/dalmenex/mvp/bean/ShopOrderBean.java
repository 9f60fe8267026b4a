/*
 * Describes one shop order as used by ShopContract: the order list, order detail and card-content
 * requests all return this type. It holds the order id and number, category, a main status and a
 * sub status (the sub status also comes as preformatted text), goods name and cover, monetary
 * fields and the card-content fields. Amounts are split between double fields (price, service_fee,
 * amount, gold_price, tax) and long fields (discount_amount, freight). Accessors only copy values
 * in and out.
 */
package com.dalmenex.mvp.bean;

public class ShopOrderBean extends BaseRefreshEntity {

    private String id;

    /**
     * 订单号
     */
    private String order_number;

    /**
     * Same key as the category_id filter that ShopContract.Model.getShopOrderList accepts, so a
     * listed order can be matched to the filter it was fetched with.
     */
    private String category_id;

    private String details;

    /**
     * 订单状态
     */
    private int assort;

    /**
     * 主状态
     */
    private int status;

    /**
     * 子状态
     */
    private int sub_status;

    /**
     * 子状态（格式化）
     */
    private String sub_status_str;

    private String goods_name;

    private String goods_cover;

    private int number;

    /**
     * price, service_fee and amount are doubles. Java promotes the long discount_amount and
     * freight to double when the two kinds are mixed in arithmetic.
     */
    private double price;

    private double service_fee;

    private double amount;

    /**
     * Held as an int here, while SchemeBean keeps its create_time as a long.
     */
    private int create_time;

    private String delivery;

    /**
     * 折扣(已使用金币)
     */
    private long discount_amount;

    /**
     * 运费
     */
    private long freight;

    /**
     * 是否卡密
     */
    private int is_card;

    /**
     * 卡密内容
     */
    private String card_pass;

    /**
     * 总消费
     */
    private double gold_price;

    public double getAmount() {
        return amount;
    }

    public int getAssort() {
        return assort;
    }

    public String getCard_pass() {
        return card_pass;
    }

    public String getCategory_id() {
        return category_id;
    }

    public int getCreate_time() {
        return create_time;
    }

    public String getDelivery() {
        return delivery;
    }

    public String getDetails() {
        return details;
    }

    public long getDiscount_amount() {
        return discount_amount;
    }

    public long getFreight() {
        return freight;
    }

    public double getGold_price() {
        return gold_price;
    }

    public String getGoods_cover() {
        return goods_cover;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public int getIs_card() {
        return is_card;
    }

    public int getNumber() {
        return number;
    }

    public String getOrder_number() {
        return order_number;
    }

    public double getPrice() {
        return price;
    }

    public double getService_fee() {
        return service_fee;
    }

    public int getStatus() {
        return status;
    }

    public int getSub_status() {
        return sub_status;
    }

    public String getSub_status_str() {
        return sub_status_str;
    }

    /**
     * Reads tax, which is declared just below. Java allows a method to use a field declared later
     * in the class body.
     */
    public double getTax() {
        return tax;
    }

    private double tax;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAssort(int assort) {
        this.assort = assort;
    }

    public void setCard_pass(String card_pass) {
        this.card_pass = card_pass;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setDiscount_amount(long discount_amount) {
        this.discount_amount = discount_amount;
    }

    public void setFreight(long freight) {
        this.freight = freight;
    }

    public void setGold_price(double gold_price) {
        this.gold_price = gold_price;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_card(int is_card) {
        this.is_card = is_card;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setService_fee(double service_fee) {
        this.service_fee = service_fee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_status(int sub_status) {
        this.sub_status = sub_status;
    }

    public void setSub_status_str(String sub_status_str) {
        this.sub_status_str = sub_status_str;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }
}
