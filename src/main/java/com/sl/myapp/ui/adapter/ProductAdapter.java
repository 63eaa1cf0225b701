/*
 * Shows purchasable products as a list with a single selected row. A selected row gets a checked
 * radio button and a different background. Tapping a row's container clears the selection, selects
 * that row, rebinds all rows and then forwards the tap to the item click listener. Each row's
 * description text is built from the product's description followed by one line per product
 * feature.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.TimeUnitEnum;
import com.sl.myapp.net.response.Product;
import com.sl.myapp.util.Linq;

import java.util.HashSet;
import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<Product, BaseViewHolder> {

    private Context mContext;
    //用于存放谁被点击的索引
    private HashSet<Integer> mSelected ;

    public ProductAdapter(List<Product> enableAutoLoadDataList, Context context) {
        super(R.layout.item_product,enableAutoLoadDataList);
        this.mContext = context;
        this.mSelected = new HashSet<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, Product item) {

        // Selection is kept by layout position, which counts header rows; toggleSelection adds the
        // header count to match.
        if(mSelected.contains(helper.getLayoutPosition())){
            helper.setChecked(R.id.rb_vip_type_item,true);
            // The background drawable follows the selection, and the unselected branch sets the
            // other drawable back for recycled rows.
            helper.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_vip_group_4));
            ((RadioButton)helper.getView(R.id.rb_vip_type_item)).setChecked(true);
        }else{
            helper.setChecked(R.id.rb_vip_type_item,false);
            helper.itemView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_vip_group_5));
            ((RadioButton)helper.getView(R.id.rb_vip_type_item)).setChecked(false);
        }

        // Each feature becomes one line: a check mark and the feature's description, then a
        // use-count clause if the feature limits use amount, then an expiry clause if it limits
        // duration. For example, a feature limited to 3 uses and an expiry length of 7 gives "✔
        // <desc>，可使用3次，有效期7<unit desc>". The lines are joined with newlines.
        String descrition = Linq.of(item.getProductFeatures()).map(pf -> {
            StringBuilder builder = new StringBuilder();

            builder.append("✔ " + FeatureEnum.valueOfNo(pf.getFeatureNo()).getDesc());


            if(pf.isLimitUseAmount()){
                builder.append("，可使用" + pf.getUseAmount() + "次");
            }

            if(pf.isLimitUseDuration()){
                builder.append("，有效期" + pf.getExpireLength() + TimeUnitEnum.valueOf(pf.getExpireLengthUnit()).getDesc());
            }

            return builder.toString();
        }).join("\n");
        // The product's own description comes first, with the feature lines below it.
        descrition = item.getDescription() + "\n" + descrition;

        ((TextView)helper.getView(R.id.tv_vip_type_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        helper.setText(R.id.tv_vip_type_name,item.getName())
                .setText(R.id.tv_vip_type_old_price,String.valueOf(item.getOldprice()))
                .setText(R.id.tv_vip_type_price,String.valueOf(item.getCurrentprice()))
                .setText(R.id.tv_vip_group_desc,descrition);

        // Single choice: any earlier selection is cleared before the tapped row is added. All rows
        // then rebind so the previous row loses its check and its background.
        helper.getView(R.id.ll_vip_item_container).setOnClickListener((v) -> { //给每个item设置点击事件
            mSelected.clear();
            mSelected.add(helper.getLayoutPosition());
            this.notifyDataSetChanged();
            if (getOnItemClickListener() != null) {
                //BaseQuickAdapter实现了长按和项点击事件的处理，使用时直接实现其接口即可
                getOnItemClickListener().onItemClick(this, v, helper.getLayoutPosition());
            }
        });

    }

    /**
     * Returns the live set, so a caller that changes it changes what the next bind shows.
     */
    public HashSet<Integer> getSelection() {
        return mSelected;
    }

    /**
     * The loop needs the positions it must refresh, so the set is cleared only after the loop.
     */
    public void deselectAll() {
        for (Integer position : mSelected) {
            this.notifyItemChanged(position);
        }
        mSelected.clear();
    }

    /**
     * Adds every position from 0 to getItemCount() - 1 and then rebinds every row.
     */
    public void selectAll() {
        mSelected.clear();
        for(int i=0;i<getItemCount();i++){
            mSelected.add(i);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Unlike the tap handler, toggling does not clear other rows, so several rows can end up
     * selected. For example, with no headers, toggling 0 and then 2 leaves {0, 2}.
     */
    public  void toggleSelection(int pos) {

        pos += getHeaderLayoutCount();

        if (mSelected.contains(pos)) {
            this.mSelected.remove(pos);
        } else {
            this.mSelected.add(pos);
        }
        notifyItemChanged(pos);
    }
}
