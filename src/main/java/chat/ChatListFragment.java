/*
 * Shows the signed-in user's chat rooms in a RecyclerView, kept live from Firebase. observeRooms
 * watches the user's roomIds node, each added id gets the shared adRoomListener on its room node,
 * and every room snapshot is merged into the ordered chats list that feeds ChatListAdapter. Long
 * presses open an action mode for selecting several rooms. Confirming the delete dialog only
 * notifies the host; postToSelectedRooms then runs one network job per selected room and counts
 * the replies, so the host's progress dialog is dismissed after the last one. The host activity
 * must implement ChatListCallback.
 */
package chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvarix.encuentra24.model.ChatAdMetaData;
import com.renvarix.encuentra24.model.ChatMessage;
import com.renvarix.encuentra24.model.ChatMetaUser;
import com.renvarix.encuentra24.model.ChatRoomAd;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.DialogUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.SpacesMyAdsItemDecoration;

import app.analytics.Analytics;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.chat.adapter.ChatListAdapter;
import app.chat.requests.AdContactResponseParser;
import app.chat.requests.DeleteChatMessageJob;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.DialogAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import util2.StringUtils;

import resources.ResourceStrings;

import errors.ServiceError;

public class ChatListFragment extends Fragment implements ChatListAdapter.OnChatRoomActionListener, ResponseCallback, ActionMode.Callback {

    /**
     * Contract for the host activity; onAttach casts the context to it and throws if the context
     * does not implement it.
     */
    public interface ChatListCallback {

        void onChatListDetached();

        void dismissProgressDialog();

        void onDeleteConfirmed();

        void onAttached();
    }

    private final String TAG = "ChatListFragment";
    private ChatListCallback callback;
    private RecyclerView recyclerView;
    private ChatListAdapter adapter;
    private ActionMode actionMode;
    /**
     * Every room received, in display order. filterChats shows a filtered copy and never shrinks
     * this list, so each new filter starts again from all rooms.
     */
    private final ArrayList<ChatRoomAd> chats = new ArrayList<>();
    private User currentUser;
    /**
     * Maps each room's DatabaseReference to the value listener attached to it, so onChildRemoved
     * and onDestroy can detach it; every value stored is the same adRoomListener.
     */
    private final Map listeners = new HashMap<>();
    private TextView emptyView;
    /**
     * NetworkService callbacks are re-posted through this handler, so the delete counters and
     * dialogs are only touched on the handler's thread.
     */
    private final Handler handler = new Handler();
    /**
     * Replies expected for the current batch, set in postToSelectedRooms. completedDeleteCount
     * counts both replies and errors, and both reset to zero once they match; for example, 3
     * selected rooms dismiss the progress dialog on the third reply.
     */
    private int pendingDeleteCount;
    private int completedDeleteCount = 0;

    private void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Does nothing without a signed-in user. The one-time read only shows the empty view when
     * roomIds has no value; the child listener then reports each existing and later room id. Its
     * callbacks use emptyView and the adapter, so this must run after onCreateView has created
     * both.
     */
    private void observeRooms() {
        if (currentUser != null) {
            final DatabaseReference userRef = FirebaseDatabase
                    .getInstance()
                    .getReference()
                    .child("chat")
                    .child("v1_user")
                    .child(String.valueOf(currentUser.getId()))
                    .child("roomIds");
            userRef.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    if (dataSnapshot.getValue() == null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
            userRef.addChildEventListener(roomsListener);
        }
    }

    /**
     * Keys under roomIds are room ids, and each key names a node under v1_room-ad.
     */
    private final ChildEventListener roomsListener = new ChildEventListener() {
        // child added
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            Log.d(TAG, "onChildAdded:" + dataSnapshot.getKey());
            final String roomKey = dataSnapshot.getKey();
            final DatabaseReference ref = FirebaseDatabase
                    .getInstance()
                    .getReference()
                    .child("chat")
                    .child("v1_room-ad")
                    .child(roomKey);

            // One adRoomListener instance serves every room, so only the snapshot key tells the
            // rooms apart.
            ref.addValueEventListener(adRoomListener);
            listeners.put(ref, adRoomListener);

            emptyView.setVisibility(View.GONE);
        }

        // child changed
        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            Log.d(TAG, "onChildChanged:" + dataSnapshot.getKey());
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            Log.d(TAG, "onChildRemoved:" + dataSnapshot.getKey());
            // The reference is rebuilt from the removed key, so finding the stored listener relies
            // on DatabaseReference equality for equal paths.
            final DatabaseReference ref = FirebaseDatabase.getInstance().getReference()
                    .child("chat")
                    .child("v1_room-ad")
                    .child(dataSnapshot.getKey());
            ref.removeEventListener((ValueEventListener) listeners.remove(ref));
            // A room that carries only this id acts as the removal key, so chats.remove drops
            // whichever entry ChatRoomAd.equals treats as equal to it.
            ChatRoomAd adChat = new ChatRoomAd();
            adChat.setRoomId(dataSnapshot.getKey());
            chats.remove(adChat);
            adapter.setChatRooms(chats, false);
            if (chats.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
        }

        // child moved
        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            Log.d(TAG, "onChildMoved:" + dataSnapshot.getKey());
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Log.w(TAG, "onCancelled: ", databaseError.toException());
        }
    };

    /**
     * Merges one room snapshot into chats, keeping the order given by ChatRoomAd.compareTo, then
     * pushes the whole list to the adapter.
     */
    private final ValueEventListener adRoomListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.getValue() != null) {
                ChatRoomAd chatRoomAd = dataSnapshot.getValue(ChatRoomAd.class);
                if (chatRoomAd != null) {
                    // The snapshot key becomes the room id before any comparison or equals check
                    // uses it.
                    chatRoomAd.setRoomId(dataSnapshot.getKey());
                    if (!chats.isEmpty()) {
                        ChatMessage message = chatRoomAd.getLastmessage();
                        if (message != null) {
                            boolean inserted = false;
                            // Finds the first entry that the incoming room compares greater than
                            // and places the room there. If that entry is the same room it is
                            // replaced; otherwise any older copy is removed and the room is
                            // inserted. Example: with [A, B, C] and an update to C that outranks A
                            // at i = 0, C is removed from index 2 and inserted at 0, giving [C, A,
                            // B].
                            for (int i = 0; i < chats.size(); i++) {
                                if (chatRoomAd.compareTo(chats.get(i)) > 0) {
                                    if (chatRoomAd.equals(chats.get(i))) {
                                        chats.set(i, chatRoomAd);
                                    } else {
                                        int oldIndex = chats.indexOf(chatRoomAd);
                                        if (oldIndex >= 0) {
                                            chats.remove(oldIndex);
                                            // Removing an entry before i shifts the target left by
                                            // one. For example, [A, B, C] with B outranking C at i
                                            // = 2 removes index 1, so B goes back in at index 1.
                                            if (oldIndex < i) i--;
                                        }
                                        chats.add(i, chatRoomAd);
                                    }
                                    inserted = true;
                                    break;
                                }
                            }
                            // A room that outranks nothing loses any old copy and goes to the end.
                            if (!inserted) {
                                chats.remove(chatRoomAd);
                                chats.add(chatRoomAd);
                            }
                        } else {
                            // A room with no last message is moved to the front.
                            chats.remove(chatRoomAd);
                            chats.add(0, chatRoomAd);
                        }
                    } else {
                        // The first room received simply starts the list.
                        chats.add(chatRoomAd);
                    }
                    adapter.setChatRooms(chats, true);
                }
            }
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Log.w(TAG, "onCancelled: ", databaseError.toException());
        }
    };

    /**
     * Only tells the host the deletion was confirmed. The action mode and selection stay open, so
     * postToSelectedRooms can still read the selected ids.
     */
    private void deleteChats(MaterialDialog dialog, DialogAction action) {
        callback.onDeleteConfirmed();
    }

    /**
     * Finishing the action mode leads to onDestroyActionMode, which clears the selection.
     */
    private void cancelDelete(MaterialDialog dialog, DialogAction action) {
        actionMode.finish();
    }

    /**
     * Runs on the handler for each reply. A failed reply still counts toward the batch and then
     * shows its error message.
     */
    private void onDeleteResult(ApiResponse response) {
        completedDeleteCount++;
        if (completedDeleteCount == pendingDeleteCount) {
            pendingDeleteCount = 0;
            completedDeleteCount = 0;
            callback.dismissProgressDialog();
        }
        if (!response.isOk()) {
            DialogUtils.showErrorDialog(getActivity(), null, response.getErrorMessage());
        }
    }

    /**
     * Falls back to a generic message when the error or its message is null or blank.
     */
    private void showError(ServiceError error) {
        if (error == null || StringUtils.isBlank(error.getMessage())) {
            DialogUtils.showErrorDialog(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    ResourceStrings.getString(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        } else {
            DialogUtils.showErrorDialog(getActivity(), ResourceStrings.getString(R.string.TR_TITULO_ALERTA_ERROR),
                    error.getMessage());
        }
    }

    /**
     * Runs a job built from the text and room id through a new NetworkService with this fragment
     * as callback, so the outcome arrives in onCallObtained or onError.
     */
    private void postToRoom(String roomId, String text) {
        final DeleteChatMessageJob job = new DeleteChatMessageJob(text, roomId);
        final NetworkService service = new NetworkService(new AdContactResponseParser());
        service.execute(job, this);
    }

    public static ChatListFragment newInstance() {
        return new ChatListFragment();
    }

    public ChatListFragment() {
    }

    /**
     * Reached from MessagesTabFragment.updateChatPending. Sets the expected reply count from the
     * selection, starts one job per selected id, then finishes the action mode, which clears the
     * selection.
     */
    public void postToSelectedRooms(String text) {
        pendingDeleteCount = adapter.getSelectedCount();
        for (String id : adapter.getSelectedRoomIds()) {
            postToRoom(id, text);
        }

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Leaves chats untouched. It collects the rooms that fail every check, removes them from a
     * copy of chats and shows the copy. A room matches when the query, ignoring case, appears in
     * the first other participant's name, the ad title or the last message text. Rooms without
     * participant metadata are never filtered out.
     */
    public void filterChats(String query) {
        final ArrayList filteredChats = new ArrayList<>();
        final ArrayList temp = new ArrayList<>(chats);
        for (ChatRoomAd ad : chats) {
            final HashMap<String, ChatMetaUser> users = ad.getMetaUser();
            if (users != null) {
                boolean matches = false;
                // With no signed-in user, no participant name is checked.
                for (HashMap.Entry<String, ChatMetaUser> user : users.entrySet()) {
                    final String key = user.getKey();
                    // only the first participant other than the current user is checked
                    if (currentUser != null && !String.valueOf(currentUser.getId()).equals(key)) {
                        final ChatMetaUser u = user.getValue();
                        if (u.getName().toLowerCase().contains(query.toLowerCase())) {
                            matches = true;
                        }
                        break;
                    }
                }
                if (!matches) {
                    final ChatAdMetaData metaData = ad.getMetaData();
                    if (metaData != null) {
                        String text = metaData.getTitle();
                        if (text.toLowerCase().contains(query.toLowerCase())) {
                            matches = true;
                        }
                    }
                }
                if (!matches) {
                    final ChatMessage message = ad.getLastmessage();
                    if (message != null && message.getMessage() != null) {
                        String text = message.getMessage();
                        if (text.toLowerCase().contains(query.toLowerCase())) {
                            matches = true;
                        }
                    }
                }
                if (!matches) {
                    filteredChats.add(ad);
                }
            }
        }
        temp.removeAll(filteredChats);
        adapter.setChatRooms(temp, false);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // Stopping any running fling first keeps it from carrying the list away from the top
            // after the jump.
            recyclerView.stopScroll();
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        // The confirm and cancel buttons route to deleteChats and cancelDelete; any click is
        // reported as handled.
        if (item.getItemId() == R.id.menu_action_delete_chat) {
            DialogUtils.showCustomDialog(getActivity(),
                    ResourceStrings.getString(R.string.TR_ELIMINAR_CHATS),
                    ResourceStrings.getString(R.string.TR_ACCION_NO_DESHACER), R.drawable.ic_delete_black_24dp, true,
                    ResourceStrings.getString(R.string.TR_ELIMINAR),
                    (MaterialDialog d, DialogAction a) -> ChatListFragment.this.deleteChats(d, a),
                    ResourceStrings.getString(R.string.TR_CANCELAR),
                    (MaterialDialog d, DialogAction a) -> ChatListFragment.this.cancelDelete(d, a));
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (ChatListCallback) context;
            if (callback != null) callback.onAttached();
        } catch (ClassCastException cce) {
            throw new ClassCastException(context.toString() + " must implement callback");
        }
    }

    @Override
    public void onCallObtained(String id, ApiResponse response) {
        // Only replies tagged DELETE_CHAT_MESSAGE are handled, and they are re-posted to the
        // handler before counters or dialogs change.
        if ("DELETE_CHAT_MESSAGE".equals(id)) {
            handler.post(() -> ChatListFragment.this.onDeleteResult(response));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_cab, menu);
        menu.findItem(R.id.menu_action_delete_chat).setTitle(ResourceStrings.getString(R.string.TR_ELIMINAR));
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_chats_list, container, false);

        recyclerView = view.findViewById(R.id.chats_list_rv);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        emptyView = view.findViewById(R.id.tv_no_chats);
        emptyView.setText(ResourceStrings.getString(R.string.TR_AUN_NO_TIENE_CHAT));
        // Read before observeRooms, which needs the user id to build the roomIds path.
        currentUser = LoginUtils.getInstance().getCurrentUser();

        int spaceMy = getResources().getDimensionPixelSize(R.dimen.spacing);
        recyclerView.addItemDecoration(new SpacesMyAdsItemDecoration(spaceMy));

        adapter = new ChatListAdapter(getActivity(), this);
        recyclerView.setAdapter(adapter);

        // Started last, once the adapter and emptyView exist for the listeners to use.
        observeRooms();

        return view;
    }

    /**
     * Detaches every per-room value listener recorded in listeners, then closes any open action
     * mode.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        for (HashMap.Entry<DatabaseReference, ValueEventListener> e : ((HashMap<DatabaseReference, ValueEventListener>) listeners).entrySet()) {
            final DatabaseReference ref = e.getKey();
            final ValueEventListener listener = e.getValue();
            ref.removeEventListener(listener);
        }

        finishActionMode();
    }

    /**
     * Removes roomsListener from the same user path that observeRooms used; the per-room listeners
     * stay attached until onDestroy.
     */
    @Override
    public void onDestroyView() {
        if (currentUser != null) {
            FirebaseDatabase.getInstance().getReference()
                    .child("chat")
                    .child("v1_user")
                    .child(String.valueOf(currentUser.getId()))
                    .child("roomIds")
                    .removeEventListener(roomsListener);
        }
        super.onDestroyView();
    }

    /**
     * Clearing actionMode is what lets onChatRoomAction treat the next long press as the start of
     * a new selection.
     */
    @Override
    public void onDestroyActionMode(ActionMode mode) {
        actionMode = null;
        adapter.clearSelection();
    }

    @Override
    public void onDetach() {
        callback.onChatListDetached();
        super.onDetach();
    }

    /**
     * Errors count toward the batch just like replies. The dialog is skipped once the fragment is
     * no longer attached to an activity.
     */
    @Override
    public void onError(ServiceError error) {
        handler.post(() -> {
            completedDeleteCount++;
            if (completedDeleteCount == pendingDeleteCount) {
                pendingDeleteCount = 0;
                completedDeleteCount = 0;
                callback.dismissProgressDialog();
            }
            if (getActivity() != null) ChatListFragment.this.showError(error);
        });
    }

    /**
     * Returning false reports that the menu was not changed.
     */
    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    /**
     * A long press with no action mode starts one and selects the room. Any press during selection
     * toggles the room, retitles the mode with the count (e.g. "2 " plus the localized word), and
     * closes the mode when nothing is left selected. A plain tap opens the chat and logs an
     * analytics event with the room id.
     */
    @Override
    public void onChatRoomAction(int position, ChatRoomAd room, boolean longPress) {
        if (longPress && actionMode == null) {
            actionMode = getActivity().startActionMode(ChatListFragment.this);
            adapter.toggleSelection(position, room.getRoomId());
            actionMode.setTitle(adapter.getSelectedCount() + " " + ResourceStrings.getString(R.string.TR_SELECCIONADO));

        } else if (actionMode != null) {
            adapter.toggleSelection(position, room.getRoomId());
            if (adapter.getSelectedCount() > 0) {
                actionMode.setTitle(adapter.getSelectedCount() + " " + ResourceStrings.getString(R.string.TR_SELECCIONADO));
            } else {
                actionMode.finish();
            }
        } else {
            LaunchUtilsBase.launchChatActivity(getActivity(), room, null, null);
            Analytics.getInstance().trackEvent("USER", "USER_CHAT_ROOM", room.getRoomId());
        }
    }
}
