/*
 * Lists strings as single-select rows. Tapping a row passes that row's string to the callback
 * given to setCallback; while no callback is set, taps do nothing. setItems replaces the whole
 * list with a copy of the given one and redraws every row.
 */
package com.sl.myapp.customize.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.R;
import com.sl.myapp.dao.Callback;

import java.util.ArrayList;
import java.util.List;

public class SingleTagAdapter extends RecyclerView.Adapter<SingleTagAdapter.SingleTag> {

    private List<String> myTags = new ArrayList<>();
    private final Context context;
    private Callback<String> callback;

    public SingleTagAdapter(Context context){
        this.context = context;
    }


    @Override
    public SingleTag onCreateViewHolder( ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_select_item, parent, false);
        return new SingleTag(view);
    }

    @Override
    public void onBindViewHolder(SingleTag holder, int position) {
        String s = this.myTags.get(position);
        holder.tv_content.setText(s);
        // The position is stored on the root view and read at click time, so a recycled row
        // reports the item it was last bound to.
        holder.ll_root.setTag(position);
        holder.ll_root.setOnClickListener(v->{
            int p = (int)v.getTag();
            if(callback != null)
                callback.call(myTags.get(p));
        });
    }

    @Override
    public int getItemCount() {
        return myTags.size();
    }

    class SingleTag extends RecyclerView.ViewHolder {

        final TextView tv_content;
        final LinearLayout ll_root;

        public SingleTag(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_content = itemView.findViewById(R.id.tv_content);
        }
    }

    public void setCallback(Callback<String> callback){
        this.callback = callback;
    }
    public void setItems(List<String> items){
        // Copying first keeps the adapter's list separate, so later edits to the caller's list do
        // not change the rows.
        List<String> all = new ArrayList<>(items);
        myTags.clear();
        myTags.addAll(all);
        notifyDataSetChanged();
    }

}
