/*
 * Holds a purchasable package as the server describes it, with its prices and the features it
 * grants; getProductFeature searches that feature list by code.
 */
package com.sl.myapp.net.response;

import com.sl.myapp.database.constants.FeatureEnum;

import java.util.List;

/**
 * A purchasable package and the features it grants.
 */
public class Product {

    private String productSku;

    private String name;

    private String description;

    private float oldprice;

    private float currentprice;

    private List<ProductFeature> productFeatures;

    public String getProductSku() {
        return productSku;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public float getOldprice() {
        return oldprice;
    }

    public float getCurrentprice() {
        return currentprice;
    }

    public List<ProductFeature> getProductFeatures() {
        return productFeatures;
    }

    /**
     * The first feature of the given kind, or null when the product has none.
     */
    public ProductFeature getProductFeature(FeatureEnum featureEnum) {
        // A product sent without a feature list yields null instead of failing.
        if (productFeatures == null) {
            return null;
        }
        // Features are checked in list order against the enum's code, so with two features of the
        // same number the earlier one is returned.
        for (ProductFeature feature : productFeatures) {
            if (feature.getFeatureNo() == featureEnum.getCode()) {
                return feature;
            }
        }
        return null;
    }
}
