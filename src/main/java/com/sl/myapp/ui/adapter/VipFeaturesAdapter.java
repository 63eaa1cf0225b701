/*
 * Lists purchasable Product entries as item_vip_features rows, each with a radio button, a
 * duration or use count, a price and a per-unit price. The FeatureEnum given at construction
 * decides which product feature supplies the count and which unit suffix is used. Selection is
 * kept as a set of layout positions: convert checks the radio button for positions in the set,
 * while toggleSelection, selectAll and deselectAll change the set and request rebinds.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.entity.VipFeaturesBean;
import com.sl.myapp.net.response.Product;

import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.List;

public class VipFeaturesAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {
      private Context mContext;
     /**
      * Layout positions that are checked; it starts with position 0, so the first row is
      * preselected.
      */
     private HashSet<Integer> mSelected;
     private FeatureEnum feature;

    public VipFeaturesAdapter(List<Product> data, Context context, FeatureEnum feature) {
        super(R.layout.item_vip_features, data);
        this.mContext = context;
        mSelected = new HashSet<>();
        mSelected.add(0);
        this.feature = feature;
    }


    @Override
    protected void convert(BaseViewHolder helper, Product item) {
        if (mSelected.contains(helper.getLayoutPosition())) {
            helper.setChecked(R.id.rb_select, true)
                    ;
        } else helper.setChecked(R.id.rb_select, false);
        VipFeaturesBean featuresBean = getFeaturesBean(item);
        helper.setText(R.id.tv_buy_time, featuresBean.getTime())
                .setText(R.id.tv_buy_mongy,featuresBean.getPrice())
                .setText(R.id.tv_buy_average_price,featuresBean.getAverage_price());

    }

    public HashSet<Integer> getSelection() {
        return mSelected;
    }
    /**
     * Rows are notified before the set is cleared. The rebind runs on a later layout pass, when
     * the set is already empty, so each formerly checked row shows unchecked.
     */
    public void deselectAll() {
        for (Integer integer : mSelected) {
            notifyItemChanged(integer);
        }
        mSelected.clear();
    }
    public void selectAll() {
        mSelected.clear();
        // getItemCount includes any header and footer rows, so their positions are added too.
        for (int i = 0; i < getItemCount(); i++) {
            mSelected.add(i);
        }

        notifyDataSetChanged();
    }



    /**
     * Builds the three display strings for one product according to feature. For example, VIP with
     * expireLength 12 and current price 198 yields "12个月", "￥198.0" (the float is concatenated as
     * is) and "￥16.50/月", since 198 / 12 = 16.5 formatted with two decimals. Any constant outside
     * the four cases leaves all three strings empty.
     */
    private VipFeaturesBean getFeaturesBean(Product item){
        VipFeaturesBean bean = new VipFeaturesBean();
        String featureTimes = "", featurePrices = "", featureAveragePrice = "";
        DecimalFormat decimalFormat = new DecimalFormat( "0.00" );
        switch (feature) {
            case VIP: {
                int time = item.getProductFeature(FeatureEnum.VIP).getExpireLength();
                float price = item.getCurrentprice();
                // This is float division, so a zero count gives Infinity, or NaN when the price is
                // also zero, instead of throwing.
                float averagePrice = price / time;
                featureTimes = time + "个月";
                featurePrices = "￥" + price;
                featureAveragePrice = "￥" + decimalFormat.format(averagePrice) + "/月";
                break;
            }
            case SUPPER_EXPOSURE: {
                int time = item.getProductFeature(FeatureEnum.SUPPER_EXPOSURE).getUseAmount();
                float price = item.getCurrentprice();
                float averagePrice = price / time;
                featureTimes = time + "次";
                featurePrices = "￥" + price;
                featureAveragePrice = "￥" + decimalFormat.format(averagePrice) + "/次";
                break;
            }
            case VIEW_WHO_LIKE_ME: {
                int time = item.getProductFeature(FeatureEnum.VIEW_WHO_LIKE_ME).getExpireLength();
                float price = item.getCurrentprice();
                float averagePrice = price / time;
                featureTimes = time + "个月";
                featurePrices = "￥" + price;
                featureAveragePrice = "￥" + decimalFormat.format(averagePrice) + "/月";
                break;
            }
            case PROFESS_MY_LOVE: {
                int time = item.getProductFeature(FeatureEnum.PROFESS_MY_LOVE).getUseAmount();
                float price = item.getCurrentprice();
                float averagePrice = price / time;
                featureTimes = time + "次";
                featurePrices = "￥" + price;
                featureAveragePrice = "￥" + decimalFormat.format(averagePrice) + "/次";
                break;
            }
        }
        bean.setTime(featureTimes);
        bean.setPrice(featurePrices);
        bean.setAverage_price(featureAveragePrice);
        return bean;
    }

    public void toggleSelection(int pos) {
        int headerLayoutCount = getHeaderLayoutCount();
        // Callers pass a data index. Adding the header count turns it into the layout position
        // that convert compares against.
        pos += headerLayoutCount;
        if (mSelected.contains(pos)) {
            mSelected.remove(pos);
        } else {
            mSelected.add(pos);
        }
        notifyItemChanged(pos);
    }

}
