/*
 * Holds one product specification row, all as strings: the chosen specification value ids and
 * values, price, stock, purchase limits and images. Both constructors fill the same six fields,
 * and one also fills specificationValues. type, color, stand and cdnUrl can only be filled through
 * setters and otherwise stay null. Numeric values such as price and stock are kept as text, so
 * callers must parse them.
 */
package elvotra.fyh88.com.entity;

//商品实体类
public class ShopListResultEntity {

    private String specificationValueIds;
    private String price;
    /**
     * stock, minBuyQuantity and limitUserTotalBuyQuantity get no numeric check, so a value like
     * "abc" is stored as is. Any comparison, such as stock against minBuyQuantity, must parse
     * first.
     */
    private String stock;
    private String minBuyQuantity;
    private String limitUserTotalBuyQuantity;
    private String mainImageUrl;
    private String type;
    private String color;
    private String stand;
    private String cdnUrl;
    private String specificationValues;


    /**
     * Leaves every field null, so each value must then come from a setter.
     */
    public ShopListResultEntity() {
    }

    /**
     * In this six-argument form, specificationValues stays null, as do type, color, stand and
     * cdnUrl.
     */
    public ShopListResultEntity(String specificationValueIds,  String price, String stock,
                                String minBuyQuantity, String limitUserTotalBuyQuantity, String mainImageUrl) {
        this.specificationValueIds = specificationValueIds;
        this.price = price;
        this.stock = stock;
        this.minBuyQuantity = minBuyQuantity;
        this.limitUserTotalBuyQuantity = limitUserTotalBuyQuantity;
        this.mainImageUrl = mainImageUrl;
    }

    /**
     * This seven-argument form takes specificationValues first, ahead of specificationValueIds.
     * Both are Strings, so swapping the two arguments compiles and stores each value in the
     * other's field.
     */
    public ShopListResultEntity(String specificationValues, String specificationValueIds, String price, String stock,
                                String minBuyQuantity, String limitUserTotalBuyQuantity, String mainImageUrl) {
        this.specificationValues = specificationValues;
        this.specificationValueIds = specificationValueIds;
        this.price = price;
        this.stock = stock;
        this.minBuyQuantity = minBuyQuantity;
        this.limitUserTotalBuyQuantity = limitUserTotalBuyQuantity;
        this.mainImageUrl = mainImageUrl;
    }

    public String getSpecificationValueIds() {
        return specificationValueIds;
    }

    public void setSpecificationValueIds(String specificationValueIds) {
        this.specificationValueIds = specificationValueIds;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getMinBuyQuantity() {
        return minBuyQuantity;
    }

    public void setMinBuyQuantity(String minBuyQuantity) {
        this.minBuyQuantity = minBuyQuantity;
    }

    public String getLimitUserTotalBuyQuantity() {
        return limitUserTotalBuyQuantity;
    }

    public void setLimitUserTotalBuyQuantity(String limitUserTotalBuyQuantity) {
        this.limitUserTotalBuyQuantity = limitUserTotalBuyQuantity;
    }

    public String getMainImageUrl() {
        return mainImageUrl;
    }

    public void setMainImageUrl(String mainImageUrl) {
        this.mainImageUrl = mainImageUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getStand() {
        return stand;
    }

    public void setStand(String stand) {
        this.stand = stand;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getSpecificationValues() {
        return specificationValues;
    }

    public void setSpecificationValues(String specificationValues) {
        this.specificationValues = specificationValues;
    }
}
