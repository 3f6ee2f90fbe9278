package com.sylevo.cp365.suixinbo.login;

import com.tencent.TIMConversation;
import com.tencent.TIMElem;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageListener;
import com.tencent.TIMTextElem;
import com.sylevo.cp365.suixinbo.login.view.LiveGroupListener;
import com.sylevo.cp365.suixinbo.login.view.LiveMessageListener;

import org.json.JSONObject;

import java.util.List;

/**
 * Delivers the current room's command messages (sent by LiveRoomController.sendCmd) to the
 * message listener given at construction. The user's own commands are skipped: the room screen
 * shows those itself when it sends them.
 */
public class LoginHelper extends BasePresenter implements TIMMessageListener {

    private LiveMessageListener delegate;


    public   LoginHelper(LiveMessageListener delegate){
        this.delegate = delegate;
        TIMManager.getInstance().addMessageListener(this);
    }

    public void release() {
        TIMManager.getInstance().removeMessageListener(this);
        delegate = null;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            TIMConversation conversation = msg.getConversation();
            TIMElem elem = msg.getElement(0);
            // A closed room (the screen never calls release) hears nothing more: it would act on
            // the next room's group, LiveRoomController.getGroupId() being the current room's.
            if (delegate instanceof android.app.Activity && ((android.app.Activity) delegate).isFinishing()) {
                delegate = null;
            }
            if (delegate == null || msg.isSelf() || conversation == null
                    || !LiveRoomController.getGroupId().equals(conversation.getPeer())
                    || !(elem instanceof TIMTextElem)) {
                continue;
            }
            JSONObject json;
            try {
                json = new JSONObject(((TIMTextElem) elem).getText());
            } catch (Exception e) {
                continue;
            }
            dispatch(json.optInt(LiveRoomController.KEY_CMD, -1),
                    json.optString(LiveRoomController.KEY_PARAM), json.optString(LiveRoomController.KEY_NAME),
                    msg.getSender());
        }
        return false;
    }

    private void dispatch(int cmd, String param, String name, String sender) {
        switch (cmd) {
            case 0: delegate.refreshText(param, name); break;
            case 1: delegate.memberJoin(sender, name, param); break;
            case 2: delegate.memberQuit(sender, sender, name); break;
            case 3: delegate.refreshThumbUp(); break;
            case 4: if (room() != null) room().forceQuitRoom(); break;
            case 5: if (room() != null) room().hostBack(sender, ""); break;
            case 2067: if (room() != null) room().hostLeave(); break;
            case 2061: delegate.onGiftReceived(param, name); break;
            case 2062: delegate.onHorseBet(param); break;
            case 2064: delegate.onPrivateMessage(name, param); break;
            case 2065: delegate.onMemberShare(name); break;
            case 2066: delegate.onSoccerBet(param); break;
            case 2068: delegate.onLikeMessage(name, param); break;
            case 2069: delegate.onMemberFollow(name); break;
            case 2070: delegate.onMemberSilenced(param); break;
            case 2071: delegate.onWinMessage(param); break;
            default: break;
        }
    }

    /** Room-state commands go to the listener's LiveGroupListener side when it has one. */
    private LiveGroupListener room() {
        return delegate instanceof LiveGroupListener ? (LiveGroupListener) delegate : null;
    }




}
