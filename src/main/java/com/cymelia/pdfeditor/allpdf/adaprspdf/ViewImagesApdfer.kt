/*
 * Shows a list of image Uris loaded through Glide, each with a tap handler and a more-options menu
 * listener. Selected positions live as keys in selectedItems. The inner ActionModeCallback reads
 * them to delete images in batches and clears them when the action mode ends. While the action
 * mode is open, the status bar colour animates from colorPrimaryDark to white with
 * light-status-bar icons. Ending the mode reverses the animation and the flag.
 * StatusBarColorListener gets flag 0 on entry and 1 on exit.
 */
package com.cymelia.pdfeditor.allpdf.adaprspdf

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cymelia.pdfeditor.ClickHandler
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.StatusBarColorListener
import com.cymelia.pdfeditor.ViewImagesMenuClickListener
import com.cymelia.pdfeditor.allpdf.ViewImagesAct
import com.cymelia.pdfeditor.revenucat.SharedPreferenceHelper
import java.util.Collections

class ViewImagesApdfer(@JvmField val act: ViewImagesAct, @JvmField val list: ArrayList<Uri>) : RecyclerView.Adapter<ViewImagesApdfer.ViewImagesViewHolder>() {
    /**
     * Only the keys, which are list positions, are read in the code here; the boolean values are
     * never checked.
     */
    val selectedItems: SparseBooleanArray = SparseBooleanArray()

    init {
        ActionModeCallback()
        SharedPreferenceHelper.getInstance(act)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewImagesViewHolder, i: Int) {
        // The Uri's string form is what Glide loads and what both click listeners receive.
        val filepathh = list[i].toString()
        Glide.with(act as Context).load(filepathh).centerCrop().into(holder.image)
        holder.image.setOnClickListener(ClickHandler(8, this, filepathh))
        // The menu listener is given the position i as it was at bind time.
        holder.moreOption.setOnClickListener(ViewImagesMenuClickListener(this, holder, i, filepathh))

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewImagesViewHolder {
        return ViewImagesViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.list_itewdfage, viewGroup, false))
    }

    class ViewImagesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: AppCompatImageView = view.findViewById(R.id.image_view)
        @JvmField val moreOption: ImageView = view.findViewById(R.id.moreoption)
    }

    inner class ActionModeCallback : ActionMode.Callback {
        /**
         * Captured in onCreateActionMode, before the light-status-bar flag is added, so it can be
         * put back on exit.
         */
        var savedSystemUiVisibility = 0
        var decorView: View? = null
        val primaryColor = act.getColor(R.color.colorPrimaryDark)
        val whiteColor = act.getColor(R.color.white)

        override fun onDestroyActionMode(mode: ActionMode) {
            // Keys are copied first because the array is cleared before the rows are refreshed.
            val selectedIndexes = ArrayList<Int>()
            for (i in 0 until selectedItems.size())
                selectedIndexes.add(selectedItems.keyAt(i))
            // Clearing before notifyItemChanged means each rebound row sees itself as unselected.
            selectedItems.clear()
            for (selectedIndex in selectedIndexes)
                notifyItemChanged(selectedIndex)

            // After action mode end, bring back Status bar
            savedSystemUiVisibility = savedSystemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            // The saved value has the light flag masked off, so the status bar icons return to
            // their pre-mode style.
            decorView?.systemUiVisibility = savedSystemUiVisibility
            // Mirror of the entry animation: white back to colorPrimaryDark over 300 ms.
            val animation: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), whiteColor, primaryColor)
            animation.duration = 300
            animation.addUpdateListener(StatusBarColorListener(this@ViewImagesApdfer, 1))
            animation.start()
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean {
            // False tells the framework the menu needed no update.
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            decorView = act.window.decorView
            savedSystemUiVisibility = decorView?.systemUiVisibility ?: 0
            mode.menuInflater.inflate(R.menu.activity_organizction_mode, menu)
            val animation: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), primaryColor, whiteColor)
            animation.duration = 300
            animation.addUpdateListener(StatusBarColorListener(this@ViewImagesApdfer, 0))
            animation.start()
            // The light flag gives dark status bar icons over the white bar while the mode is
            // open.
            decorView?.systemUiVisibility = savedSystemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            // Returning true lets the action mode start.
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Shadows the parameter-free name so removals act on the adapter's own list.
            val list = this@ViewImagesApdfer.list
            return when (item.itemId) {
                R.id.action_delete -> {
                    val items = selectedItems.size()
                    val selectedIndexes = ArrayList<Int>()

                    for (itemIndex in 0 until items) {
                        val index = selectedItems.keyAt(itemIndex)
                        selectedIndexes.add(index)
                    }

                    val sortedSelectedIndexes = ArrayList(selectedIndexes)
                    // Descending order means removing a higher index never shifts a lower index
                    // still waiting to be removed.
                    sortedSelectedIndexes.sortWith(Collections.reverseOrder())

                    // Remove from the highest index down, grouping consecutive indexes into range removals
                    while (sortedSelectedIndexes.isNotEmpty()) {
                        if (sortedSelectedIndexes.size == 1) {
                            list.removeAt(sortedSelectedIndexes[0])
                            notifyItemRemoved(sortedSelectedIndexes[0])
                            sortedSelectedIndexes.removeAt(0)
                        } else {
                            var consecutiveCount = 1
                            // In descending order a run of neighbours drops by one each step; for
                            // [7,6,5,2] the loop stops with consecutiveCount 3.
                            while (sortedSelectedIndexes.size > consecutiveCount && sortedSelectedIndexes[consecutiveCount] == sortedSelectedIndexes[consecutiveCount - 1] - 1)
                                consecutiveCount++
                            if (consecutiveCount == 1) {
                                val index = sortedSelectedIndexes[0]
                                list.removeAt(index)
                                notifyItemRemoved(index)
                            } else {
                                // For the run 7,6,5 this is 5, the lowest position in the run.
                                val lastConsecutiveIndex = sortedSelectedIndexes[consecutiveCount - 1]
                                for (i in 0 until consecutiveCount)
                                    // Removing at the run's lowest index repeatedly works because
                                    // each removal shifts the next item of the run into that slot;
                                    // 5 is removed three times, then notifyItemRangeRemoved(5, 3).
                                    list.removeAt(lastConsecutiveIndex)
                                notifyItemRangeRemoved(lastConsecutiveIndex, consecutiveCount)
                            }
                            for (i in 0 until consecutiveCount)
                                // Drops the handled run from the front, so [7,6,5,2] becomes [2],
                                // which the single-item branch then removes.
                                sortedSelectedIndexes.removeAt(0)
                        }
                    }

                    // Finishing the mode triggers onDestroyActionMode, which clears selectedItems
                    // and restores the status bar.
                    mode.finish()
                    Toast.makeText(this@ViewImagesApdfer.act, this@ViewImagesApdfer.act.getString(R.string.delete_toast), Toast.LENGTH_SHORT).show()
                    true
                }

                else -> {
                    // Any other menu id is reported as not handled.
                    false
                }
            }
        }
    }
}
