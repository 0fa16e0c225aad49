/*
 * RecyclerView adapter that lists messages, one row each. A row shows sender name, a date-prefixed
 * text line, an image loaded through Glide and an unread indicator. Admin messages get a different
 * colour, line limit and text layout. Rows are filled through addMessages and emptied by
 * clearMessages, which share lastAnimatedPosition to decide which rows play the slide-in
 * animation. Tapping a row rebinds it and opens the message detail screen through LaunchUtilsBase.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;

import app.glide.GlideApp;

public class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.MessageViewHolder> {
    private final Context context;
    private final List<Message> messages;

    /**
     * Furthest position that has played the entry animation; -1 means none.
     */
    private int lastAnimatedPosition = -1;

    private final SimpleDateFormat dateFormat;

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        final ImageView adImage;
        final TextView phoneText;
        final TextView userText;
        final TextView lastMessageText;
        final View newMessageIndicator;

        MessageViewHolder(View itemView) {
            super(itemView);
            adImage = itemView.findViewById(R.id.iv_ad_photo);
            phoneText = itemView.findViewById(R.id.tv_phone);
            userText = itemView.findViewById(R.id.tv_user);
            lastMessageText = itemView.findViewById(R.id.tv_last_message);
            newMessageIndicator = itemView.findViewById(R.id.new_message);
        }
    }

    public MessageAdapter(Context context){
        this.context = context;

        this.messages = new ArrayList<>();

        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    }

    /**
     * When appending to 20 rows with 10 new, only positions 20 to 29 are notified and they animate
     * as they bind. Otherwise the whole list refreshes, and the counter moves to the last index so
     * none of the loaded rows animate.
     */
    public void addMessages(List<Message> messages, boolean isAppend){
        int nextAdIndex = this.messages.size();

        this.messages.addAll(messages);

        if(isAppend){
            notifyItemRangeInserted(nextAdIndex, messages.size());
        }else{
            lastAnimatedPosition = this.messages.size() - 1;

            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public void clearMessages(){
        lastAnimatedPosition = -1;

        messages.clear();

        notifyDataSetChanged();
    }

    public ArrayList<Message> getMessages(){
        // Returns a copy, so changes made by callers do not reach the adapter's list.
        return new ArrayList<>(messages);
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, final int position) {
        Message message = messages.get(position);

        // Admin rows use the primary colour, show the message body on one line and the subject in
        // the phone field. Other rows use grey, show the subject on up to two lines and hide the
        // phone field.
        if(message.isAdmin()) {
            holder.adImage.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.primary));

            // getSent is treated as seconds; multiplying by 1000L gives the milliseconds Date
            // expects, in long arithmetic.
            holder.lastMessageText.setText(dateFormat.format(new Date(message.getSent() * 1000L)) + " - " + message.getMessage());
            holder.lastMessageText.setMaxLines(1);

            loadAdImage(holder.adImage, message.getAdImage(), R.color.primary);

            holder.phoneText.setText(message.getSubject());
            holder.phoneText.setVisibility(View.VISIBLE);
        }else{
            holder.adImage.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_9b));

            holder.lastMessageText.setText(dateFormat.format(new Date(message.getSent() * 1000L)) + " - " + message.getSubject());
            holder.lastMessageText.setMaxLines(2);

            loadAdImage(holder.adImage, message.getAdImage(), R.color.grey_9b);

            holder.phoneText.setVisibility(View.GONE);
        }

        holder.userText.setText(message.getNameFrom());

        if(message.isRead())
            holder.newMessageIndicator.setVisibility(View.GONE);
        else
            holder.newMessageIndicator.setVisibility(View.VISIBLE);

        // Set on every bind, so a recycled view's listener always captures the message now shown.
        holder.itemView.setOnClickListener(v -> onMessageClick(holder, message, v));

        startItemAnimation(holder.itemView, position);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_message, parent, false);
        return new MessageViewHolder(itemView);
    }

    @Override
    public void onViewDetachedFromWindow(MessageViewHolder holder) {
        holder.itemView.clearAnimation();

        super.onViewDetachedFromWindow(holder);
    }

    @SuppressWarnings("UnusedParameters")
    private void onMessageClick(MessageViewHolder holder, final Message message, View v) {
        // Writes the bound message back at the holder's current position and notifies that
        // position, so the row rebinds before the detail screen opens.
        messages.set(holder.getBindingAdapterPosition(), message);

        notifyItemChanged(holder.getBindingAdapterPosition());

        LaunchUtilsBase.launchMessageDetailActivity(context, message);
    }

    /**
     * An empty URL or that fixed temp path shows the chat placeholder. Otherwise the first "small"
     * in the URL becomes "normal" and the image is requested with a fixed User-Agent header. The
     * row's colour serves as both placeholder and error image.
     */
    private void loadAdImage(ImageView photoImageView, String photoUrl, int colorResId){
        if(photoUrl.isEmpty() || photoUrl.equals("/images/temp/img1.jpg")){
            photoImageView.setImageResource(R.drawable.ic_chat_placeholder);
        }else {
            // Load the larger variant of the image
            photoUrl = photoUrl.replaceFirst("small", "normal");

            GlideUrl photoRequest = new GlideUrl(photoUrl, new LazyHeaders.Builder()
                    .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; " +
                            "Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                    .build());

            GlideApp.with(context)
                    .load(photoRequest)
                    .placeholder(colorResId)
                    .error(colorResId)
                    .into(photoImageView);
        }
    }

    /**
     * Only positions past the furthest animated one animate. Rebinding a position at or below it
     * just clears any animation still running on the view.
     */
    private void startItemAnimation(View item, int position) {
        if (position > lastAnimatedPosition) {
            Animation slideInAnimation = AnimationUtils.loadAnimation(context, R.anim.ads_slide_up_fade_in);

            item.startAnimation(slideInAnimation);

            lastAnimatedPosition = position;
        } else {
            // Position already animated; stop any running animation
            item.clearAnimation();
        }
    }
}
