/*
 * Shows a chat room's messages live and sends new ones over the chat API. onCreate reads the room
 * or the ad from the intent. When there is a room, it builds a Firebase-backed adapter that
 * listens only between onStart and onStop. sendMessage picks the request type from which of the
 * two extras is present and clears the input. The adapter reports each data change back through
 * onDataChanged, which keeps the list scrolled to its newest message.
 */
package com.renvarix.encuentra24.chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.renvarix.encuentra24.activities.BaseDeepLinkActivity;
import com.renvarix.encuentra24.chat.adapters.ChatMessagesAdapter;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.ChatMessage;
import com.renvarix.encuentra24.model.ChatMetaUser;
import com.renvarix.encuentra24.model.ChatRoomAd;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

import api.ApiRequest;
import api.NetworkService;
import app.chat.requests.AdContactResponseParser;
import app.chat.requests.PostChatMessageJob;
import app.chat.requests.PutChatMessageJob;

/**
 * One chat room about an ad. Its messages are followed live under chat/v1_messages/<room id>; a
 * message is sent to the chat API, to the room when there is one (EXTRA_CHAT), else to the ad
 * ("AD"), which opens the room.
 */
public class ChatActivity extends BaseDeepLinkActivity implements ChatMessagesAdapter.DataChangedListener {

    /**
     * Message type code sent with every message from this screen, since only text can be entered
     * here.
     */
    private static final int MESSAGE_TYPE_TEXT = 1;

    /**
     * Null when the screen is opened for an ad that has no room yet; most branches below test this
     * field first.
     */
    private ChatRoomAd chat;
    private Ad ad;
    private RecyclerView messagesView;
    private EditText messageInput;
    private ChatMessagesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        chat = getIntent().getParcelableExtra(LaunchUtilsBase.EXTRA_CHAT);
        ad = getIntent().getParcelableExtra("AD");

        messagesView = findViewById(R.id.rv_chat_messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end starts the list at its bottom, where the newest messages sit.
        layoutManager.setStackFromEnd(true);
        messagesView.setLayoutManager(layoutManager);
        messageInput = findViewById(R.id.et_chat_message);
        findViewById(R.id.btn_chat_send).setOnClickListener(v -> sendMessage());

        if (chat != null) {
            if (chat.getMetaData() != null) {
                setTitle(chat.getMetaData().getTitle());
            }
            User user = LoginUtils.getInstance().getCurrentUser();
            // A missing user map becomes an empty one, so the loop below runs zero times and the
            // other photo stays null.
            HashMap users = chat.getMetaUser() != null ? chat.getMetaUser() : new HashMap();
            String otherPhoto = null;
            for (Object entry : users.entrySet()) {
                Map.Entry<String, ChatMetaUser> e = (Map.Entry<String, ChatMetaUser>) entry;
                // Any entry whose key is not the current user's id counts as the other
                // participant. With several such entries the last one iterated wins, and HashMap
                // order is unspecified. With no logged-in user, every entry qualifies.
                if (user == null || !String.valueOf(user.getId()).equals(e.getKey())) {
                    otherPhoto = e.getValue().getImage();
                }
            }
            // The query listens to the room's node, so messages sent from either side appear
            // without a reload.
            FirebaseRecyclerOptions<ChatMessage> options = new FirebaseRecyclerOptions.Builder<ChatMessage>()
                    .setQuery(FirebaseDatabase.getInstance().getReference("chat").child("v1_messages").child(chat.getRoomId()), ChatMessage.class)
                    .build();
            // The activity is passed twice: once as the context and once as the data-changed
            // listener.
            adapter = new ChatMessagesAdapter(this, options, this, user != null ? user.getPhoto() : null, otherPhoto, users, chat.getRoomId());
            messagesView.setAdapter(adapter);
        } else if (ad != null) {
            // Without a room no adapter is created, so the list stays empty and only the ad's
            // title is shown.
            setTitle(ad.getTitle());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // There is no adapter without a room, hence the null checks here and in onStop.
        if (adapter != null) {
            adapter.startListening();
        }
    }

    @Override
    protected void onStop() {
        if (adapter != null) {
            // Stopped before super.onStop so no Firebase updates reach the adapter once the screen
            // is hidden.
            adapter.stopListening();
        }
        super.onStop();
    }

    private void sendMessage() {
        String text = messageInput.getText().toString().trim();
        // Whitespace-only input trims to empty and is dropped without sending anything.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        String token = LoginUtils.getInstance().getSessionToken();
        // An existing room gets a PUT with the room id, and otherwise the message is POSTed
        // against the ad id.
        ApiRequest job = chat != null
                ? new PutChatMessageJob(chat.getRoomId(), MESSAGE_TYPE_TEXT, text, token)
                : new PostChatMessageJob(ad.getId(), MESSAGE_TYPE_TEXT, text, token);
        new NetworkService(new AdContactResponseParser()).execute(job, this);
        // The input is cleared as soon as the request starts, without waiting for the server's
        // answer.
        messageInput.setText("");
    }

    @Override
    public void onDataChanged() {
        // The guard keeps an empty list from scrolling to position -1.
        if (adapter.getItemCount() > 0) {
            messagesView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
