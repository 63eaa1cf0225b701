/*
 * Shows and sells the products of one feature. onCreate picks the feature from the extra, inflates
 * the matching description stub and uses VipFeaturesAdapter, or uses ProductAdapter when no stub
 * matches, then requests the product list. A tap on the buy view takes the selected position from
 * whichever adapter is in use and orders that product; the order's live data leads to pay, pay to
 * an order status check, a paid status to a user refresh, and a successful refresh to BuyVipEvent
 * and closing the screen. Both adapters share the products list, which the product live data
 * refills.
 */
package com.sl.myapp.ui.activity.mine;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.sl.myapp.BasicApp;
import com.sl.myapp.R;
import com.sl.myapp.database.constants.FeatureEnum;
import com.sl.myapp.database.constants.PayPlatformEnum;
import com.sl.myapp.event.BuyVipEvent;
import com.sl.myapp.net.response.PayResponse;
import com.sl.myapp.net.response.Product;
import com.sl.myapp.ui.adapter.ProductAdapter;
import com.sl.myapp.ui.adapter.VipFeaturesAdapter;
import com.sl.myapp.ui.base.ViewModelActivity;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ToastUtils;
import com.sl.myapp.viewmodel.BuyVipViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 会员中心：the products of the feature given in the "featureTypeNo" extra. The features a
 * ViewStub describes list their products by length or count and price; any other feature lists
 * its products with what each holds. A product chosen is ordered and paid through Alipay; once the
 * server has the order paid, the user is refreshed and BuyVipEvent is posted.
 */
public class BuyVipActivity extends ViewModelActivity<BuyVipViewModel> {

    /** The order state of a paid order. */
    private static final int PAY_STATE_PAID = 2000;

    /** The features that view_stub_1 to view_stub_4 describe, in that order. */
    private static final List<FeatureEnum> STUB_FEATURES = Arrays.asList(FeatureEnum.VIP, FeatureEnum.SUPPER_EXPOSURE,
            FeatureEnum.VIEW_WHO_LIKE_ME, FeatureEnum.PROFESS_MY_LOVE);

    @BindView(R.id.view_stub_1)
    ViewStub viewStub1;
    @BindView(R.id.view_stub_2)
    ViewStub viewStub2;
    @BindView(R.id.view_stub_3)
    ViewStub viewStub3;
    @BindView(R.id.view_stub_4)
    ViewStub viewStub4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_buy_vip)
    TextView tvBuyVip;
    @BindView(R.id.rl_buy_vip)
    RelativeLayout rlBuyVip;

    /**
     * Shared with the adapter in use, so it is refilled in place and never replaced.
     */
    private final List<Product> products = new ArrayList<>();
    private VipFeaturesAdapter vipFeaturesAdapter;
    private ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);
        ButterKnife.bind(this);
        // Without the extra the screen shows the VIP feature.
        FeatureEnum feature = FeatureEnum.valueOfNo(getIntent().getIntExtra("featureTypeNo", FeatureEnum.VIP.getCode()));
        setTitle(feature.getDesc());
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The feature's index in STUB_FEATURES picks the stub, e.g. SUPPER_EXPOSURE at index 1
        // inflates view_stub_2; -1 means no stub and the plain product list.
        int stub = STUB_FEATURES.indexOf(feature);
        if (stub >= 0) {
            new ViewStub[]{viewStub1, viewStub2, viewStub3, viewStub4}[stub].inflate();
            vipFeaturesAdapter = new VipFeaturesAdapter(products, this, feature);
            // Clearing the selection before toggling keeps at most one product selected.
            vipFeaturesAdapter.setOnItemClickListener((adapter, view, position) -> {
                vipFeaturesAdapter.deselectAll();
                vipFeaturesAdapter.toggleSelection(position);
            });
            recyclerview.setAdapter(vipFeaturesAdapter);
        } else {
            productAdapter = new ProductAdapter(products, this);
            recyclerview.setAdapter(productAdapter);
        }
        viewModel.getProductList(feature);
    }

    public void onViewClicked(View view) {
        // Exactly one adapter is set in onCreate, so the other one is null here.
        Set<Integer> selection = vipFeaturesAdapter != null ? vipFeaturesAdapter.getSelection() : productAdapter.getSelection();
        // A selected position beyond the current list, as after a reload with fewer products, is
        // treated like no selection.
        if (selection.isEmpty() || selection.iterator().next() >= products.size()) {
            ToastUtils.showToast(this, getString(R.string.product_not_null));
            return;
        }
        Product product = products.get(selection.iterator().next());
        // The order carries the sku, the cached user's phone and the product name, and is paid
        // through Alipay's app payment.
        viewModel.submitPayOrder(product.getProductSku(), CacheUtil.getUserData().getPhone(), product.getName(), PayPlatformEnum.ALI_APPPAY);
    }

    /**
     * Alipay's payment blocks, so it runs off the main thread; then the server tells whether the
     * order was paid.
     */
    private void pay(PayResponse order) {
        // The status check follows payV2 on the same thread, so it starts only once Alipay's
        // payment returns; payV2's own result is not read and the server's answer decides.
        BasicApp.getIntance().getAppExecutors().networkIO().execute(() -> {
            new PayTask(this).payV2(order.getPayorder(), true);
            viewModel.orderStatus(order.getPayorderno());
        });
    }

    @Override
    protected void observeViewModel(BuyVipViewModel viewModel) {
        viewModel.getProductListLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                products.clear();
                products.addAll(data.getData());
                // Notifying whichever adapter was set shows the new list.
                recyclerview.getAdapter().notifyDataSetChanged();
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
        viewModel.getParOrderLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                pay(data.getData());
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
        viewModel.getOrderStatusLiveData().observe(this, data -> {
            if (!data.isSuccess()) {
                ToastUtils.showToast(this, data.getResMsg());
            } else if (data.getData().getPayState() == PAY_STATE_PAID) {
                viewModel.refreshUserData();
            } else {
                ToastUtils.showToast(this, getString(R.string.order_not_paid));
            }
        });
        viewModel.getRefreshUserDataLiveData().observe(this, data -> {
            if (data.isSuccess()) {
                // The event carries whether the refreshed cached user now has VIP.
                EventBus.getDefault().post(new BuyVipEvent(CacheUtil.isHavaVip()));
                ToastUtils.showToast(this, getString(R.string.buy_success));
                finish();
            } else {
                ToastUtils.showToast(this, data.getResMsg());
            }
        });
    }

    @Override
    protected void handleMessage(Message msg) {
    }
}
