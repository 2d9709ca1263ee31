/*
 * Lists directories of NormalFile by name and, on a tap, drives the activity held by listener.
 * That activity's folder view is hidden, its folder title set to the tapped name, and its data
 * refreshed. The refresh shows either all of the activity's directories, when the tapped entry has
 * an empty path, or only the one directory whose path matches. A tap does nothing when listener is
 * null or the activity's files are null.
 */
package com.cymelia.pdfeditor.allpdf.folderpierpdf

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cymelia.pdfeditor.ProDialogCloseListener
import com.cymelia.pdfeditor.R
import com.cymelia.pdfeditor.allpdf.modpdfls.Directory

class FolderListAdapter(activity: BaseActivity?, list: ArrayList<Directory<NormalFile>>) : BaseAdapter<Directory<NormalFile>, FolderListAdapter.FolderListViewHolder>(activity, list) {
    /**
     * Must be set before rows are tapped; while null, taps are ignored.
     */
    var listener: ProDialogCloseListener? = null

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(viewHolder: FolderListViewHolder, i: Int) {
        viewHolder.title.setText(list[i].name)
        viewHolder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val closeListener = listener
                if (null != closeListener) {
                    // adapterPosition is read at tap time, so it reflects the row's current place
                    // rather than the bind-time i.
                    val pickDirectory = list[viewHolder.adapterPosition]
                    val pickActivity = closeListener.activity
                    pickActivity.folderView.visibility = View.GONE
                    pickActivity.folderTitle?.text = pickDirectory.name
                    // The activity's full directory set, from which the tapped one is looked up by
                    // path.
                    val directories = pickActivity.files
                    // An empty path stands for all folders
                    if (TextUtils.isEmpty(pickDirectory.path)) {
                        if (directories != null) {
                            pickActivity.refreshData(directories)
                        }
                    } else if (directories != null) {
                        // The first directory with an equal path wins and the search stops; with
                        // no match the folder view is still hidden and the title changed, but data
                        // is not refreshed.
                        for (directory in directories) {
                            if (directory.path == pickDirectory.path) {
                                val pickedDirectories = ArrayList<Directory<NormalFile>>()
                                pickedDirectories.add(directory)
                                pickActivity.refreshData(pickedDirectories)
                                return
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): FolderListViewHolder {
        // Inflates with the adapter's activity rather than the parent's context.
        val inflate = LayoutInflater.from(activity).inflate(R.layout.vw_layoufolder_list, viewGroup, false)
        val viewHolder = FolderListViewHolder(inflate!!)
        // title is lateinit, so it has to be assigned here before onBindViewHolder reads it.
        viewHolder.title = inflate.findViewById<TextView>(R.id.tv_folder_title)!!
        return viewHolder
    }

    inner class FolderListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var title: TextView
    }
}
