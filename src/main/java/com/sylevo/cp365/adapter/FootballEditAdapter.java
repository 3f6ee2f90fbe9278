/*
 * Shows channel names as single text rows on top of BaseFootballAdapter, which holds items and the
 * ViewHolderListener. Each bind sets the row's name and gives the row at position 0 a fixed accent
 * colour. Every other position gets back the colours captured when its holder was created, so
 * recycled rows do not keep the accent. Holders can also shake their text: startShake loads a
 * fresh animation each time and stopShake cancels the last one.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.callback.ViewHolderListener;

public class FootballEditAdapter extends BaseFootballAdapter{
	
	public FootballEditAdapter(ViewHolderListener listener){
		super(listener);
	}

	public FootballEditViewHolder createHolder(ViewGroup parent, int viewType){
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_football_edit_layout, parent, false);
		return new FootballEditViewHolder(view);
	}
	
	protected void bindItemText(FootballEditViewHolder holder, int position){
		// The name is looked up by the holder's adapter position, while the colour below uses the
		// bound position.
		holder.textView.setText(items.get(holder.getAdapterPosition()).getChancel_name());
		if (position == 0)
			holder.textView.setTextColor(Color.parseColor("#ea5d51"));
		else
			holder.textView.setTextColor(holder.defaultTextColors);
	}
	
	@Override
	protected void onBindItem(BaseFootballViewHolder holder, int position) {
		bindItemText((FootballEditViewHolder)holder, position);
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
	
	public static class FootballEditViewHolder extends BaseFootballViewHolder{
		public TextView textView;
		private ColorStateList defaultTextColors;
		private Context context;
		private Animation shakeAnimation;
		public FootballEditViewHolder(View itemView) {
			super(itemView);
			this.context = itemView.getContext();
			textView = (TextView) itemView.findViewById(R.id.item_football_edit_tv);
			// Captured once from the inflated layout so a recycled holder that showed the accent
			// can be reset for other rows.
			defaultTextColors = textView.getTextColors();
		}

		@Override
		public void onViewAttached() {
			
		}

		@Override
		public void onViewDetached() {
			
		}
		
		@Override
		public void startShake() {
			shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_football);
			shakeAnimation.reset();
			// Keeps the end state of the shake after the animation finishes instead of snapping
			// back.
			shakeAnimation.setFillAfter(true);
			textView.startAnimation(shakeAnimation);
		}

		@Override
		public void stopShake() {
			// Null until startShake has run, so stopping a holder that never shook does nothing.
			if (shakeAnimation != null){
				shakeAnimation.cancel();
			}
		}

	}
}
