package com.garvafen.app.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garvafen.app.R;
import com.garvafen.app.binding.EcChatActivityBinding;
import com.garvafen.app.view.fragment.ChatFragment;

/**
 * Chat screen: hosts a ChatFragment in the content frame of ec_chat_activity. The intent extras
 * (EaseConstant.EXTRA_USER_ID, "userAvatar", "nickName" ...) become the fragment's arguments, and
 * the nickname is the title.
 */
public class ChatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EcChatActivityBinding binding = EcChatActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        TextView titleTv = (TextView) findViewById(R.id.toolbar_title_tv);
        titleTv.setText(getIntent().getStringExtra("nickName"));
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            ChatFragment fragment = new ChatFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.id_content, fragment).commit();
        }
    }
}
