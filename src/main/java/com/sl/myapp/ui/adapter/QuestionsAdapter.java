/*
 * Binds each question entry to two text views, one for the question text and one for its answer.
 */
package com.sl.myapp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sl.myapp.R;
import com.sl.myapp.entity.QuestionsBean;

import java.util.List;

public class QuestionsAdapter extends BaseQuickAdapter<QuestionsBean, BaseViewHolder> {

    private Context mContext ;

    public QuestionsAdapter(List<QuestionsBean> data, Context context) {
        super(R.layout.item_questions, data);

        this.mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionsBean item) {
        // The question and the answer are set in one chained call on the holder.
        helper.setText(R.id.tv_me_questions,item.getQuestsion())
                .setText(R.id.tv_me_answer,item.getAnswer());
    }
}
