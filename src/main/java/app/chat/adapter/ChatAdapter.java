/*
 * Chat message list adapter. Each MessageContent becomes a type 0 row when its type is
 * MESSAGE_LEFT and a type 1 row otherwise, each built from its own layout with matching avatar,
 * text, gender and flag views. Binding happens in MessageAdapterBase, which calls back into
 * findCountry to turn a national code into a flag and into loadAvatar to load a circular profile
 * image with Glide. The stored Activity serves as the inflater, Glide and CountryPicker context,
 * so row creation, findCountry and loadAvatar all need it non-null.
 */
package app.chat.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.core.common.picker.data.Country;
import app.chat.settings.ServerConfig;

import com.bumptech.glide.Glide;
import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.library.countrypicker.CountryPicker;
import com.dream.magic.groupchat.model.MessageContent;
import com.dream.magic.groupchat.model.MessageType;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * onCreateViewHolder returns one of the two nested holders, cast to VH without a check.
 */
public final class ChatAdapter<VH extends RecyclerView.ViewHolder> extends MessageAdapterBase<VH, MessageContent> {
    /**
     * Views for a type 0 row inflated from item_chat_content. Each lookup is checked non-null, so
     * a layout missing imageViewUser, textViewMessage, layoutChatLeft, imageViewGender or
     * imageViewFlag fails here.
     */
    public static final class LeftMessageHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView messageText;
        public ImageView flagIcon;
        public ImageView genderIcon;

        public final TextView getMessageText() {
            return messageText;
        }

        public LeftMessageHolder(View view) {

            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View avatarView = view.findViewById(R.id.imageViewUser);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.findViewById(R.id.imageViewUser)");
            this.avatarImage = (ImageView) avatarView;
            View messageView = view.findViewById(R.id.textViewMessage);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.findViewById(R.id.textViewMessage)");
            this.messageText = (TextView) messageView;
            View layoutView = view.findViewById(R.id.layoutChatLeft);
            Intrinsics.checkExpressionValueIsNotNull(layoutView, "itemView.findViewById(R.id.layoutChatLeft)");
            ConstraintLayout constraintLayout = (ConstraintLayout) layoutView;
            View genderView = view.findViewById(R.id.imageViewGender);
            Intrinsics.checkExpressionValueIsNotNull(genderView, "itemView.findViewById(R.id.imageViewGender)");
            this.genderIcon = (ImageView) genderView;
            View flagView = view.findViewById(R.id.imageViewFlag);
            Intrinsics.checkExpressionValueIsNotNull(flagView, "itemView.findViewById(R.id.imageViewFlag)");
            this.flagIcon = (ImageView) flagView;
        }
    }

    /**
     * Views for a type 1 row inflated from item_chat_right. It uses the same ids except
     * layoutChatRight, so the binder can fill both holders alike.
     */
    public static final class RightMessageHolder extends RecyclerView.ViewHolder {
        public ImageView avatarImage;
        public TextView messageText;


        public final TextView getMessageText() {
            return messageText;
        }

        public ImageView flagIcon;

        public ImageView genderIcon;
        public RightMessageHolder(View view) {

            super(view);
            Intrinsics.checkParameterIsNotNull(view, "itemView");
            View avatarView = view.findViewById(R.id.imageViewUser);
            Intrinsics.checkExpressionValueIsNotNull(avatarView, "itemView.findViewById(R.id.imageViewUser)");
            this.avatarImage = (ImageView) avatarView;
            View messageView = view.findViewById(R.id.textViewMessage);
            Intrinsics.checkExpressionValueIsNotNull(messageView, "itemView.findViewById(R.id.textViewMessage)");
            this.messageText = (TextView) messageView;
            View layoutView = view.findViewById(R.id.layoutChatRight);
            Intrinsics.checkExpressionValueIsNotNull(layoutView, "itemView.findViewById(R.id.layoutChatRight)");
            ConstraintLayout constraintLayout = (ConstraintLayout) layoutView;
            View genderView = view.findViewById(R.id.imageViewGender);
            Intrinsics.checkExpressionValueIsNotNull(genderView, "itemView.findViewById(R.id.imageViewGender)");
            this.genderIcon = (ImageView) genderView;
            View flagView = view.findViewById(R.id.imageViewFlag);
            Intrinsics.checkExpressionValueIsNotNull(flagView, "itemView.findViewById(R.id.imageViewFlag)");
            this.flagIcon = (ImageView) flagView;
        }
    }

    /**
     * Public and mutable; if it is set to null later, findCountry and loadAvatar throw.
     */
    public Activity activity;


    /**
     * Builds a new CountryPicker on every call with the activity as its context and returns the
     * picker's match for code, or null when there is none. The binder uses a null result to hide
     * the flag.
     */
    public final Country findCountry(String code) {
        com.dream.magic.groupchat.library.countrypicker.CountryPicker.Builder builder = new com.dream.magic.groupchat.library.countrypicker.CountryPicker.Builder();
        Activity currentActivity = activity;
        if (currentActivity == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        builder.context = currentActivity;
        Country findCountry = new CountryPicker(builder).findCountry(code);
        if (findCountry == null) {
            return null;
        }
        return findCountry;
    }


    @Override
    public int getItemViewType(int i) {
        MessageContent messageContent;
        MessageType messageType;
        List<MessageContent> list = this.items;
        // A null list, or a null entry at i, falls through to type 1, the right-hand layout.
        if (list == null || (messageContent = list.get(i)) == null) {
            messageType = null;
        } else {
            messageType = messageContent.getMessageType();
        }
        if (messageType != null) {
            // Only MESSAGE_LEFT maps to 0; every other MessageType gives 1.
            switch (messageType) {
                case MESSAGE_LEFT:
                    return 0;
            }
        }
        return 1;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // Any view type other than 0 gets the right-hand holder, covering the two values
        // getItemViewType returns.
        if (i != 0) {
            // Inflated with attachToRoot false, so RecyclerView adds the row itself while the
            // parent still supplies its layout params.
            View rightView = LayoutInflater.from(activity).inflate(R.layout.item_chat_right, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(rightView, "LayoutInflater.from(acti\u2026hat_right, parent, false)");
            return (VH) new RightMessageHolder(rightView);
        } else {
            View leftView = LayoutInflater.from(activity).inflate(R.layout.item_chat_content, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(leftView, "LayoutInflater.from(acti\u2026t_content, parent, false)");
            return (VH) new LeftMessageHolder(leftView);
        }
    }


    @Override
    public int getItemCount() {
        List<MessageContent> list = this.items;
        // Same null-as-empty rule as getItemViewType.
        return list == null ? 0 : list.size();
    }

    /**
     * When photo contains the text "null" (case-sensitive), nothing is loaded and the view keeps
     * what it showed. A null photo throws. A value containing "https" anywhere is used as is.
     * Anything else, including a plain http URL, is appended to ServerConfig.getImageUrl():
     * "u/7.png" becomes that base followed by "u/7.png".
     */
    public final void loadAvatar(String photo, ImageView imageView) {
        // The false argument makes the match case-sensitive, so a photo containing "NULL" is still
        // loaded.
        if (!StringsKt.contains(photo, "null", false)) {
            StringBuilder sb = new StringBuilder();
            String url = ServerConfig.getImageUrl();
            sb.append(url);
            sb.append(photo);
            String fullUrl = sb.toString();
            if (photo == null) {
                Intrinsics.throwNpe();
                throw null;
            } else if (photo.indexOf("https", 0) < 0) {
                photo = fullUrl;
            }
            Activity currentActivity = activity;
            if (currentActivity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // circleCrop crops the image to a circle; the placeholder shows while the request
            // runs.
            Glide.with(currentActivity).load(photo).circleCrop().placeholder(R.drawable.ic_user_default).into(imageView);
        }
    }

    /**
     * The activity is stored as given, with no null check.
     */
    public ChatAdapter(Activity activity) {
        this.activity = activity;
    }
}
