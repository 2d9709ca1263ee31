package com.cymelia.pdfeditor;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuPopupHelper;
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
        // A new popup menu is built on every click.
        PopupMenu popupMenu = new PopupMenu(this.holder.moreOption, imagesApdfer.act);
        new SupportMenuInflater(imagesApdfer.act).inflate(R.menu.manu_opetion, popupMenu.OooO00o);
        // position and filePath are the values captured when this listener was created, not read
        // from the holder at click time.
        popupMenu.OooO0Oo = new ViewImageMenuHandler(imagesApdfer, this.position, this.filePath);
        MenuPopupHelper menuPopupHelper = popupMenu.OooO0OO;
        // When OooO0O0 returns true, the menu is not shown again and no error is raised.
        if (menuPopupHelper.OooO0O0()) {
            return;
        }
        // The popup can only be shown when it has an anchor view
        if (menuPopupHelper.OooO0o0 != null) {
            // Shown at offset 0, 0 from the anchor.
            menuPopupHelper.OooO0o0(0, 0, false, false);
        } else {
            com.google.firebase.messaging.OooOO0.OooOOoo("MenuPopupHelper cannot be used without an anchor");
        }
    }
}
