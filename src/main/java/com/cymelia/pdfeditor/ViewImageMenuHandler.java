package com.cymelia.pdfeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;

import com.cymelia.pdfeditor.allpdf.ViewImagesAct;
import com.cymelia.pdfeditor.allpdf.adaprspdf.ViewImagesApdfer;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;
import java.io.File;

// Serves both as an uploader critical section and as the image popup menu handler
public final class ViewImageMenuHandler implements PopupMenu.OnMenuItemClickListener {
    public final Object target;
    public final Object extra;
    public final int number;

    /**
     * number goes to the delete listener and extra
     * holds the image URI string.
     */
    public ViewImageMenuHandler(ViewImagesApdfer viewImagesApdfer, int i, String str) {
        this.target = viewImagesApdfer;
        this.number = i;
        this.extra = str;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ViewImagesApdfer viewImagesApdfer = (ViewImagesApdfer) this.target;
        ViewImagesAct viewImagesAct = viewImagesApdfer.act;
        String imageUri = (String) this.extra;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_delete) {
            new Handler(Looper.getMainLooper());
            AlertDialog.Builder builder = new AlertDialog.Builder(viewImagesAct);
            builder.setMessage(R.string.delete_confirm);
            // Nothing is deleted until the positive button is pressed. Cancel only dismisses the
            // dialog.
            builder.setPositiveButton(R.string.delete, new DeleteImageClickListener(viewImagesApdfer, this.number));
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();
            return true;
        }
        if (itemId == R.id.action_share) {
            Intent intent2 = new Intent("android.intent.action.SEND");
            // The wildcard type lets any receiving app take the stream. The file is shared through
            // the app's FileProvider, with read access granted to the receiver.
            intent2.setType("*/*");
            intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(viewImagesAct,
                    "com.cymelia.pdfeditor.fileprovider", new File(Uri.parse(imageUri).getPath())));
            intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent2.putExtra("android.intent.extra.SUBJECT", viewImagesAct.getResources().getString(R.string.app_name));
            viewImagesAct.startActivity(Intent.createChooser(intent2, "Share image using"));
            AdsBlocker.block();
            return true;
        }
        // Other item ids are not consumed, so the click can be handled elsewhere.
        return false;
    }
}
