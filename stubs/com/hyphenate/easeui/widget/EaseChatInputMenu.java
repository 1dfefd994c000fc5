// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseChatInputMenu (EaseUI is not served): the input bar under the chat
// list, a text field with a send button and a row of extend-menu items (video, file ...) registered by the chat screen.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EaseChatInputMenu extends LinearLayout {

    /** Click on an extend-menu item; itemId is the id it was registered with. */
    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    public interface ChatInputMenuListener {
        void onSendMessage(String content);
    }

    private final LinearLayout extendMenu;
    private final EditText editText;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout primaryMenu = new LinearLayout(context);
        editText = new EditText(context);
        primaryMenu.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button sendButton = new Button(context);
        sendButton.setText("发送");
        sendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (listener != null && content.trim().length() > 0) {
                    editText.setText("");
                    listener.onSendMessage(content);
                }
            }
        });
        primaryMenu.addView(sendButton);
        addView(primaryMenu);
        extendMenu = new LinearLayout(context);
        addView(extendMenu);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /** Adds an item (name and icon resources) to the extend menu. */
    public void registerExtendMenuItem(int nameRes, int drawableRes, final int itemId, final EaseChatExtendMenuItemClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(nameRes);
        item.setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(itemId, v);
                }
            }
        });
        extendMenu.addView(item);
    }
}
