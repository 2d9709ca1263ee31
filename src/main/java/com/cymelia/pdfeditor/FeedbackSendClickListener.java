/*
 * Click handler for the feedback screen, with two behaviours chosen by kind. Kind 0 validates the
 * selected report items and the typed text, then builds a plain-text message from those items, the
 * details and device information (model, OS release, screen size, locale, time zone, app version).
 * It stores that message in activity.feedbackText and opens an email chooser with it. Any other
 * kind triggers the activity's back-press dispatcher.
 */
package com.cymelia.pdfeditor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.Display;
import android.view.View;
import android.widget.Toast;

import com.cymelia.pdfeditor.allpdf.FeedbackActivity;
import com.cymelia.pdfeditor.newUtils.AdsBlocker;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FeedbackSendClickListener implements View.OnClickListener {
    public final int kind;
    public final FeedbackActivity activity;

    public FeedbackSendClickListener(FeedbackActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        FeedbackActivity activity = this.activity;
        int old_bottom_padding = FeedbackActivity.INITIAL_STATE;
        switch (kind) {
            case 0:
                ArrayList pending_items = activity.pendingItems;
                Editable editable = activity.getFeedbackEditText().getText();
                // Stays empty when the edit text returns null, so the length check below rejects
                // the input.
                String can_place_feedback = "";
                if (editable != null) {
                    String string = editable.toString();

                    // Strips every whitespace character, so only visible characters count toward
                    // the minimum length.
                    Regex regex = new Regex("\\s");

                    can_place_feedback = regex.replace(string, "");

                }
                // A null list is treated the same as an empty one, so no report item selected
                // means no send.
                boolean is_empty = pending_items == null || pending_items.isEmpty();
                // Requires at least 6 non-whitespace characters; for example "ab cd e" collapses
                // to "abcde" (5) and is rejected. The first test is implied by the second.
                boolean is_legit = can_place_feedback.length() > 0 && can_place_feedback.length() >= 6;
                // The missing-items check wins over the text check, so a user with neither sees
                // only the report toast.
                if (is_empty) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.repot_toast), 0).show();
                } else if (!is_legit) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.hint_txt), 0).show();
                } else {
                    Intent email_intent = new Intent("android.intent.action.SENDTO");
                    email_intent.setData(Uri.parse("mailto:"));
                    email_intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@example.com"});
                    email_intent.putExtra("android.intent.extra.SUBJECT", new StringBuilder().append(activity.getResources().getString(R.string.app_name)).append(" Feedback").toString());
                    // Limits the intent to one app package instead of letting every mail handler
                    // match.
                    email_intent.setPackage("com.google.android.gm");
                    ArrayList<String> log = new ArrayList<String>();

                    String make = Build.MANUFACTURER;

                    String model = Build.MODEL;

                    String version = Build.VERSION.RELEASE;

                    // Case-insensitive prefix test. With make "samsung" and model "Samsung SM-X",
                    // the model already names the maker and only gets its first letter
                    // upper-cased. With make "google" and model "Pixel 7", the result is "Google
                    // Pixel 7".
                    boolean contains_make = StringsKt.startsWith(model, make, true);
                    if (contains_make == true) {
                        if (model.length() > 0) {
                            // Only the first character is upper-cased, using Locale.ROOT so the
                            // result does not depend on the device language.
                            String first_char = String.valueOf(model.charAt(0));
                            String first_upper = first_char.toUpperCase(Locale.ROOT);
                            model = first_upper + model.substring(1);
                        }
                    } else {
                        if (make.length() > 0) {
                            String first_char = String.valueOf(make.charAt(0));
                            String first_upper = first_char.toUpperCase(Locale.ROOT);
                            make = first_upper + make.substring(1);
                        }
                        model = HelperUtils.concatThree(make, " ", model);
                    }
                    // Width and height come from the default display in pixels and are written as
                    // width*height in the message.
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = size.x;
                    int height = size.y;
                    String country = "";
                    try {
                        // Gives text such as "en _ US"; if an exception occurs, the string stays
                        // empty.
                        country = new StringBuilder().append(Locale.getDefault().getLanguage()).append(" _ ").append(Locale.getDefault().getCountry()).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String timezone = "";
                    try {
                        TimeZone tz = TimeZone.getDefault();
                        // Short display name with no daylight-saving form; on any exception the
                        // field is left empty.
                        timezone = tz.getDisplayName(false, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                        timezone = "";
                    }
                    // Stays "1.0" if the package lookup throws NameNotFoundException.
                    String version_name = "1.0";
                    try {
                        PackageManager pm = activity.getPackageManager();
                        PackageInfo pi = pm.getPackageInfo(activity.getPackageName(), 0);
                        version_name = pi.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // Keeps the default version name
                    }
                    // Turns a null versionName into the text "null" so later appends never see a
                    // null reference.
                    version_name = String.valueOf(version_name);
                    if (pending_items != null && pending_items.size() > 0) {
                        String report = "";
                        int i = 0;
                        // Each item goes on its own line, in list order, so the report text begins
                        // with a newline.
                        for (int size_arr = pending_items.size(); i < size_arr; i++) {
                            Object index_item = pending_items.get(i);
                            report = new StringBuilder(report).append("\n").append(index_item).toString();
                        }
                        Editable details_txt = activity.getFeedbackEditText().getText();
                        StringBuilder feedback_builder = new StringBuilder("Report : ");
                        feedback_builder.append(report);
                        feedback_builder.append("\n\nDetails : ");
                        // Appends the current editor text as it is, whitespace included; the
                        // stripped copy was only for validation.
                        feedback_builder.append((Object) details_txt);
                        feedback_builder.append("\n\nSystem Info : \nVersion");
                        HelperUtils.appendFour(feedback_builder, version_name, ", ", model, ", ");
                        activity.feedbackText = feedback_builder.append(version).append(", ").append(width).append("*").append(height).append(", ").append(country).append(", ").append(timezone).toString();
                    } else {
                        Editable details_txt = activity.getFeedbackEditText().getText();
                        StringBuilder feedback_builder = new StringBuilder("Details : ");
                        feedback_builder.append((Object) details_txt);
                        feedback_builder.append("\n\nSystem Info : \nVersion");
                        feedback_builder.append(version_name);
                        feedback_builder.append(", ");
                        HelperUtils.appendFour(feedback_builder, model, ", ", version, ", ");
                        HelperUtils.appendIntsAndStrings(width, height, "*", ", ", feedback_builder);
                        activity.feedbackText = CommonHelpers.appendThreeStrings(feedback_builder, country, ", ", timezone);
                    }
                    // The message is stored on the activity before being attached as the email
                    // body.
                    log.add(activity.feedbackText);
                    email_intent.putExtra("android.intent.extra.TEXT", activity.feedbackText);
                    try {
                        // The confirmation toast appears before the chooser is started, so it
                        // shows even if starting fails.
                        Toast.makeText(activity, activity.getResources().getString(R.string.feedback_send), 0).show();
                        activity.startActivity(Intent.createChooser(email_intent, "Choose an email application..."));
                        // These two calls run only if startActivity did not throw; on
                        // ActivityNotFoundException the screen stays open with an error toast.
                        AdsBlocker.block();
                        activity.finish();
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, activity.getString(R.string.there_are_no_email), 0).show();
                    }

                }
                break;
            default:
                // Any kind other than 0 behaves like the system back button.
                activity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
