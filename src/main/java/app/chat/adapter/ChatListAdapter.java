/*
 * Backs a RecyclerView list of chat rooms. Each row shows the other participant's name, the ad's
 * photo, title and price, a one-line preview of the last message, an unread dot and a selection
 * mark. setChatRooms replaces the whole list, and bindChatRoom fills a row from the room at that
 * position. The name that bindChatRoom finds is kept in a field that bindLastMessage reads
 * afterwards. Selection is tracked by room id rather than by position, and setChatRooms does not
 * clear it. Taps and long presses go straight to the listener with the row's current position; the
 * adapter does not toggle selection by itself.
 */
package app.chat.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;
import app.glide.GlideApp;

import com.renvarix.encuentra24.model.ChatAdMetaData;
import com.renvarix.encuentra24.model.ChatMessage;
import com.renvarix.encuentra24.model.ChatMetaUser;
import com.renvarix.encuentra24.model.ChatRoomAd;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import resources.ResourceStrings;

public class ChatListAdapter extends RecyclerView.Adapter {
    private final Context context;
    /**
     * Read once when the adapter is built; while it is null, no participant name is shown and no
     * row gets the unread dot.
     */
    private final User currentUser;
    private final ArrayList<ChatRoomAd> chatRooms;
    /**
     * Ids of selected rooms, kept free of duplicates by toggleSelection; a row shows its check
     * icon when its room id is in here.
     */
    private final ArrayList<String> selectedRoomIds;
    private final OnChatRoomActionListener listener;

    /**
     * Scratch value written by bindChatRoom for the row being bound and read by bindLastMessage
     * for the left-chat preview, so it only holds meaning during a single bind.
     */
    private String otherUserName ;

    public ChatListAdapter(Context context, OnChatRoomActionListener listener) {
        this.context = context;
        this.currentUser = LoginUtils.getInstance().getCurrentUser();
        this.chatRooms = new ArrayList<>();
        this.listener = listener;
        this.selectedRoomIds = new ArrayList<>();
    }

    /**
     * Receives both taps and long presses, told apart by isLongPress; position may be
     * RecyclerView.NO_POSITION if the row was removed before the event arrived.
     */
    public interface OnChatRoomActionListener {
        void onChatRoomAction(int position, ChatRoomAd chatRoom, boolean isLongPress);
    }

    /**
     * Looks up each child view once per inflated row, so repeated binds only set values.
     */
    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final ImageView adPhoto;
        final ImageView selectedIcon;
        final TextView userName;
        final TextView adTitle;
        final TextView lastMessage;
        final TextView price;
        final View newMessageIndicator;

        ChatViewHolder(View itemView) {
            super(itemView);
            adPhoto = itemView.findViewById(R.id.iv_ad_photo);
            selectedIcon = itemView.findViewById(R.id.iv_chat_selected);
            userName = itemView.findViewById(R.id.tv_user_name);
            adTitle = itemView.findViewById(R.id.tv_ad_title);
            lastMessage = itemView.findViewById(R.id.tv_last_message);
            price = itemView.findViewById(R.id.tv_price);
            newMessageIndicator = itemView.findViewById(R.id.new_message);
        }
    }

    /**
     * Takes seconds, not milliseconds: the value is multiplied by 1000, so 90 becomes 90000 ms.
     * Messages from today show only the clock time as kk:mm, and older ones go through the shared
     * date formatter.
     */
    private String formatTimestamp(long timestamp) {
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.setTimeInMillis(timestamp * 1000L);

        if (DateUtils.isToday(timestamp * 1000L)) {
            return DateFormat.format("kk:mm", calendar).toString();
        } else {
            return StaticResources.getInstance().getDateFormatted(calendar);
        }
    }

    private void onRoomClick(ChatViewHolder holder, ChatRoomAd chatRoom, View v) {
        if (listener != null) {
            listener.onChatRoomAction(holder.getBindingAdapterPosition(), chatRoom, false);
        }
    }

    private boolean onRoomLongClick(ChatViewHolder holder, ChatRoomAd chatRoom, View v) {
        if (listener != null) {
            listener.onChatRoomAction(holder.getBindingAdapterPosition(), chatRoom, true);
        }
        // Returning true consumes the long press, so the same gesture does not also fire the click
        // listener.
        return true;
    }

    /**
     * The fixed chat placeholder drawable is used when the path is null, empty or the temp image
     * path; only a real path goes to Glide.
     */
    private void loadAdImage(ImageView imageView, String adImage, int placeholder) {
        if (adImage != null && !adImage.isEmpty() && !adImage.equals("/images/temp/img1.jpg")) {
            // Asks for the larger variant by swapping only the first "small" in the path, e.g.
            // .../small/a.jpg becomes .../normal/a.jpg.
            String imageUrl = adImage.replaceFirst("small", "normal");

            // Every image request carries a fixed User-Agent header through Glide's lazy headers.
            LazyHeaders headers = new LazyHeaders.Builder()
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                    .build();

            GlideUrl request = new GlideUrl(imageUrl, headers);

            // The placeholder shows while loading and again if the load fails.
            GlideApp.with(context)
                    .load(request)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.ic_chat_placeholder);
        }
    }

    /**
     * Prefixes each preview with the formatted time and picks the body by message type. A type
     * outside 1 to 5 leaves the text view as it was, and a null message throws, so callers must
     * pass the room's last message.
     */
    private void bindLastMessage(ChatMessage lastMessage, ChatViewHolder holder) {
        switch (lastMessage.getMsgType()) {
            case 1:
                holder.lastMessage.setText(String.format("%s - %s",
                        formatTimestamp(lastMessage.getTimestamp()),
                        lastMessage.getMessage()));
                break;
            case 2:
                holder.lastMessage.setText(String.format("%s - \uD83D\uDCF7 %s",
                        formatTimestamp(lastMessage.getTimestamp()),
                        ResourceStrings.getString(R.string.TR_IMAGEN)));
                break;
            case 3:
                // Type 3 is expected to have four '|'-separated parts with the address last, e.g.
                // "a|b|c|Main St" shows Main St. Because split drops trailing empty strings,
                // "a|b|c|" gives three parts and falls back to the generic location label.
                String[] ubication = lastMessage.getMessage().split("\\|");
                if (ubication.length == 4){
                    String address = ubication[3];
                    if (address != null){
                        holder.lastMessage.setText(String.format("%s - \uD83D\uDCCD %s",
                                formatTimestamp(lastMessage.getTimestamp()),
                                address));
                    }else {
                        holder.lastMessage.setText(String.format("%s - %s",
                                formatTimestamp(lastMessage.getTimestamp()),
                                ResourceStrings.getString(R.string.TR_UBICACION)));
                    }
                } else {
                    holder.lastMessage.setText(String.format("%s - %s",
                            formatTimestamp(lastMessage.getTimestamp()),
                            ResourceStrings.getString(R.string.TR_UBICACION)));
                }

                break;
            case 5:
                holder.lastMessage.setText(String.format("%s - \uD83D\uDCF9 %s",
                        formatTimestamp(lastMessage.getTimestamp()),
                        ResourceStrings.getString(R.string.TR_VIDEO)));
                break;
            case 4:
                holder.lastMessage.setText(String.format("%s - %s",
                        formatTimestamp(lastMessage.getTimestamp()),
                        String.format(ResourceStrings.getString(R.string.TR_HA_ABANDONADO_CHAT), otherUserName)));
                break;
        }
    }

    /**
     * The participant loop must run before bindLastMessage, because it sets otherUserName, which
     * the left-chat preview reads.
     */
    public void bindChatRoom(ChatViewHolder holder, int position) {
        ChatRoomAd chatRoom = chatRooms.get(position);

        HashMap<String, ChatMetaUser> metaUserMap = chatRoom.getMetaUser();
        // Name and name text are cleared first, so a recycled row never keeps the previous room's
        // participant.
        otherUserName = "";
        holder.userName.setText("");
        if (metaUserMap != null) {
            // HashMap order is unspecified, so with several other users the shown name may be any
            // one of them. Without a current user the name stays empty.
            for (Map.Entry<String, ChatMetaUser> entry : metaUserMap.entrySet()) {
                String userId = entry.getKey();
                if (currentUser != null && !String.valueOf(currentUser.getId()).equals(userId)) {
                    ChatMetaUser metaUserData = entry.getValue();
                    holder.userName.setText(metaUserData.getName());
                    otherUserName =metaUserData.getName();
                    break; // Tomar el primer usuario que no sea el actual
                }
            }
        }

        // ========================================
        // INFORMACION DEL AVISO (PRODUCTO)
        // ========================================
        ChatAdMetaData adMetaData = chatRoom.getMetaData();

        if (adMetaData != null) {
            // The placeholder passed here is the same drawable used when there is no image path.
            loadAdImage(holder.adPhoto, adMetaData.getImage(), R.drawable.ic_chat_placeholder);
            holder.adTitle.setText(adMetaData.getTitle());

            // Precio formateado con moneda
            if (adMetaData.getFormattedPriceWithCurrency() != null &&
                    !adMetaData.getFormattedPriceWithCurrency().toString().equals("0")) {


                // Reached only when the formatted price exists and does not read exactly "0"; e.g.
                // "0" hides the price, while "0.50" shows it.
                holder.price.setText(adMetaData.getFormattedPriceWithCurrency());

                holder.price.setVisibility(View.VISIBLE);
            } else {
                holder.price.setVisibility(View.GONE);
            }
        }else {
            // Ocultar precio
            holder.price.setVisibility(View.GONE);
        }


        // ========================================
        // ULTIMO MENSAJE
        // ========================================
        ChatMessage lastMessage = chatRoom.getLastmessage();
        // The room must have a last message: both this call and the read check below dereference
        // it.
        bindLastMessage(lastMessage, holder);
        // A message counts as unread when the user's id is missing from its read-by list; without
        // a logged-in user, the dot stays hidden.
        if (currentUser != null && !lastMessage.getReadBy().contains(currentUser.getId())) {
            holder.newMessageIndicator.setVisibility(View.VISIBLE);
        } else {
            holder.newMessageIndicator.setVisibility(View.GONE);
        }


        // Selection is looked up by room id, so it stays with the room when the room moves to
        // another position.
        if (selectedRoomIds.contains(chatRoom.getRoomId())) {
            holder.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectedIcon.setVisibility(View.GONE);
        }

        // Listeners are replaced on each bind so they capture this row's room; the position is
        // read at click time, not captured, because it can change after binding.
        holder.itemView.setOnClickListener(v -> onRoomClick(holder, chatRoom, v));
        holder.itemView.setOnLongClickListener(v -> onRoomLongClick(holder, chatRoom, v));
    }


    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the view type is ignored
        // because every row uses one layout.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_list, parent, false);
        return new ChatViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ChatViewHolder instances.
        bindChatRoom((ChatViewHolder) holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((ChatViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        return chatRooms.size();
    }

    /**
     * Stops any running animation on the row before it leaves the window, then continues with the
     * default detach handling.
     */
    public void onHolderDetached(ChatViewHolder holder) {
        holder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }


    /**
     * Replaces all rows: a full-change notice is sent after clearing, then an insert notice for
     * the new range, e.g. 5 new rooms give an insert at positions 0 to 4. Selected ids are kept.
     */
    public void setChatRooms(ArrayList<ChatRoomAd> newChatRooms, boolean isFrequent) {
        chatRooms.clear();
        notifyDataSetChanged();

        chatRooms.addAll(newChatRooms);
        notifyItemRangeInserted(0, newChatRooms.size());
    }

    /**
     * Adds the id if absent and removes it if present, so two calls restore the original state.
     * Only the given position is redrawn, so it must be where that room is shown.
     */
    public void toggleSelection(int position, String roomId) {
        if (selectedRoomIds.contains(roomId)) {
            selectedRoomIds.remove(roomId);
        } else {
            selectedRoomIds.add(roomId);
        }
        notifyItemChanged(position);
    }

    /**
     * Redraws every row, since any of them may be showing a selection mark.
     */
    public void clearSelection() {
        selectedRoomIds.clear();
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return selectedRoomIds.size();
    }

    /**
     * Returns the adapter's own list, not a copy; changes made through it alter which rows draw as
     * selected on their next bind.
     */
    public List<String> getSelectedRoomIds() {
        return selectedRoomIds;
    }
}
