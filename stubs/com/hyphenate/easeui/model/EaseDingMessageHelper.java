// Stand-in for EaseUI's com.hyphenate.easeui.model.EaseDingMessageHelper (EaseUI is not served): keeps, per message id, the
// users who acknowledged a "ding" (read-receipt) message, in memory only.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    private final Map<String, List<String>> ackUsers = new HashMap<>();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** Forgets the acknowledgements kept for the message (for example after it was recalled). */
    public synchronized void delete(EMMessage message) {
        if (message != null) {
            ackUsers.remove(message.getMsgId());
        }
    }
}
