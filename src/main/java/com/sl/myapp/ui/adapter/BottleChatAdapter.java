/*
 * Shows a drifting-bottle reply thread as chat bubbles. A reply goes on the "me" side when its
 * reply user id equals the cached current user's id, and on the other side otherwise. The current
 * user's id and first avatar URL are read from CacheUtil once, in the constructor, so the cached
 * user data must exist and hold at least one avatar before the adapter is built.
 */
package com.sl.myapp.ui.adapter;


import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.net.response.DriftingBottleReply;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ImageUtils;

import java.util.List;

public class BottleChatAdapter extends BaseQuickAdapter<DriftingBottleReply, BaseViewHolder> {

    private String meImageUrl;

    private String otherImageUrl;

    private FragmentActivity mContext;
    private long userId;

    public BottleChatAdapter(List<DriftingBottleReply> data, FragmentActivity context,String otherImageUrl){
        super(R.layout.item_chat,data);

        this.mContext = context;
        userId = CacheUtil.getUserData().getUserId();
        this.meImageUrl = CacheUtil.getUserData().getAvatars().get(0).getImageUrl();
        this.otherImageUrl = otherImageUrl;
    }


    @Override
    protected void convert(BaseViewHolder helper, DriftingBottleReply item) {
        // The reply user id is unboxed with longValue() before the comparison. Each branch hides
        // the opposite layout because a recycled row may last have shown the other side.
        if(item.getReplyUserId().longValue() == userId){
            //自己
            helper.setGone(R.id.ll_other,false);
            helper.setGone(R.id.ll_me,true);
            ImageUtils.with(mContext, helper.getView(R.id.iv_me_icon)).setImage(meImageUrl);
            helper.setText(R.id.tv_me_msg,item.getReplyContent());
            // Makes the avatar a child click target, so taps reach the adapter's item-child click
            // listener rather than the row click.
            helper.addOnClickListener(R.id.iv_me_icon);
        }else{
            helper.setGone(R.id.ll_me,false);
            helper.setGone(R.id.ll_other,true);
            ImageUtils.with(mContext, helper.getView(R.id.iv_other_icon)).setImage(otherImageUrl);
            helper.setText(R.id.tv_other_msg,item.getReplyContent());
            helper.addOnClickListener(R.id.iv_other_icon);
        }
    }


}
