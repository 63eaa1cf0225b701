/*
 * Describes one feature attached to a product sku, with two optional limits. A duration limit uses
 * the limitUseDuration flag together with expireLength and expireLengthUnit. An amount limit uses
 * the limitUseAmount flag together with useAmount. Nothing here ties a flag to its values, so each
 * setter changes only its own field.
 */
package com.sl.myapp.net.response;

public class ProductFeature {

    private long productFeatureId;

    private  String productSku;

    private int featureNo;

    /**
     * Defaults to false. expireLength then defaults to 0 and expireLengthUnit to null.
     */
    private boolean limitUseDuration;

    private int expireLength;

    /**
     * A free-form string; this class does not check it against any set of units.
     */
    private String expireLengthUnit;

    /**
     * Defaults to false, with useAmount at 0. Setting useAmount does not turn this flag on.
     */
    private boolean limitUseAmount;

    private int useAmount;

    public long getProductFeatureId() {
        return productFeatureId;
    }

    public void setProductFeatureId(long productFeatureId) {
        this.productFeatureId = productFeatureId;
    }

    public String getProductSku() {
        return productSku;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public int getFeatureNo() {
        return featureNo;
    }

    public void setFeatureNo(int featureNo) {
        this.featureNo = featureNo;
    }

    public boolean isLimitUseDuration() {
        return limitUseDuration;
    }

    public void setLimitUseDuration(boolean limitUseDuration) {
        this.limitUseDuration = limitUseDuration;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public void setExpireLength(int expireLength) {
        this.expireLength = expireLength;
    }

    public String getExpireLengthUnit() {
        return expireLengthUnit;
    }

    public void setExpireLengthUnit(String expireLengthUnit) {
        this.expireLengthUnit = expireLengthUnit;
    }

    public boolean isLimitUseAmount() {
        return limitUseAmount;
    }

    public void setLimitUseAmount(boolean limitUseAmount) {
        this.limitUseAmount = limitUseAmount;
    }

    public int getUseAmount() {
        return useAmount;
    }

    public void setUseAmount(int useAmount) {
        this.useAmount = useAmount;
    }
}
