/*
 * Click handler for an image row's options button. It builds a PopupMenu anchored to the row's
 * option view and inflates the options menu resource into it. Item clicks go to a
 * ViewImageMenuHandler bound to the same adapter, position and file path.
 */
package com.cymelia.pdfeditor;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer;

public final class ViewImagesMenuClickListener implements View.OnClickListener {
    public final ViewImagesApdfer adapter;
    public final ViewImagesApdfer.ViewImagesViewHolder holder;
    public final int position;
    public final String filePath;

    public ViewImagesMenuClickListener(ViewImagesApdfer imagesApdfer, ViewImagesApdfer.ViewImagesViewHolder viewImagesViewHolder, int i, String str) {
        this.adapter = imagesApdfer;
        this.holder = viewImagesViewHolder;
        this.position = i;
        this.filePath = str;
    }

    @Override
    public final void onClick(View view) {
        ViewImagesApdfer imagesApdfer = this.adapter;
        // A fresh menu is built on every click, so no menu state carries over from one click to
        // the next.
        PopupMenu popupMenu = new PopupMenu(imagesApdfer.act, this.holder.moreOption);
        new SupportMenuInflater(imagesApdfer.act).inflate(R.menu.manu_opetion, popupMenu.getMenu());
        // The position and path are the values captured when this listener was created, so if the
        // list changes before the click, the handler still gets the old values.
        popupMenu.setOnMenuItemClickListener(new ViewImageMenuHandler(imagesApdfer, this.position, this.filePath));
        // Shown at offset 0, 0 from the anchor; an open menu is not shown again.
        popupMenu.show();
    }
}
