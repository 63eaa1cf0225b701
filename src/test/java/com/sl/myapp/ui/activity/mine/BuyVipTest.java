/*
 * Opens BuyVipActivity from rows of the mine page and checks which purchases grant a feature.
 * HostShadows.Alipay.pays decides whether the payment succeeds. In the test that does not set it,
 * the order stays unpaid, the screen stays open and the throw-bottle amount stays at 3. Where it
 * is true, the screen finishes and the feature takes effect on the main activity.
 */
package com.sl.myapp.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sl.myapp.AppTest;
import com.sl.myapp.HostShadows;
import com.sl.myapp.R;
import com.sl.myapp.util.CacheUtil;

import org.junit.Test;

import java.util.Arrays;

/**
 * Buying a feature: the products of the feature that a gate asked for, the order, the payment and
 * the order's state.
 */
public class BuyVipTest extends AppTest {

    private Activity memberCentre(Activity main) {
        // mineRow opens the buy screen from the mine page's VIP row; the assertion stops the test
        // if the row leads elsewhere.
        Activity buy = mineRow(main, R.id.rl_my_vip);
        assertTrue(buy instanceof BuyVipActivity);
        return buy;
    }

    @Test
    public void anUnpaidOrderGrantsNothing() {
        Activity buy = memberCentre(login(loginScreen(), profileAccount("小芳"), PASSWORD));
        assertTrue(texts(buy).containsAll(Arrays.asList("扔瓶子10次", "漂流瓶礼包")));

        click(buy, R.id.rl_buy_vip);
        // Buying with no product chosen shows the product_not_null toast.
        assertEquals(buy.getString(R.string.product_not_null), toast());
        // The first product row is selected by clicking its container.
        row(buy, R.id.recyclerview, 0).findViewById(R.id.ll_vip_item_container).performClick();
        click(buy, R.id.rl_buy_vip);
        assertEquals(buy.getString(R.string.order_not_paid), toast());
        assertTrue(!buy.isFinishing());
        // The cached user still has 3 of THROW_BOTTLE, so an unpaid order changes nothing.
        assertEquals(3, CacheUtil.getUserData().getFeature(com.sl.myapp.database.constants.FeatureEnum.THROW_BOTTLE).getAmount());
    }

    @Test
    public void aPaidOrderGrantsTheFeatureAndTheBeachShowsTheNewCount() {
        HostShadows.Alipay.pays = true;
        Activity main = login(loginScreen(), profileAccount("小芳"), PASSWORD);
        Activity buy = memberCentre(main);
        // The second product row is bought; after payment the throw and pick counters on the main
        // activity both read 23.
        row(buy, R.id.recyclerview, 1).findViewById(R.id.ll_vip_item_container).performClick();
        click(buy, R.id.rl_buy_vip);
        assertEquals(buy.getString(R.string.buy_success), toast());
        assertTrue(buy.isFinishing());
        assertEquals("23", ((android.widget.TextView) main.findViewById(R.id.tv_throw_number)).getText().toString());
        assertEquals("23", ((android.widget.TextView) main.findViewById(R.id.tv_pick_number)).getText().toString());
    }

    @Test
    public void whoLikesMeOpensOnceItsFeatureIsBought() {
        HostShadows.Alipay.pays = true;
        Activity main = login(loginScreen(), profileAccount("小芳"), PASSWORD);
        // The who-likes-me row opens the buy screen for that feature.
        Activity buy = mineRow(main, R.id.rl_love_me);
        assertTrue(buy instanceof BuyVipActivity);
        assertTrue(texts(buy).containsAll(Arrays.asList("千里眼", "查看谁喜欢了你", "1个月", "￥25.0", "￥25.00/月")));
        // Buying succeeds with no row clicked, so the gated feature's product is already selected.
        click(buy, R.id.rl_buy_vip);
        assertTrue(buy.isFinishing());
        // After the purchase CacheUtil reports the feature and the same row opens LoveMeActivity.
        assertTrue(CacheUtil.isHavaViewWhoLikeMe());
        Activity likers = mineRow(main, R.id.rl_love_me);
        assertTrue(likers instanceof LoveMeActivity && !likers.isFinishing());
    }
}
