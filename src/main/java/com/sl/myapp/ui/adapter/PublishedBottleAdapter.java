/*
 * Lists the bottles the current user has published. Each row shows the user's own avatar, the
 * bottle's content and a time. The avatar URL is read once from CacheUtil in the constructor, so
 * the cached user must have at least one avatar by then.
 */
package com.sl.myapp.ui.adapter;


import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.net.response.DriftingBottle;
import com.sl.myapp.util.CacheUtil;
import com.sl.myapp.util.ImageUtils;
import com.sl.myapp.util.TimeUtils;

import java.util.List;

public class PublishedBottleAdapter extends BaseQuickAdapter<DriftingBottle, BaseViewHolder> {

    private FragmentActivity mContext;
    private String imageUrl;

    public PublishedBottleAdapter(List<DriftingBottle> data,FragmentActivity context){
        super(R.layout.item_published_bottle, data);

        this.mContext = context;
        this.imageUrl = CacheUtil.getUserData().getAvatars().get(0).getImageUrl();
    }

    @Override
    protected void convert(BaseViewHolder helper, DriftingBottle item) {

        ImageUtils.with(mContext, helper.getView(R.id.iv_avatar)).setImage(imageUrl);
        // A reply time of 0 falls back to the creation time. For example, replyTime 0 and
        // createTime T shows T formatted; any non-zero replyTime is shown as it is.
        long createTime = item.getReplyTime();
        if(createTime == 0){
            createTime = item.getCreateTime();
        }

        helper.setText(R.id.tv_bottle_prompt,item.getContent())
              .setText(R.id.tv_create_date, TimeUtils.formatTime(createTime));

    }
}
