/*
 * Shows tag strings as checkboxes in a RecyclerView, with the selected tags first, and keeps each
 * row's checked state in a MyTags list. Callers load data with setItemsAndSelectItems, may insert
 * a checked tag with addSelectItem, and read the checked tags back with getSelectTags. Checking a
 * box is refused with a toast once maxSelect tags are already checked.
 */
package com.sl.myapp.customize.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.sl.myapp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectTagAdapter extends RecyclerView.Adapter<SelectTagAdapter.TagViewHolder> {

    private final Context context;
    private final LayoutInflater inflater;
    private List<MyTags> myTags = new ArrayList<>();

    private int maxSelect = 10;

    public SelectTagAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public SelectTagAdapter.TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.dialog_select_items, parent, false);
        return new SelectTagAdapter.TagViewHolder(view);
    }

    /**
     * 绑定数据
     */
    @Override
    public void onBindViewHolder(SelectTagAdapter.TagViewHolder holder, int position) {
        MyTags myTags = this.myTags.get(position);
        // The position stored on the checkbox is read back in the listener to find that row's
        // MyTags.
        holder.checkBox.setTag(position);
        holder.checkBox.setText(myTags.tag);
        // 复用的holder先去掉旧监听，避免setChecked触发选择限制
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(myTags.select);
        holder.checkBox.setOnCheckedChangeListener((v,c)->{
            Integer p = (Integer)v.getTag();
            MyTags tags = this.myTags.get(p);
            // checkSelect counts the checked tags before this one is marked. With maxSelect 10 and
            // 10 already checked, the new check is undone; with 9 it is accepted and the count
            // becomes 10.
            if(c && !checkSelect()){
                v.setChecked(false);
                tags.select = false;
            }else{
                tags.select = c;
            }
        });
    }

    private boolean checkSelect(){
        List<String> selects = getSelectTags();
        if(selects.size()>=maxSelect){
            Toast.makeText(context.getApplicationContext(),R.string.max_select,Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 数据总数
     */
    @Override
    public int getItemCount() {
        return myTags.size();
    }


    public void setItemsAndSelectItems(List<String> items,List<String> selectItems,int maxSelect){
        this.maxSelect = maxSelect;

        List<String> all = new ArrayList<>(items);
        List<String> selectAll = new ArrayList<>(selectItems);
        
        // Every copy of a selected tag is dropped from the unselected list, so a tag in both lists
        // shows once, as checked. For items [a,b,c] and selected [b], the rows are b (checked), a,
        // c. Selected tags missing from items still appear.
        all.removeAll(selectAll);

        List<MyTags> tags = new ArrayList<>(all.size()+selectAll.size());
        for (String tag : selectAll) {
            tags.add(new MyTags(tag,true));
        }
        for (String tag : all) {
            tags.add(new MyTags(tag,false));
        }

        myTags.clear();
        myTags.addAll(tags);
        notifyDataSetChanged();
    }

    public List<String> getSelectTags(){

        List<String> selects = new ArrayList<>();
        for (MyTags tag : myTags) {
            if(tag.select){
                selects.add(tag.tag);
            }
        }

        return selects;
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;

        public TagViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
        }
    }

    class MyTags{
        String tag;
        boolean select;

        public MyTags(String tag, boolean select) {
            this.tag = tag;
            this.select = select;
        }
    }

    public boolean containsSelectItem(String data){
        return getSelectTags().contains(data);
    }

    public void addSelectItem(int i,String data){
        // Scans backward so that removing a match does not shift indices still to be visited.
        // Every copy of the tag is removed before it is reinserted at i, and i must lie within the
        // shortened list.
        for(int j=myTags.size()-1;j>=0;j--){
            if(myTags.get(j).tag.equals(data)){
                myTags.remove(j);
            }
        }

        myTags.add(i,new MyTags(data,true));
        notifyDataSetChanged();
    }

}
