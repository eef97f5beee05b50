// Stand-in for Freshchat's chat message (com.freshchat.consumer.sdk.beans.Message): the reply
// fragments the bundled date/time helpers read.
package com.freshchat.consumer.sdk.beans;

import androidx.annotation.NonNull;

import com.freshchat.consumer.sdk.beans.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Message {

    private final List<MessageFragment> replyFragments;

    public Message(@NonNull List<? extends MessageFragment> replyFragments) {
        this.replyFragments = Collections.unmodifiableList(new ArrayList<>(replyFragments));
    }

    @NonNull
    public List<MessageFragment> getReplyFragments() {
        return replyFragments;
    }
}
