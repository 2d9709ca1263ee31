/*
 * Binds a list of LanguageModel entries to item_language rows, showing each name and flag and
 * highlighting the entry whose code equals selectedCode. activity has to be assigned before the
 * list is laid out, as both inflation and color and drawable lookups go through it. A null
 * languages list yields zero rows, so the non-null assertion in binding is only reached with a
 * list present. Each row's click is handed to LanguageClickListener2 along with this adapter, the
 * entry and its position.
 */
package com.cymelia.pdfeditor.allpdf

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymelia.pdfeditor.LanguageClickListener2
import com.cymelia.pdfeditor.LanguageSelectListener
import com.cymelia.pdfeditor.R

class LanguageAdapter : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    lateinit var activity: LanguageActivity
    @JvmField
    var languages: ArrayList<LanguageModel>? = null
    @JvmField
    var selectedCode: String? = null
    @JvmField
    var callback: LanguageSelectListener? = null

    override fun getItemCount(): Int = languages?.size ?: 0

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val context = activity
        val viewHolder = holder
        val adapterPosition = position
        val language = languages!![adapterPosition]
        viewHolder.titleText.text = language.name
        viewHolder.flagImage.setImageResource(language.flagRes)
        // Every bind sets background, color and icon visibility in both branches, because recycled
        // holders keep the styling of the row they last showed.
        if (selectedCode == language.code) {
            viewHolder.titleText.setTextColor(context.getColor(R.color.black))
            viewHolder.itemRoot.background = context.getDrawable(R.drawable.lan_select_bg)
            viewHolder.selectedIcon.visibility = View.VISIBLE
        } else {
            viewHolder.titleText.setTextColor(context.getColor(R.color.black))
            viewHolder.itemRoot.background = context.getDrawable(R.drawable.lan_unselect_bg)
            viewHolder.selectedIcon.visibility = View.GONE
        }
        viewHolder.itemRoot.setOnClickListener(LanguageClickListener2(this, language, adapterPosition))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params resolve.
        val view = LayoutInflater.from(activity).inflate(R.layout.item_language, parent, false)
        return LanguageViewHolder(view).apply {
            // itemRoot is the same inflated view as itemView; clicks and backgrounds are applied
            // to it.
            itemRoot = view
            flagImage = itemView.findViewById(R.id.flag_img)
            titleText = itemView.findViewById(R.id.title_set1)
            selectedIcon = itemView.findViewById(R.id.icon_selected)
        }
    }

    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var itemRoot: View
        lateinit var titleText: TextView
        lateinit var flagImage: ImageView
        lateinit var selectedIcon: ImageView
    }
}
