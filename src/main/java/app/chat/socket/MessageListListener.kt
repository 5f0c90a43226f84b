/*
 * Handles a socket event that carries a status and a JSON array of chat messages, and acts only
 * when the status is 202. It parses each array element on its own into a MessageContent, and an
 * element with text left over after the first value fails. When the array has entries, it queues
 * StopRefreshTask and MessageLoadTask on the fragment's UI thread. When the array is empty, it
 * queues ResultRefreshTask with the refresh result code from ServerConfig.
 */
package app.chat.socket

import app.chat.settings.ServerConfig
import app.chat.group.ChatGroupFragment
import app.chat.group.MessageLoadTask
import app.chat.group.ResultRefreshTask
import app.chat.group.StopRefreshTask
import com.google.gson.JsonIOException as x
import com.google.gson.JsonSyntaxException as F
import com.google.gson.internal.Primitives
import com.dream.magic.groupchat.model.MessageContent
import io.socket.emitter.Emitter
import java.io.IOException
import java.io.StringReader

class MessageListListener(val chatFragment: GroupChatSocketPresenter) :
    Emitter.Listener {

    override fun call(vararg arguments: Any?) {
        // == on Any? with an Int calls equals, so only an Integer 202 matches; the same number as
        // a Long or a String is ignored and nothing happens.
        if (arguments[0] == 202) {
            val vals = arguments[1] as org.json.JSONArray
            val messages: ArrayList<MessageContent> = arrayListOf()
            if (vals.length() > 0) {
                for (i in 0 until vals.length()) {
                    val gson = com.google.gson.Gson()
                    // toString() of a JSON element gives its JSON text, which is then parsed as a
                    // document of its own.
                    val json = vals.get(i).toString()
                    val message: Any?
                    if (json == null) {
                        message = null
                    } else {
                        // the whole document has to be a single message
                        val reader = gson.newJsonReader(StringReader(json))
                        message = gson.fromJson<MessageContent>(reader, MessageContent::class.java)
                        if (message != null) {
                            try {
                                // Once one value has been read, any further token makes the
                                // element fail: text such as {...} {...} throws JsonIOException
                                // instead of silently dropping the second value.
                                if (reader.peek() != com.google.gson.stream.JsonToken.END_DOCUMENT) {
                                    throw x("JSON document was not fully consumed.")
                                }
                            } catch (e: com.google.gson.stream.MalformedJsonException) {
                                // MalformedJsonException is a subclass of IOException, so it must
                                // be caught first to come out as JsonSyntaxException rather than
                                // JsonIOException.
                                throw F(e)
                            } catch (e: IOException) {
                                throw x(e)
                            }
                        }
                    }
                    // For a class that is not primitive, Primitives.wrap returns the class
                    // unchanged, so this is a plain checked cast, and a null message is added as
                    // null.
                    messages.add(Primitives.wrap(MessageContent::class.java).cast(message))
                }
                val view = chatFragment.view
                if (view != null) {
                    // The presenter's view must be a ChatGroupFragment, or this cast throws
                    // ClassCastException.
                    val fragment = view as ChatGroupFragment
                    // Queued before MessageLoadTask, so it runs first on the UI thread.
                    fragment.activity?.runOnUiThread(StopRefreshTask(fragment))
                    if (messages.size >= 1) {
                        fragment.activity?.runOnUiThread(MessageLoadTask(fragment, messages))
                    }
                }
            } else {
                val view = chatFragment.view
                if (view != null) {
                    // Runs only for an empty array; the fragment then gets the result code instead
                    // of any messages.
                    val resultCode = ServerConfig.getRefreshResultCode()
                    val fragment = view as ChatGroupFragment
                    fragment.activity?.runOnUiThread(ResultRefreshTask(fragment, resultCode))
                }
            }
        }
    }
}
