/*
 * Shows a list of color ints as swatches and marks the one whose position equals selectedPosition.
 * Each bind attaches a new SelectionClickListener that holds the adapter, the position and the
 * color. The selection marker is hidden when a holder is created and set again on every bind.
 */
package app.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dream.magic.groupchat.bts.R

class ColorAdapter(val itemClick: (Int, Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    var items: ArrayList<Int>? = null
    /**
     * -1 matches no adapter position, so no marker is shown until a position is stored here.
     */
    @JvmField
    var selectedPosition = -1

    init {
        ColorAdapter::class.java.simpleName
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ColorViewHolder
        val color = items?.get(position)
        // Reached only with a non-null list, because getItemCount() reports 0 for null and then
        // nothing is bound.
        viewHolder.imageColor.setBackgroundColor(color!!)
        viewHolder.itemView.setOnClickListener(
            SelectionClickListener(
                this,
                position,
                color
            )
        )
        // Both branches set visibility because holders are recycled, and a holder reused from the
        // selected row would otherwise keep its marker.
        if (selectedPosition == position) {
            viewHolder.getSelectedImage().visibility = View.VISIBLE
        } else {
            viewHolder.getSelectedImage().visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_color, null)
        return ColorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return if (items == null) 0
        else items!!.size
    }

    class ColorViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val imageColor: ImageView = view.findViewById<View>(R.id.imageViewColor) as ImageView
        val imageSelected: ImageView = view.findViewById<View>(R.id.imageViewSelected) as ImageView
        private val cardViewChooseImage: CardView = view.findViewById(R.id.cardViewChooseImage)

        fun getSelectedImage(): ImageView {
            return imageSelected

        }
        
        init {
            imageSelected.visibility = View.GONE
        }
    }

}
