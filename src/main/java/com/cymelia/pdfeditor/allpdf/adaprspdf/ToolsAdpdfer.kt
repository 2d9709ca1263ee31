/*
 * Binds a list of Tool entries to rows inflated from R.layout.list_fdf_tool, each showing the
 * tool's title, a logo and a colour-tinted icon background. The hosting activity becomes the click
 * listener when it implements OnToolClickListener; otherwise an error is logged and the listener
 * stays null. Row taps go to a ClickHandler built from this adapter and the row's view holder.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.cymelia.pdfeditor.ClickHandler
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.allpdf.modpdfls.Tool
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper

class ToolsAdpdfer(
    val activity: FragmentActivity,
    val list: ArrayList<Tool>) : RecyclerView.Adapter<ToolsAdpdfer.ToolsViewHolder>() {
    /**
     * Assigned only in init, from the activity; it stays null when the activity doesn't implement
     * OnToolClickListener.
     */
    var toolClickListener: OnToolClickListener? = null

    init {
        SharedPreferenceHelper.getInstance(activity)
        if (activity is OnToolClickListener)
            this.toolClickListener = activity
        else
            Log.e("ToolsAdpdfer", "$activity must implement OnToolClickListener")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ToolsViewHolder, i: Int) {
        val tool: Tool = list[i]
        holder.title.text = tool.title
        try {
            // Color.parseColor throws on a bgColor it cannot parse; the catch keeps the row bound
            // and leaves whatever tint the view already had.
            holder.icon.backgroundTintList = ColorStateList.valueOf(Color.parseColor(tool.bgColor))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // The same drawable resource is set as both background and foreground image of the inner
        // icon.
        holder.iconInsert.setBackgroundResource(tool.drawable_logo)
        holder.iconInsert.setImageDrawable(activity.getDrawable(tool.drawable_logo))
        // A new ClickHandler is made on every bind, given code 7, the adapter and this holder.
        holder.wrapper.setOnClickListener(ClickHandler(7, this, holder))

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ToolsViewHolder {
        return ToolsViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.list_fdf_tool, viewGroup, false))
    }

    class ToolsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tool_title)
        val icon: ImageView = view.findViewById(R.id.tool_icon)
        val iconInsert: AppCompatImageView = view.findViewById(R.id.tool_icon_insert)
        val wrapper: LinearLayout = view.findViewById(R.id.tool_wrapper)
    }

    /**
     * Implemented by the hosting activity, which receives the position of the tapped tool.
     */
    interface OnToolClickListener {
        fun onToolClick(toolPosition: Int)
    }
}
