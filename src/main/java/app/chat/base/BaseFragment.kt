package app.chat.base

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.res.ids.ViewIds
import app.chat.socket.GroupChatSocketPresenter
import app.chat.group.ChatGroupFragment
import app.chat.client.core.base.BaseActivity

/**
 * @constructor Base fragment with presenter.
 */
abstract class BaseFragment<T : BasePresenter<*>> : Fragment() {

    var presenter: T? = null

    abstract fun findViewById(resourceView: Int): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass is cast to ChatGroupFragment, so any other subclass fails here with
        // ClassCastException.
        val fragment = this as ChatGroupFragment
        fragment.presenter = GroupChatSocketPresenter()
        fragment.presenter?.view = fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // drop the cached views of the fragment
        (this as ChatGroupFragment).findViewCache?.clear()
    }

    /**
     * Show message through the hosting activity, or as a toast.
     */
    fun showMessage(message: String) {
        // When the activity is a BaseActivity its showMessage is used; otherwise a long toast is
        // shown.
        if (activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showMessage(message)
            return
        }
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Hide progress
     */
    fun hideProgress() {
        // The layout must hold a ProgressBar under ViewIds.progressBar, or this cast fails.
        val mProgressView = findViewById(ViewIds.progressBar) as ProgressBar
        mProgressView.visibility = View.GONE
    }
}
