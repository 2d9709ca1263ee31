/*
 * Handles the two buttons of the rating feedback screen: type 0 validates the input and sends the
 * report by mail, and any other type triggers back navigation. The send path first requires at
 * least one tag in the activity's pendingItems, which FeedbackRateTagClickListener fills, and then
 * at least six non-whitespace characters of typed detail. It then gathers the device name, OS
 * release, screen size, locale, time zone and app version. These go into a report stored in the
 * activity's feedbackContent, which is handed to a chooser through a SENDTO intent before the
 * activity finishes.
 */
package com.cymelia.pdfeditor;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.view.Display;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cymelia.pdfeditor.My_Ads.Glob;
import com.cymelia.pdfeditor.allpdf.FeedbackRateActivity;

import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class FeedbackSendClickListener2 implements View.OnClickListener {
    public final int type;
    public final FeedbackRateActivity activity;

    public FeedbackSendClickListener2(FeedbackRateActivity feedbackRateActivity, int type) {
        this.type = type;
        this.activity = feedbackRateActivity;
    }

    @Override
    public final void onClick(View view) {
        String input;
        int type = this.type;
        FeedbackRateActivity activity = this.activity;
        // type 0 sends the feedback mail, any other type goes back
        switch (type) {
            case 0: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                EditText feedbackEditText = activity.getFeedbackEditText();
                ArrayList selectedTags = activity.pendingItems;
                Editable text = feedbackEditText.getText();
                // A null Editable or null string becomes empty, so the length check below rejects
                // it instead of throwing.
                if (text == null || (input = text.toString()) == null) {
                    input = "";
                }
                // Every whitespace character is stripped before counting, so spaces and newlines
                // don't count toward the minimum. Example: "ok  fine" becomes "okfine", length 6,
                // which passes; "a b c" becomes "abc", length 3, which fails.
                String compactText = new Regex("\\s").replace(input, "");
                boolean noTagSelected = selectedTags == null || selectedTags.isEmpty();
                boolean textLongEnough = compactText.length() > 0 && compactText.length() >= 6;
                // The tag check comes first: with no tag chosen, the repot_toast message shows
                // even when the text is long enough, and nothing is sent.
                if (noTagSelected) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.repot_toast), 0).show();
                    return;
                } else if (!textLongEnough) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.hint_txt), 0).show();
                    return;
                } else {
                    // SENDTO with a bare mailto: URI limits matches to mail handlers; the
                    // recipient and subject travel as extras, and setPackage restricts the intent
                    // to one fixed mail app package.
                    Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                    intent.putExtra("android.intent.extra.SUBJECT", (CharSequence) "Feedback");
                    intent.setPackage("com.google.android.gm");
                    ArrayList<String> messages = new ArrayList<>();
                    String deviceModel = Build.MODEL;
                    String deviceBrand = Build.MANUFACTURER;
                    String deviceName;
                    // If the model already starts with the manufacturer, ignoring case, only the
                    // model is used, with its first letter upper-cased. Example: manufacturer
                    // "Motorola" and model "motorola edge" give "Motorola edge". Otherwise the
                    // manufacturer's first letter is upper-cased and it is joined with the model.
                    if (StringsKt.startsWith(deviceModel, deviceBrand, true)) {
                        // The length guard keeps charAt(0) from running on an empty model string.
                        if (deviceModel.length() > 0) {
                            String modelInitial = String.valueOf(deviceModel.charAt(0)).toUpperCase(Locale.ROOT);
                            deviceName = modelInitial + deviceModel.substring(1);
                        } else {
                            deviceName = deviceModel;
                        }
                    } else {
                        if (deviceBrand.length() > 0) {
                            String brandInitial = String.valueOf(deviceBrand.charAt(0)).toUpperCase(Locale.ROOT);
                            deviceBrand = brandInitial + deviceBrand.substring(1);
                        }
                        deviceName = HelperUtils.concatThree(deviceBrand, " ", deviceModel);
                    }
                    String release = Build.VERSION.RELEASE;
                    Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
                    Point point = new Point();
                    // getSize fills the point with the display width in x and the height in y,
                    // both in pixels.
                    defaultDisplay.getSize(point);
                    int width = point.x;
                    int height = point.y;
                    String localeText = "";
                    // The locale and time zone lookups are each wrapped, so a failure leaves that
                    // field empty and the report is still built.
                    try {
                        localeText = Locale.getDefault().getLanguage() + " _ " + Locale.getDefault().getCountry();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String timeZoneName = "";
                    try {
                        TimeZone timeZone = TimeZone.getDefault();
                        // false and 0 request the short, non-daylight name of the default zone.
                        timeZoneName = timeZone.getDisplayName(false, 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stays "1.0" when the package lookup fails.
                    String versionName = "1.0";
                    try {
                        versionName = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    String versionText = String.valueOf(versionName);
                    String message;
                    if (selectedTags != null && selectedTags.size() > 0) {
                        int size = selectedTags.size();
                        StringBuilder tagsBuilder = new StringBuilder();
                        // Each tag goes on its own line after "Report : ", in the order it was
                        // added to pendingItems.
                        for (int index = 0; index < size; index++) {
                            Object tag = selectedTags.get(index);
                            tagsBuilder.append("\n");
                            tagsBuilder.append(tag);
                        }
                        Editable details = activity.getFeedbackEditText().getText();
                        int sendStar = Glob.send_star;
                        StringBuilder builder = new StringBuilder("Report : ");
                        builder.append(tagsBuilder.toString());
                        builder.append("\n\nDetails : ");
                        // The details come from the edit text's current Editable without
                        // stripping, so the whitespace removed for the length check is kept in the
                        // message.
                        builder.append((Object) details);
                        builder.append("\n\nRatting : ");
                        builder.append(sendStar);
                        builder.append("\n\nSystem Info : \nVersion");
                        builder.append(versionText);
                        builder.append(", ");
                        HelperUtils.appendFour(builder, deviceName, ", ", release, ", ");
                        HelperUtils.appendIntsAndStrings(width, height, "*", ", ", builder);
                        message = CommonHelpers.appendThreeStrings(builder, localeText, ", ", timeZoneName);
                        // feedbackContent must be set before the intent is filled, because the TEXT extra
                        // is read from it rather than from message.
                        activity.feedbackContent = message;
                    } else {
                        Editable details = activity.getFeedbackEditText().getText();
                        int sendStar = Glob.send_star;
                        StringBuilder builder = new StringBuilder("Details : ");
                        builder.append((Object) details);
                        builder.append("\n\nRatting : ");
                        builder.append(sendStar);
                        builder.append("\n\nSystem Info : \nVersion");
                        HelperUtils.appendFour(builder, versionText, ", ", deviceName, ", ");
                        message = builder.append(release).append(", ").append(width).append("*").append(height)
                                .append(", ").append(localeText).append(", ").append(timeZoneName).toString();
                        activity.feedbackContent = message;
                    }
                    messages.add(message);
                    intent.putExtra("android.intent.extra.TEXT", activity.feedbackContent);

                    try {
                        // The feedback_send toast is shown before the chooser starts, so it
                        // appears even if the launch then fails.
                        Toast.makeText(activity, activity.getResources().getString(R.string.feedback_send), 0).show();
                        // finish() runs only when startActivity returns normally; on
                        // ActivityNotFoundException the screen stays open and shows the
                        // no-email-apps toast instead.
                        activity.startActivity(Intent.createChooser(intent, "Choose an email application..."));
                        activity.finish();
                        return;
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(activity, "There are no email apps installed.", 0).show();
                        return;
                    }
                }
            }
            default: {
                int initialState = FeedbackRateActivity.INITIAL_STATE;
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
