package app.chat.group

import a.b.a.a_2
import a.b.a.m
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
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
import b.d.a.d.a.F
import com.dream.magic.groupchat.base.BaseApp
import com.dream.magic.groupchat.bts.R
import com.dream.magic.groupchat.model.MessageContent
import com.dream.magic.groupchat.model.MessageType
import java.net.URISyntaxException

class ChatGroupFragment : BaseFragment<GroupChatSocketPresenter>(), GroupChatView, View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener, MessageAdapterBase.ScrollListener {

    private var adapter: ChatAdapter<ChatAdapter.LeftMessageHolder>? = null
    private var layoutManager: RecyclerView.LayoutManager? = null

    private var actionBar: a_2? = null
    private var toolbar: Toolbar? = null
    private var recyclerView: RecyclerView? = null
    private var sendView: TextView? = null
    private var inputView: EditText? = null
    private var swipeRefresh: SwipeRefreshLayout? = null

    private var groupId: String? = null
    private var page = 1
    private var position: Int = 0

    private var chatRepository: F? = null

    companion object {
        @JvmStatic
        val TAG: String = ChatGroupFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_chat_room_group, container, false)
        toolbar = view.findViewById(R.id.toolbarGroupChat)
        recyclerView = view.findViewById(R.id.recyclerRoomGroup)
        sendView = view.findViewById(R.id.textViewMessage)
        inputView = view.findViewById(R.id.editTextInputMessage)
        // Toolbar and action bar setup happens only when the host activity is an m. Otherwise the
        // fragment shows without it.
        if (h() is m) {
            (h() as m).a(toolbar)
            actionBar = (h() as m).l()

            (h() as m).l()!!.a(0f)
            actionBar!!.e(false)
            actionBar!!.c(false)
            actionBar!!.f(false)

            val statusView = LayoutInflater.from(h()).inflate(R.layout.custom_info_tabbar_layout, null)
            actionBar!!.a(statusView)
            actionBar!!.d(true)
        }

        swipeRefresh = view.findViewById(R.id.swipeRefreshChatContent)
        swipeRefresh!!.setOnRefreshListener(this)

        layoutManager = LinearLayoutManager(h())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.itemAnimator = DefaultItemAnimator()
        recyclerView?.isNestedScrollingEnabled = false

        // Starts with an empty list so the RecyclerView has an adapter before any messages arrive.
        adapter = ChatAdapter<ChatAdapter.LeftMessageHolder>(h()).apply {
            this.items = ArrayList<MessageContent>()
        }

        recyclerView?.adapter = adapter

        sendView?.setOnClickListener(this)

        return view
    }

    /**
     * Runs after onViewCreated, so chatRepository is assigned by now unless that step failed. In
     * that case every registration below is a no-op. Each start registers four fresh listeners
     * bound to the current presenter.
     */
    override fun onStart() {
        super.onStart()

        if (presenter != null) {

            (this@ChatGroupFragment.chatRepository)?.a(
                SocketEvents.eventSendMessage,
                MessageListener(presenter!!)
            )

            (this@ChatGroupFragment.chatRepository)?.a(
                SocketEvents.eventInfoGroup,
                GroupUpdateListener(presenter!!)
            )

            (this@ChatGroupFragment.chatRepository)?.a(
                SocketEvents.eventUserLeftGroup,
                UserEventListener(presenter!!)
            )

            (this@ChatGroupFragment.chatRepository)?.a(
                SocketEvents.eventGetDataMessage,
                MessageListListener(presenter!!)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textViewMessage -> {
                val message = inputView?.text.toString()
                // Empty input only shows a prompt and sends nothing.
                if (TextUtils.isEmpty(message)) {
                    showMessage("Input message please!")
                } else {
                    if (presenter != null) {
                        val userId = AppPreferences.getInstance(h()).userId
                        (this@ChatGroupFragment.chatRepository)?.a(
                            SocketEvents.eventSendMessage,
                            groupId,
                            userId,
                            message
                        )
                    }
                    // Clears the input after any non-empty submit, even when no presenter was
                    // available to send it.
                    inputView?.setText(null)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        if (presenter != null) {
            // Whenever a presenter exists, groupId must already be set, or this throws before
            // super.onResume runs.
            val groupId = groupId ?: throw NullPointerException()
            val userId = AppPreferences.getInstance(h()).userId
            (this@ChatGroupFragment.chatRepository)?.a(
                SocketEvents.eventOutRoom,
                groupId,
                userId
            )
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // A null component throws NullPointerException, which this catch does not handle. Only
            // URISyntaxException shows the reload prompt and returns, leaving the progress bar
            // hidden and no events subscribed.
            chatRepository = (BaseApp.getInstance()?.getComponent()) ?: throw NullPointerException()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            showMessage("Server overload, please reload application!")
            return
        }

        val progressBar = view.findViewById<ProgressBar>(ViewIds.progressBar)
        progressBar.visibility = View.VISIBLE

        presenter!!.subscribeEvents(this@ChatGroupFragment.chatRepository)
        // Throws when the host activity or its intent is absent. A missing extra counts as false.
        val isSwitchRoom = h()?.intent?.getBooleanExtra("isSwitchRoom", false) ?: throw NullPointerException()
        if (isSwitchRoom) {
            // May be null when the extra is absent. It is passed on unchanged.
            val idGroupOldChat = h()?.intent?.extras?.getString("id_old_group_chat")
            presenter!!.sendCategoryEventWithExtra(
                this@ChatGroupFragment.chatRepository!!,
                AppPreferences.getInstance(h()).userId,
                ServerConfig.defaultGroupId,
                AppPreferences.getInstance(h()).nationalCode,
                idGroupOldChat
            )
        } else {
            presenter!!.sendCategoryEvent(
                this@ChatGroupFragment.chatRepository!!,
                AppPreferences.getInstance(h()).userId,
                ServerConfig.defaultGroupId,
                AppPreferences.getInstance(h()).nationalCode
            )
        }
    }

    override fun onRefresh() {

    }

    override fun loadMore() {

    }

    /**
     * Messages from the stored user id are shown on the right and all others on the left. Throws
     * if the message has no user or user id.
     */
    private fun getMessageType(item: MessageContent): MessageType {
        val id: String = item.user?.id ?: throw NullPointerException()
        return if (id == AppPreferences.getInstance(h()).userId) MessageType.MESSAGE_RIGHT else MessageType.MESSAGE_LEFT
    }

    /**
     * Returns the new messages whose id matches no message in currentMessages, in their original
     * order. A null currentMessages returns every new message. Ids repeated within newMessages are
     * all kept. Example: current ids [1, 2] and new ids [2, 3] give [3]. Cost is new × current
     * comparisons.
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
            excludeList.addAll(newMessages)
        }

        return excludeList
    }
}
