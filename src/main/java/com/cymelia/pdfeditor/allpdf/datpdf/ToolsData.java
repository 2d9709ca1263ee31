/*
 * Builds the fixed catalogue of ten Tool entries from a FragmentActivity's resources. Each entry
 * gets a numeric id, a label from string resources, a hex colour string, the same background
 * drawable and its own icon drawable.
 */
package com.cymelia.pdfeditor.allpdf.datpdf;

import androidx.fragment.app.FragmentActivity;

import com.cymelia.pdfeditor.R;
import com.cymelia.pdfeditor.allpdf.modpdfls.Tool;

import java.util.ArrayList;

abstract public class ToolsData {
    /**
     * Each call returns a fresh, mutable list, and labels are read from the given activity's
     * resources, so they match its current configuration.
     */
    public static ArrayList<Tool> createTools(FragmentActivity ctx) {
        ArrayList<Tool> toolList = new ArrayList<>();
        // List position and id differ here: id 8 sits at index 0, then ids 1 to 7 at indexes 1 to
        // 7, then 9 and 10, so code must not use an index as an id.
        toolList.add(new Tool(8, ctx.getResources().getString(R.string.images_l_pdf), "#FBFAEF", R.drawable.tool_bg1, R.drawable.ic_action_image_to_pdf));
        toolList.add(new Tool(1, ctx.getResources().getString(R.string.merge_add), "#F6F3FE", R.drawable.tool_bg1, R.drawable.ic_action_merge));
        toolList.add(new Tool(2, ctx.getResources().getString(R.string.split_l_add), "#FEF1F1", R.drawable.tool_bg1, R.drawable.ic_action_split));
        toolList.add(new Tool(3, ctx.getResources().getString(R.string.extract_l_images), "#E5F1FF", R.drawable.tool_bg1, R.drawable.ic_action_extract_images));
        toolList.add(new Tool(4, ctx.getResources().getString(R.string.save_ll_pictures), "#FEF5EA", R.drawable.tool_bg1, R.drawable.ic_action_save_photos));
        toolList.add(new Tool(5, ctx.getResources().getString(R.string.organize_ll_pages), "#EFFDE8", R.drawable.tool_bg1, R.drawable.organize_pages_but));
        toolList.add(new Tool(6, ctx.getResources().getString(R.string.compress_ll), "#F6F3FE", R.drawable.tool_bg1, R.drawable.ic_action_compress));
        toolList.add(new Tool(7, ctx.getResources().getString(R.string.extract_ll_text), "#E0F6F8", R.drawable.tool_bg1, R.drawable.ic_action_extract_text));
        toolList.add(new Tool(9, ctx.getResources().getString(R.string.protect_lll), "#FEF1F1", R.drawable.tool_bg1, R.drawable.protect_icon));
        toolList.add(new Tool(10, ctx.getResources().getString(R.string.unprotect_lll), "#E5F1FF", R.drawable.tool_bg1,R.drawable.unprotect_icon));
        return toolList;
    }

}
