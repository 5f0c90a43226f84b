/*
 * Binds chat rows and reports when binding reaches either end of the list. onBindViewHolder takes
 * the item at the position as a MessageContent and fills a left or right holder the same way: it
 * loads the sender's avatar, sets the text, paints a rounded bubble in the sender's color, shows
 * or hides a country flag and picks a gender icon. For the avatar and the country lookup it calls
 * back into ChatAdapter. It then posts a delayed main-thread task: binding position 0 after the
 * first bind posts LastItemCallback, and binding within preloadCount of the last item posts
 * FirstItemCallback.
 */
package app.chat.adapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.core.common.picker.data.Country;

import com.dream.magic.groupchat.bts.R;
import com.dream.magic.groupchat.model.ItemUser;
import com.dream.magic.groupchat.model.MessageContent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Binding casts this adapter to ChatAdapter and every item to MessageContent, so DataItem has to
 * be MessageContent and the adapter a ChatAdapter.
 */
public abstract class MessageAdapterBase<VH extends RecyclerView.ViewHolder, DataItem> extends RecyclerView.Adapter<VH> {

    /**
     * Binding throws if this is null, while getItemCount treats null as empty.
     */
    public List<DataItem> items;
    /**
     * Both delayed callbacks cast this to ChatGroupFragment, so it must be that class or null.
     */
    public ScrollListener listener;
    /**
     * Extra positions before the end at which the end callback fires. With 20 items and
     * preloadCount 3, binding any position from 16 up posts it, since 16 + 3 >= 19.
     */
    public int preloadCount = 0;
    /**
     * True until the first bind finishes; it keeps that first bind of position 0 from posting
     * LastItemCallback.
     */
    public boolean firstBind = true;


    /**
     * Throws when items, the message, its user, the user's color or national code is null.
     */
    @Override
    public void onBindViewHolder(VH vh, int position) {
        List<DataItem> list = items;
        if (list == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The position indexes items directly, with no header or footer offset.
        DataItem dataItem = list.get(position);
        ChatAdapter chatAdapter = (ChatAdapter) this;
        MessageContent messageContent = (MessageContent) dataItem;
        Intrinsics.checkParameterIsNotNull(vh, "holder");
        ItemUser itemUserProfile = messageContent != null ? messageContent.getUser() : null;

        if (vh instanceof ChatAdapter.LeftMessageHolder) {
            chatAdapter.loadAvatar(itemUserProfile != null ? itemUserProfile.getPhotoProfile() : null,  ((ChatAdapter.LeftMessageHolder) vh).avatarImage);
            ((ChatAdapter.LeftMessageHolder) vh).getMessageText().setText(messageContent != null ? messageContent.getContentMesage() : null);
            GradientDrawable shape = new GradientDrawable();
            // setCornerRadius takes pixels, so the visible rounding varies with screen density.
            shape.setCornerRadius(25);
            if (messageContent == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ItemUser sender = messageContent.getUser();
            if (sender == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String color = sender.getColor();
            if (color == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // The color is a decimal int string read as ARGB: "-16776961" is 0xFF0000FF, opaque
            // blue. A hex form such as "#0000FF" throws NumberFormatException.
            shape.setColor(Integer.parseInt(color));
            ((ChatAdapter.LeftMessageHolder) vh).getMessageText().setBackground(shape);
            String national = itemUserProfile != null ? itemUserProfile.getNationalCode() : null;
            if (national == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // An unknown code hides the flag with GONE so it takes no space. A known one sets the
            // image and makes the flag VISIBLE again, which a recycled holder needs after showing
            // an unknown code.
            if (chatAdapter.findCountry(national) != null) {
                String nationalCode = itemUserProfile.getNationalCode();
                if (nationalCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Country country = chatAdapter.findCountry(nationalCode);
                if (country == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ((ChatAdapter.LeftMessageHolder) vh).flagIcon.setImageResource(country.flag);
                ((ChatAdapter.LeftMessageHolder) vh).flagIcon.setVisibility(View.VISIBLE);
            } else {
                ((ChatAdapter.LeftMessageHolder) vh).flagIcon.setVisibility(View.GONE);
            }
            Integer gender = itemUserProfile.getGender();
            // Values 0, 1 and 2 pick an icon. A null or other value clears it.
            if (gender != null && gender.intValue() == 0)
                ((ChatAdapter.LeftMessageHolder) vh).genderIcon.setImageResource(R.drawable.ic_male);
                else
            if (gender != null && gender.intValue() == 1)
                ((ChatAdapter.LeftMessageHolder) vh).genderIcon.setImageResource(R.drawable.ic_female);
                else
            if (gender != null && gender.intValue() == 2)
                ((ChatAdapter.LeftMessageHolder) vh).genderIcon.setImageResource(R.drawable.ic_both);
            else
                ((ChatAdapter.LeftMessageHolder) vh).genderIcon.setImageDrawable(null);
        } else if (vh instanceof ChatAdapter.RightMessageHolder) {
            // Right-hand rows are bound exactly like left-hand ones; only the holder class
            // differs.
            chatAdapter.loadAvatar(itemUserProfile != null ? itemUserProfile.getPhotoProfile() : null,  ((ChatAdapter.RightMessageHolder) vh).avatarImage);
            ((ChatAdapter.RightMessageHolder) vh).getMessageText().setText(messageContent != null ? messageContent.getContentMesage() : null);
            GradientDrawable shape = new GradientDrawable();
            shape.setCornerRadius(25);
            if (messageContent == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            ItemUser sender = messageContent.getUser();
            if (sender == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            String color = sender.getColor();
            if (color == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            shape.setColor(Integer.parseInt(color));
            ((ChatAdapter.RightMessageHolder) vh).getMessageText().setBackground(shape);
            String national = itemUserProfile != null ? itemUserProfile.getNationalCode() : null;
            if (national == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            if (chatAdapter.findCountry(national) != null) {
                String nationalCode = itemUserProfile.getNationalCode();
                if (nationalCode == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Country country = chatAdapter.findCountry(nationalCode);
                if (country == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                ((ChatAdapter.RightMessageHolder) vh).flagIcon.setImageResource(country.flag);
                ((ChatAdapter.RightMessageHolder) vh).flagIcon.setVisibility(View.VISIBLE);
            } else {
                ((ChatAdapter.RightMessageHolder) vh).flagIcon.setVisibility(View.GONE);
            }
            Integer gender = itemUserProfile.getGender();
            if (gender != null && gender.intValue() == 0)
                ((ChatAdapter.RightMessageHolder) vh).genderIcon.setImageResource(R.drawable.ic_male);
            else
            if (gender != null && gender.intValue() == 1)
                ((ChatAdapter.RightMessageHolder) vh).genderIcon.setImageResource(R.drawable.ic_female);
            else
            if (gender != null && gender.intValue() == 2)
                ((ChatAdapter.RightMessageHolder) vh).genderIcon.setImageResource(R.drawable.ic_both);
            else
                ((ChatAdapter.RightMessageHolder) vh).genderIcon.setImageDrawable(null);
        }

        // tell the listener when binding reaches the start or the end of the list
        if (position == 0 && !firstBind) {
            // Posting 50 ms later on the main looper runs the callback after this bind pass, not
            // during it.
            new Handler(Looper.getMainLooper()).postDelayed(new LastItemCallback(this), 50);
        } else {
            // The first bind of position 0 also lands here, so a one-item list posts the end
            // callback on its first bind: 0 + 0 >= 1 - 1.
            if (position + preloadCount >= (items == null ? 0 : items.size()) - 1) {
                new Handler(Looper.getMainLooper()).postDelayed(new FirstItemCallback(this), 50);
            }
        }
        // Cleared after any bind, whatever the position.
        firstBind = false;

    }

    /**
     * It has no methods; the callbacks cast the listener to ChatGroupFragment to reach onShow and
     * onHide.
     */
    public interface ScrollListener {

    }
}
