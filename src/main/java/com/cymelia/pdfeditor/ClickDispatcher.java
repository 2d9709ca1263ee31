/*
 * Routes clicks from many screens through one listener, and each handled kind casts target and
 * performs one UI action. Kind 12 switches a document fragment to its all-files tab, 13 starts
 * text extraction for the selected pages, 14 cancels a running extraction, 17 closes a dialog and
 * 18 opens a bottom folder picker. Kinds 19, 21, 22 and 23 send a back press. State moves only
 * through the target's fields and a few statics such as MainAct.permissionLayout.
 */
package com.cymelia.pdfeditor;

import android.app.Dialog;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymelia.pdfeditor.allpdf.ExtractTextsPagesAct;
import com.cymelia.pdfeditor.allpdf.MainAct;
import com.cymelia.pdfeditor.allpdf.SelectImgAct;
import com.cymelia.pdfeditor.allpdf.SettingsAct;
import com.cymelia.pdfeditor.allpdf.TextViewAct;
import com.cymelia.pdfeditor.allpdf.ViewFullImgAct;
import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ExtractTextsPagespdfer;
import com.cymelia.pdfeditor.allpdf.adaprspdf.FolderAdapter;
import com.cymelia.pdfeditor.allpdf.fragmetspdf.Document_frpdft;
import com.cymelia.pdfeditor.allpdf.utipdfls.ProDialog;

import java.util.ArrayList;

/**
 * One click listener class shared by many views. kind picks the handler, and target must have the
 * type that branch casts to, or the click throws ClassCastException. A kind with no case does
 * nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    // Selects which click handler this listener runs.
    public final int kind;
    public final Object target;

    /**
     * Both arguments are stored as given with no check, so a wrong kind and target pairing only
     * shows up on the first click.
     */
    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 12:
                Document_frpdft document_frpdft = (Document_frpdft) this.target;
                // While the permission layout is showing (visibility 0 is View.VISIBLE), the tab
                // switch is refused with a short toast (duration 0) and nothing else changes.
                if (MainAct.permissionLayout.getVisibility() == 0) {
                    Toast.makeText(document_frpdft.hostActivity, document_frpdft.getString(R.string.txt_allow_per_first), 0).show();
                    return;
                }
                // Any open search is closed before the pager jumps to page 0, the page whose icon,
                // fileAllIcon, is then marked selected.
                document_frpdft.closeSearchView();
                document_frpdft.viewPager.setCurrentItem(0);
                ImageView imageView;
                int i;
                // Both branches set the same backgrounds: the all-files icon gets the selected
                // background and accent tint, and the other two icons get the unselected one.
                // Night mode only changes colours. It makes all labels white (-1 is 0xFFFFFFFF)
                // and tints white. Otherwise the recent label is white, the file and favourite
                // labels are black (-16777216 is 0xFF000000) and the tints are bg_unselect.
                if (PreferenceManager.getDefaultSharedPreferences(document_frpdft.getActivity()).getBoolean("prefs_night_mode_enabled", false)) {
                    document_frpdft.favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);
                    document_frpdft.recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                    document_frpdft.fileAllIcon.setImageResource(R.drawable.select_bg_new);
                    document_frpdft.recentText.setTextColor(-1);
                    document_frpdft.fileText.setTextColor(-1);
                    document_frpdft.favText.setTextColor(-1);
                    HelperUtils.setTintFromResource(document_frpdft, R.color.colorAccent, document_frpdft.fileAllIcon);
                    HelperUtils.setTintFromResource(document_frpdft, R.color.white, document_frpdft.favouriteFileIcon);
                    imageView = document_frpdft.recentFileIcon;
                    i = R.color.white;
                } else {
                    document_frpdft.favouriteFileIcon.setImageResource(R.drawable.unselecttt_bg);
                    document_frpdft.recentFileIcon.setImageResource(R.drawable.unselecttt_bg);
                    document_frpdft.fileAllIcon.setImageResource(R.drawable.select_bg_new);
                    document_frpdft.recentText.setTextColor(-1);
                    document_frpdft.fileText.setTextColor(-16777216);
                    document_frpdft.favText.setTextColor(-16777216);
                    HelperUtils.setTintFromResource(document_frpdft, R.color.colorAccent, document_frpdft.fileAllIcon);
                    HelperUtils.setTintFromResource(document_frpdft, R.color.bg_unselect, document_frpdft.favouriteFileIcon);
                    imageView = document_frpdft.recentFileIcon;
                    i = R.color.bg_unselect;
                }
                // The recent icon's tint is applied after the branch because only its colour
                // resource differs between the two modes.
                HelperUtils.setTintFromResource(document_frpdft, i, imageView);
                return;
            case 13:
                ExtractTextsPagesAct extractTextsPagesAct = (ExtractTextsPagesAct) this.target;
                LinearLayout emptyView = ExtractTextsPagesAct.emptyView;
                ExtractTextsPagespdfer extractTextsPagespdfer = extractTextsPagesAct.pagesAdapter;
                // Selection mode is switched off, and any action mode is finished, before
                // the selected pages are read.
                extractTextsPagespdfer.clearOnDestroy = false;
                ActionMode actionMode = extractTextsPagespdfer.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                ArrayList selectedPages = extractTextsPagesAct.pagesAdapter.getSelectedPages();
                // With no page chosen, only a long toast (duration 1) is shown and the save button
                // stays enabled.
                if (selectedPages.isEmpty()) {
                    Toast.makeText(extractTextsPagesAct.hostActivity, R.string.select_at_least_one_page, 1).show();
                    return;
                }
                // The save button is disabled before the task starts, so a second click cannot
                // start another extraction from this button while this one runs.
                extractTextsPagesAct.saveFab.setEnabled(false);
                // progressLayout is preferred as the task's progress container, and progressView
                // is used when it is null.
                ConstraintLayout constraintLayout = extractTextsPagesAct.progressLayout;
                if (constraintLayout == null) {
                    constraintLayout = extractTextsPagesAct.progressView;
                }
                // The task is started with an empty Void array, so all of its inputs come through
                // the constructor: host activity, PDF path, selected page list and the chosen
                // container.
                extractTextsPagesAct.new ExtractTextWithItext(extractTextsPagesAct.hostActivity, extractTextsPagesAct.pdfPath, selectedPages, constraintLayout).execute(new Void[0]);
                Log.d(extractTextsPagesAct.tag, "Started iText extraction for pages: " + selectedPages);
                return;
            // The task is cancelled first, and then the outer activity's progress views are reset
            // with the context the task stored.
            case 14:
                ((ExtractTextsPagesAct.ExtractTextWithItext) this.target).cancel(true);
                ((ExtractTextsPagesAct.ExtractTextWithItext) this.target).outerAct.resetProgressViews(((ExtractTextsPagesAct.ExtractTextWithItext) this.target).context);
                return;
            case 17:
                // A new ProDialog is created only to run its close handler on the dialog held in
                // target and on the clicked view.
                new ProDialog().onCloseClick((Dialog) this.target, view);
                return;
            case 18:
                SelectImgAct selectImgAct = (SelectImgAct) this.target;
                int i3 = SelectImgAct.DEFAULT_VALUE;
                TextView textView = selectImgAct.selectedFolderText;
                // A fresh picker dialog is built on each click. It is full width (-1 is
                // MATCH_PARENT), wrap-content height (-2) and pinned to the bottom (80 is
                // Gravity.BOTTOM), with a rounded background and the DialogAnimation window style.
                // If the window is null, these defaults stay unchanged.
                Dialog dialog = new Dialog(selectImgAct);
                dialog.setContentView(R.layout.dialog_folder_list);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setLayout(-1, -2);
                    dialog.getWindow().setGravity(80);
                    dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_rounded_background_select_img_act);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                }
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.recycler_folders);
                recyclerView.setLayoutManager(new LinearLayoutManager(selectImgAct));
                ArrayList arrayList = selectImgAct.folderNames;
                // The handler gets the activity, the selected-folder label and this dialog with
                // kind 6. The adapter holds it together with the activity's own folderNames list,
                // which is assigned directly and not copied.
                RemoteConfigTaskHandler remoteConfigTaskHandler = new RemoteConfigTaskHandler(selectImgAct, textView, dialog, 6);
                FolderAdapter folderAdapter = new FolderAdapter();
                folderAdapter.folders = arrayList;
                folderAdapter.handler = remoteConfigTaskHandler;
                recyclerView.setAdapter(folderAdapter);
                dialog.show();
                return;
            case 19:
                // Cases 19, 21, 22 and 23 all go through the OnBackPressedDispatcher rather than
                // finishing directly, so any registered back callbacks get the press first.
                SettingsAct settingsAct = (SettingsAct) this.target;
                int i4 = SettingsAct.NO_CODE;
                settingsAct.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 21:
                TextViewAct textViewAct = (TextViewAct) this.target;
                int i5 = TextViewAct.zeroValue;
                textViewAct.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 22:
                ViewFullImgAct viewFullImgAct = (ViewFullImgAct) this.target;
                int i6 = ViewFullImgAct.DEFAULT_INDEX;
                viewFullImgAct.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 23:
                ViewImagesAct viewImagesAct = (ViewImagesAct) this.target;
                RelativeLayout rootLayout = ViewImagesAct.adsLayout;
                viewImagesAct.getOnBackPressedDispatcher().onBackPressed();
                return;
        }
    }
}
