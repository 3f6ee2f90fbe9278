/*
 * Feeds a ListView with coupon beans and shows each bean's info text in one TextView per row. Rows
 * are reused through the convert view, whose tag holds a small holder, so the TextView lookup runs
 * once per inflated row.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caipiaodata.YhmList;

import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    List<YhmList.YouHuiMaListBean> data;
    LayoutInflater inflater;
    Context context;
    public CouponListAdapter(Context context, List<YhmList.YouHuiMaListBean> data){
        inflater = LayoutInflater.from(context);
        this.context = context;
        setData(data);
    }
    
    /**
     * Swaps a null list for an empty one on first use, so getCount and getView treat a null list
     * as zero rows.
     */
    public List<YhmList.YouHuiMaListBean> getData() {
        if(data == null)
            data = new ArrayList<>();
        return data;
    }
    
    /**
     * Replaces only the list reference and does not call notifyDataSetChanged, so callers refresh
     * the ListView themselves.
     */
    public void setData(List<YhmList.YouHuiMaListBean> data) {
        this.data = data;
    }

    @Override
    public int getCount() {
        return getData().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        
        YhmList.YouHuiMaListBean bean = getData().get(i);
        CouponViewHolder holder ;
        // A null convert view means there is no row to recycle, so a new one is inflated and its
        // holder is stored as the tag that the else branch reads back.
        if(view == null){
            view = inflater.inflate(R.layout.yhmlist_item, null);
            holder = new CouponViewHolder();
            holder.infoView = (TextView) view.findViewById(R.id.brand_item_tv);
            view.setTag(holder);
        }else {
            holder = (CouponViewHolder) view.getTag();
        }

        holder.infoView.setText(bean.getInfo());
        return view;
    }
    
    
    class CouponViewHolder {
        TextView infoView;
    }
}
