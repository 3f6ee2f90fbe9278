/*
 * Maps a numeric error code to the id of a string resource to show the user. Any code not listed
 * returns 0, so a caller must treat 0 as meaning there is no message for that code.
 */
package com.sylevo.caibo.activity;

import com.sylevo.caibo.R;

public class ErrorCodeMapper {
	public static int toErrorResId(int errorCode) {
		int msgId = 0;
		// The switch has no default branch, so an unknown code leaves msgId at its starting value
		// of 0.
		switch (errorCode) {
		case -1:
			msgId = R.string._fail;
			break;
		case 601:
			msgId = R.string.netfail;
			break;
		case 603:
		// Codes 602 and 603 fall through to one shared message.
		case 602:
			msgId = R.string.netnotconnection;
			break;
		case 604:
			msgId = R.string.server_fail;// 服务器连接失败
			break;
		case 605:
			msgId = R.string.err_notexistsuser;// 用户不存在
			break;
		case 769:
			msgId = R.string.bindmobilfail;// 绑定手机失败
			break;
		case 1025:
			msgId = R.string.bindemailfail;// 绑定邮箱失败
			break;
		case 1281:
			msgId = R.string.trytimeout;
			break;
		case 1282:
			msgId = R.string.getfail;
			break;
		case 1283:
			msgId = R.string.usernothing;
			break;
		case 1284:
			msgId = R.string.mismatching;
			break;
		case 1285:
			msgId = R.string.usernull;
			break;
		case 1286:
			msgId = R.string.numbernull;
			break;
		case 26369:
			msgId = R.string.blogid_not_exist;
			break;
		case 99077:// 获取热点赛事
			msgId = R.string.gethotstarfail;
			break;
		case 99589:// 获取赛事预测信息
			msgId = R.string.getforcastinfofail;
			break;
		case 99845:// 获取投注信息
			msgId = R.string.getbetinfofail;
			break;

		}

		return msgId;

	}
}
