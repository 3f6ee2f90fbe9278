/*
 * Shows a dialog of match-filter checkboxes and hands the checked labels to the host activity.
 * onCreate reads the category list, the previously chosen labels and the play type from the
 * arguments, and flattens them into one list of FilterItem rows, title rows included. The adapter
 * draws that same list in a two-column grid and changes its selected flags as boxes are clicked,
 * keeping some options mutually exclusive. The confirm button then copies the checked labels back
 * into the selected list and passes it to the activity's listener.
 */
package com.sylevo.cp365.jclottery.jcfootball;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylevo.caibo.R;

import java.util.ArrayList;

public class FilterDialog extends DialogFragment{
    ArrayList<String> filterList;
    byte playType;
    ArrayList<FilterItem> items = new ArrayList<>();
    /**
     * Labels checked when the dialog opened; on confirm the list is cleared and refilled in place
     * with the labels now checked.
     */
    ArrayList<String> selectedFilters;

    /**
     * Packs the category labels, the previously chosen labels and the play type into the arguments
     * that onCreate reads back.
     */
    public static FilterDialog newInstance(ArrayList<String> categoryList, ArrayList<String> selectedFilters, byte playType) {

        Bundle args = new Bundle();
        args.putStringArrayList("FILTERLIST", categoryList);
        args.putByte("PLAYTYPE", playType);
        args.putStringArrayList("SELECTEDFILTER", selectedFilters);
        FilterDialog fragment = new FilterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filterList = getArguments().getStringArrayList("FILTERLIST");
        selectedFilters = getArguments().getStringArrayList("SELECTEDFILTER");
        playType = getArguments().getByte("PLAYTYPE");

        // The order in which rows are added here is the order they appear in the grid.
        FilterItem item;

        // For playType 16 the rows are the "比赛" title, "全部", "仅五大联赛", "专家推荐", then "仅单关" and the
        // categories. For 1 the odds title and three odds ranges come first.
        switch (playType) {

            case 1:
                // add odds title
                item = new FilterItem();
                item.isTitle = true;
                item.label = "赔率";
                items.add(item);

                String[] oddsRanges = {"1.5以下","1.5-2.0","2.0以上"};

                for (String range : oddsRanges) {
                    item = new FilterItem();
                    item.isTitle = false;
                    item.label = range;
                    // Odds ranges are type 0, so the league-wide and "全部" click rules, which only
                    // touch type 1 rows, leave them unchanged.
                    item.type = 0;
                    item.selected = selectedFilters.contains(range);
                    items.add(item);
                }
                // falls through
            case 16:
                // add league title
               addLeagueFilters();
                // add expert recommend
                addExpertRecommend();
                break;
            default:
                // add league title
                addLeagueFilters();
                break;
        }

        // add single-match-only option
        if (playType != 17) {
            item = new FilterItem();
            item.label = "仅单关";
            item.type = 1;
            item.selected = selectedFilters.contains(item.label);
            items.add(item);
        }

        // Each category from the arguments becomes one checkbox row, checked if it was chosen
        // before.
        for (String filter : filterList) {
            item = new FilterItem();
            item.label = filter;
            item.type = 1;
            item.selected = selectedFilters.contains(filter);
            items.add(item);
        }
    }

    /**
     * Adds the match title row plus the "全部" and "仅五大联赛" checkboxes, each checked if its label was
     * chosen before.
     */
    private void addLeagueFilters() {
        FilterItem item;
        item = new FilterItem();
        item.isTitle = true;
        item.label = "比赛";
        items.add(item);

        item = new FilterItem();
        item.label = "全部";
        item.type = 1;
        item.selected = selectedFilters.contains(item.label);
        items.add(item);

        item = new FilterItem();
        item.label = "仅五大联赛";
        item.selected = selectedFilters.contains(item.label);
        item.type = 1;
        items.add(item);
    }

    private void addExpertRecommend() {
        FilterItem item;
        item = new FilterItem();
        item.label = "专家推荐";
        item.type = 1;
        item.selected = selectedFilters.contains(item.label);
        items.add(item);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.include_recyclerview,null);
        RecyclerView recyclerView = ButterKnife.findById(view,R.id.include_recyclerview);

        // Two columns, so each ordinary checkbox takes half a row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        // title item occupy wholeRow
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Title rows span both columns, so every section starts on a new row.
                return items.get(position).isTitle ? 2 : 1;
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new FilterAdapter(items));

        builder.setTitle("赛事筛选")
                .setView(view)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The flags in items were changed by the adapter, which shares this list.
                        // Title rows are never set to selected, so only checkbox labels are
                        // collected, in row order.
                        selectedFilters.clear();
                        for (FilterItem item : items) {
                            if (item.selected) {
                                selectedFilters.add(item.label);
                            }
                        }
                        // The host activity must implement FilterConfirmListener, or this cast
                        // throws ClassCastException.
                        FilterConfirmListener listener = (FilterConfirmListener) getActivity();
                        listener.onSelectionsConfirmed(selectedFilters);
                    }
                })
                .setNegativeButton(R.string.common_cancle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dismiss();
                    }
                });
        return builder.create();
    }

    static class FilterAdapter extends RecyclerView.Adapter{

        static class FilterHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.filterdialog_item_cb)
            CheckBox cb_filter;

            FilterHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }

        static class FilterTitleHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.filterdialog_item_tv_title)
            TextView tv_title;

            FilterTitleHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this,itemView);
            }
        }


        ArrayList<FilterItem> items;
        /**
         * The five league labels that "仅五大联赛" turns on together with itself.
         */
        ArrayList<String> leagueNames = new ArrayList<>();

        public FilterAdapter(ArrayList<FilterItem> items) {
            // Keeps the dialog's own list rather than a copy, so clicks here change the flags the
            // confirm button reads.
            this.items = items;
            leagueNames.add("英超");
            leagueNames.add("西甲");
            leagueNames.add("意甲");
            leagueNames.add("德甲");
            leagueNames.add("法甲");
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // View type 0 is a title row and 1 is a checkbox row; onCreateViewHolder picks the
            // layout from the same numbers.
            return items.get(position).isTitle? 0 : 1;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final FilterItem item = items.get(position);
            if (items.get(position).isTitle) {
                FilterTitleHolder titleHolder = (FilterTitleHolder) holder;
                titleHolder.tv_title.setText(item.label);
            }else {
                FilterHolder cbHolder = (FilterHolder) holder;
                cbHolder.cb_filter.setText(item.label);
                // The box is reset from the model on each bind, because recycled holders would
                // otherwise keep another row's check state.
                cbHolder.cb_filter.setChecked(item.selected);
                // A new listener is set on every bind, so it always captures the item of the
                // current position.
                cbHolder.cb_filter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        switch (item.label) {

                            case "专家推荐":
                                // uncheck other item when check this one
                                for (FilterItem other : items) {
                                    // Leaves "专家推荐" as the only selected row of the whole list,
                                    // odds ranges included.
                                    other.selected = other.label.equals(item.label);
                                }
                                // Rebinding every row is needed because clicks change rows other
                                // than the one clicked.
                                notifyDataSetChanged();
                                break;

                            case "仅五大联赛":
                                // check only this item and the five major leagues
                               for (FilterItem other : items) {
                                   if (other.type == 1){
                                       // Among type 1 rows, only this option and the five leagues
                                       // end up checked; "全部", "专家推荐", "仅单关" and other categories
                                       // are cleared. Type 0 odds rows keep their state.
                                       other.selected = other.label.equals(item.label) || leagueNames.contains(other.label);
                                   }
                               }
                              notifyDataSetChanged();
                                break;

                            case "全部":
                              // Flips "全部" first, then copies its new value to every other type 1
                              // row. For example, turning it on checks every category and clears
                              // the three exclusive options.
                              item.selected = !item.selected;
                              for (FilterItem other : items) {
                                  switch (other.label) {
                                      case "仅单关":
                                      case "专家推荐":
                                      case "仅五大联赛":
                                          other.selected = false;
                                          break;
                                      default:
                                          if (other.type == 1) {
                                              other.selected = item.selected;
                                          }
                                          break;
                                  }
                              }
                              notifyDataSetChanged();
                                break;

                            case "仅单关":
                              for (FilterItem other : items) {
                                  // Leaves "仅单关" as the only selected row, the same way "专家推荐"
                                  // does.
                                  other.selected = other.label.equals(item.label);
                              }
                              notifyDataSetChanged();
                                break;

                            default:
                                // Ordinary categories and odds ranges just toggle. Checking one
                                // clears "仅五大联赛", "仅单关" and "专家推荐", while unchecking changes
                                // nothing else.
                                item.selected = !item.selected;
                                if (item.selected) {
                                    // uncheck the exclusive options when this one is checked
                                    for (FilterItem other : items) {
                                        if (other.type == 1 && other.label.equals("仅五大联赛")) {
                                            other.selected = false;
                                        }
                                        if (other.label.equals("仅单关") || other.label.equals("专家推荐")) {
                                            other.selected = false;
                                        }
                                    }
                                }

                              notifyDataSetChanged();
                                break;
                        }
                    }
                });
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                return new FilterTitleHolder(inflater.inflate(R.layout.dialog_item_filtertitle,parent,false));
            }else {
                return new FilterHolder(inflater.inflate(R.layout.dialog_item_footballfilter,parent,false));
            }
        }
    }

    /**
     * One grid row. isTitle picks the view type and span, selected holds the check state, and type
     * is 0 for titles and odds ranges and 1 for the other checkboxes.
     */
    private static class FilterItem {
        String label;
        boolean isTitle;
        boolean selected;
        byte type;
    }

    /**
     * Must be implemented by the host activity, which receives the confirmed labels.
     */
    public interface FilterConfirmListener {
        void onSelectionsConfirmed(ArrayList<String> selectedData);
    }
}
