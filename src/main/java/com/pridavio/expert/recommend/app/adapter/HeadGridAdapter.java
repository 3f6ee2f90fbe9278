/*
 * Grid adapter for followed experts that shows one centered text cell each, with at most one cell
 * highlighted by its position.
 */
package com.pridavio.expert.recommend.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridavio.expert.recommend.app.base.BaseListAdapter;
import com.pridavio.expert.recommend.app.model.SpecialistCustomizeFour;

import java.util.ArrayList;

/**
 * The "my experts" grid: one cell per followed expert; the selected cell is highlighted.
 */
public class HeadGridAdapter extends BaseListAdapter<SpecialistCustomizeFour> {

    /**
     * -1 means no cell is highlighted, because no position equals it.
     */
    private int selectPosition = -1;

    public HeadGridAdapter(Context context, ArrayList<SpecialistCustomizeFour> items) {
        super(context);
        setItems(items);
    }

    /**
     * Redraws the grid so the old cell loses the highlight and the new one gains it; passing -1
     * clears it.
     */
    public void setSelectPosition(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = RowViews.row(context, convertView);
        cell.setGravity(Gravity.CENTER);
        SpecialistCustomizeFour expert = getItem(position);
        // Falls back to the account name when the nickname is null.
        cell.setText(expert.getEXPERTS_NICK_NAME() != null ? expert.getEXPERTS_NICK_NAME() : expert.getEXPERTS_NAME());
        // The color is set on every bind, so a recycled cell from the highlighted position does
        // not keep the accent color.
        cell.setTextColor(position == selectPosition ? Color.parseColor("#f23900") : Color.DKGRAY);
        return cell;
    }
}
