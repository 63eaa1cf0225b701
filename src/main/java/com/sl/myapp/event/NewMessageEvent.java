/*
 * Carries a list of TIMMessage objects as one event. The list is held by reference, not copied,
 * and the constructor does not check it for null.
 */
package com.sl.myapp.event;

import com.tencent.imsdk.TIMMessage;

import java.util.List;

public class NewMessageEvent {

    private List<TIMMessage> msgs;

    public NewMessageEvent(List<TIMMessage> msgs) {
        this.msgs = msgs;
    }

    public List<TIMMessage> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<TIMMessage> msgs) {
        this.msgs = msgs;
    }

}
