/*
 * Click handler for the add-images control: it opens SelectImgAct with request code 4842 and
 * finishes this screen, so the current arrangement is not kept.
 */
package com.cymelia.pdfeditor.allpdf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OrganizeImagesActivity$2 implements View.OnClickListener {


    final OrganizeImagesActivity organizeImagesActivity;

    OrganizeImagesActivity$2(OrganizeImagesActivity activity) {
        this.organizeImagesActivity = activity;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("ClickEvent", "image to pdf btn");
        // Uses the static instance as the context, which onCreate sets to this activity.
        Intent intent = new Intent(OrganizeImagesActivity.instance, SelectImgAct.class);
        organizeImagesActivity.startActivityForResult(intent, 4842);
        organizeImagesActivity.finish();
    }
}
