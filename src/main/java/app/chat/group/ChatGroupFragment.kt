/*
 * Shows a group chat room: onCreateView builds the toolbar, message list and input, then
 * onViewCreated takes a Socket from the app component, lets the presenter subscribe to its events,
 * and either switches rooms or joins the default group, depending on an intent extra. Sending a
 * message, loading older pages on pull-to-refresh and leaving the room on stop all emit events
 * directly on that same socket. Until onViewCreated sets the socket, those emits do nothing. The
 * companion object lets outside code reach private fields and helpers.
 */
package app.chat.group

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.adapter.ChatAdapter
import app.chat.adapter.MessageAdapterBase
import app.chat.base.BaseFragment
import app.chat.settings.AppPreferences
import app.chat.settings.ServerConfig
import app.chat.settings.SocketEvents
import app.chat.socket.GroupChatSocketPresenter
import app.chat.socket.GroupChatView
import app.chat.socket.GroupUpdateListener
import app.chat.socket.MessageListListener
import app.chat.socket.MessageListener
import app.chat.socket.UserEventListener
import app.res.ids.ViewIds
import com.dream.magic.groupchat.base.BaseApp
import com.dream.magic.groupchat.bts.R
import com.dream.magic.groupchat.model.MessageContent
import com.dream.magic.groupchat.model.MessageType
import io.socket.client.Socket
import java.net.URISyntaxException

class ChatGroupFragment : BaseFragment<GroupChatSocketPresenter>(), GroupChatView, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, MessageAdapterBase.ScrollListener {

    /**
     * Created in onCreateView with an empty list, so the list is never null once the view exists.
     */
    private var adapter: ChatAdapter<ChatAdapter.LeftMessageHolder>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    private var actionBar: ActionBar? = null
    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    private var sendView: TextView? = null
    private var inputView: EditText? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    /**
     * Public so other code can set it. While it is null, onStop skips the leave-room emit, but
     * send and load-more still pass it as null.
     */
    @JvmField
    var groupId: String? = null
    /**
     * Page number for the next older-messages request. It starts at 1, rises by one per refresh
     * and is never reset here.
     */
    private var page = 1
    /**
     * Only read and written through the companion accessors.
     */
    private var position: Int = 0

    /**
     * The socket every emit goes through. It is null until onViewCreated assigns it, and each emit
     * uses a safe call, so earlier clicks or refreshes send nothing.
     */
    private var chatRepository: Socket? = null

    /**
     * Views found by findViewById, by id. BaseFragment clears it when the view is destroyed.
     */
    var findViewCache: HashMap<Int, View>? = null

    companion object {
        @JvmStatic
        val TAG: String = ChatGroupFragment::class.java.simpleName

        @JvmStatic
        fun getAdapter(fragment: ChatGroupFragment): ChatAdapter<ChatAdapter.LeftMessageHolder>? = fragment.adapter

        @JvmStatic
        fun getRecyclerView(fragment: ChatGroupFragment): RecyclerView? = fragment.recyclerView

        @JvmStatic
        fun getSwipeRefresh(fragment: ChatGroupFragment): SwipeRefreshLayout? = fragment.swipeRefresh

        /**
         * The member count of the room.
         */
        @JvmStatic
        fun getPosition(fragment: ChatGroupFragment): Int = fragment.position

        @JvmStatic
        fun setPosition(fragment: ChatGroupFragment, position: Int) {
            fragment.position = position
        }

        /**
         * Static bridge so outside code can use the private duplicate filter.
         */
        @JvmStatic
        fun excludeDuplicatesOf(
            fragment: ChatGroupFragment,
            currentMessages: ArrayList<MessageContent>?,
            newMessages: ArrayList<MessageContent>
        ): ArrayList<MessageContent> = fragment.excludeDuplicates(currentMessages, newMessages)

        @JvmStatic
        fun resolveMessageType(fragment: ChatGroupFragment, item: MessageContent): MessageType =
            fragment.getMessageType(item)
    }

    /**
     * Looks the view up in the fragment's view once and caches it by id.
     */
    override fun findViewById(resourceView: Int): View {
        if (findViewCache == null) findViewCache = HashMap()
        var foundView = findViewCache!![resourceView]
        if (foundView == null) {
            // Both `!!` throw if the fragment has no view yet (or any more), or if the id is not
            // in the layout.
            foundView = view!!.findViewById<View>(resourceView)!!
            findViewCache!![resourceView] = foundView
        }
        return foundView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_chat_room_group, container, false)
        toolbar = view.findViewById(R.id.toolbarGroupChat)
        recyclerView = view.findViewById(R.id.recyclerRoomGroup)
        sendView = view.findViewById(R.id.textViewMessage)
        inputView = view.findViewById(R.id.editTextInputMessage)
        // Toolbar and action bar setup happens only when the host activity is an AppCompatActivity.
        // Otherwise the fragment shows without it.
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).setSupportActionBar(toolbar)
            actionBar = (activity as AppCompatActivity).supportActionBar

            (activity as AppCompatActivity).supportActionBar!!.elevation = 0f
            actionBar!!.setDisplayHomeAsUpEnabled(false)
            actionBar!!.setDisplayShowHomeEnabled(false)
            actionBar!!.setDisplayShowTitleEnabled(false)

            // This custom layout takes the place of the hidden title and home views.
            val statusView = LayoutInflater.from(activity).inflate(R.layout.custom_info_tabbar_layout, null)
            actionBar!!.customView = statusView
            actionBar!!.setDisplayShowCustomEnabled(true)
        }

        swipeRefresh = view.findViewById(R.id.swipeRefreshChatContent)
        swipeRefresh!!.setOnRefreshListener(this)

        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        // With nested scrolling off, the list does not pass its scroll to a scrolling parent.
        recyclerView?.isNestedScrollingEnabled = false

        adapter = ChatAdapter<ChatAdapter.LeftMessageHolder>(activity).apply {
            this.items = ArrayList<MessageContent>()
        }

        recyclerView?.adapter = adapter

        sendView?.setOnClickListener(this)

        return view
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textViewMessage -> {
                val message = inputView?.text.toString()
                // Only a zero-length string is rejected; a message of spaces is sent as is.
                if (TextUtils.isEmpty(message)) {
                    showMessage("Input message please!")
                } else {
                    // The presenter is only checked here: the message goes straight to the socket
                    // with groupId, userId and the text, in that order.
                    if (presenter != null) {
                        val userId = AppPreferences.getInstance(activity).userId
                        (this@ChatGroupFragment.chatRepository)?.emit(
                            SocketEvents.eventSendMessage,
                            groupId,
                            userId,
                            message
                        )
                    }
                    // The input is cleared whether or not anything was emitted.
                    inputView?.setText(null)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // The room is left only once the server has put the user in one (groupId set).
        if (presenter != null && groupId != null) {
            val userId = AppPreferences.getInstance(activity).userId
            (this@ChatGroupFragment.chatRepository)?.emit(
                SocketEvents.eventOutRoom,
                groupId,
                userId
            )
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // The catch only covers URISyntaxException; the NullPointerException thrown when there
            // is no component is not caught and escapes this method.
            chatRepository = (BaseApp.getInstance()?.getComponent()) ?: throw NullPointerException()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            showMessage("Server overload, please reload application!")
            return
        }

        val progressBar = view.findViewById<ProgressBar>(ViewIds.progressBar)
        // The spinner is made visible here and nothing in this class hides it again.
        progressBar.visibility = View.VISIBLE

        // Subscribing before the join or switch request puts the handlers in place before the
        // server answers.
        presenter!!.subscribeEvents(this@ChatGroupFragment.chatRepository)
        // A missing activity or intent throws; a missing extra counts as false, which takes the
        // join path.
        val isSwitchRoom = activity?.intent?.getBooleanExtra("isSwitchRoom", false) ?: throw NullPointerException()
        if (isSwitchRoom) {
            // Can be null if the extra is absent; it is passed to the presenter unchanged.
            val idGroupOldChat = activity?.intent?.extras?.getString("id_old_group_chat")
            presenter!!.switchGroup(
                this@ChatGroupFragment.chatRepository!!,
                AppPreferences.getInstance(activity).userId,
                ServerConfig.defaultGroupId,
                AppPreferences.getInstance(activity).nationalCode,
                idGroupOldChat
            )
        } else {
            presenter!!.getCategoryEvent(
                this@ChatGroupFragment.chatRepository!!,
                AppPreferences.getInstance(activity).userId,
                ServerConfig.defaultGroupId,
                AppPreferences.getInstance(activity).nationalCode
            )
        }
    }

    /**
     * Asks the server for the next older page of messages; the answer arrives as get_data_message.
     */
    override fun onRefresh() {
        (this@ChatGroupFragment.chatRepository)?.emit(SocketEvents.eventLoadMoreMessages, groupId, page)
        // The page is sent before it is incremented: the first refresh asks for page 1, the second
        // for page 2. The refresh spinner is not stopped here.
        page++
    }

    fun loadMore() {

    }

    fun onShow() {
    }

    fun onHide() {
    }

    /**
     * Messages from the stored user ID are shown on the right, and all others on the left. It
     * throws if the message has no user or the user has no id.
     */
    private fun getMessageType(item: MessageContent): MessageType {
        val id: String = item.user?.id ?: throw NullPointerException()
        return if (id == AppPreferences.getInstance(activity).userId) MessageType.MESSAGE_RIGHT else MessageType.MESSAGE_LEFT
    }

    /**
     * Returns the new messages whose id matches no id in currentMessages, keeping their order.
     * Each new message is compared with every current one, and the inner loop does not stop at the
     * first match. Example: current ids [a, b] and new ids [b, c] give [c]. Repeats inside
     * newMessages itself are all kept.
     */
    private fun excludeDuplicates(
        currentMessages: ArrayList<MessageContent>?,
        newMessages: ArrayList<MessageContent>
    ): ArrayList<MessageContent> {
        val excludeList = ArrayList<MessageContent>()
        if (currentMessages != null) {
            for (indexNew in 0 until newMessages.size) {
                var isHas = false
                for (indexExist in 0 until currentMessages.size) {
                    if (currentMessages[indexExist].id.equals(newMessages[indexNew].id)) {
                        isHas = true
                    }
                }

                if (!isHas) {
                    excludeList.add(newMessages[indexNew])
                }
            }
        } else {
            // With no current list there is nothing to compare against, so every new message is
            // returned in a fresh list.
            excludeList.addAll(newMessages)
        }

        return excludeList
    }
}
