/*
 * Static helpers, each building a request object bound to an ActivityHandler with its own fixed
 * int code and filling its fields from the arguments.
 */
package com.sylevo.caibo.request;

import com.sylevo.caibo.activity.ActivityHandler;
import com.sylevo.caibo.popup.DetailItem;
import com.sylevo.caibo.popup.TextItem;
import com.sylevo.caibo.prize.PrizeRecord;

public class RequestFactory {

	public static PrizeRecord newCodeRequest(ActivityHandler activity,String uid,int type){
		PrizeRecord model = new PrizeRecord(activity, 411);
		model.setLabel(uid);
		model.setType(type);
		return model;
	}

	/**
	 * The arguments land in fields named for other things: scheduleId in name, type in url,
	 * planState in type, and newKind as a decimal string in remark. Code reading the DetailItem
	 * must use those fields.
	 */
	public static DetailItem newBetRequest(ActivityHandler activity, String scheduleId, String type, int planState, int newKind){
		DetailItem item = new DetailItem(activity, 805);
		item.setName(scheduleId);
		item.setUrl(type);
		item.setType(planState);
		item.setRemark(String.valueOf(newKind));
		return item;
	}

	public static TextItem newOrderRequest(ActivityHandler activity, String title, String body){
		TextItem item = new TextItem(activity, 792);
		item.setTitle(title);
		item.setBody(body);
		return item;
	}
}
