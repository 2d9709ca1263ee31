/*
 * Static one-line wrappers around framework calls from newer Android API levels. They cover render
 * effects on render nodes, rounded-corner lookups in window insets, package checksum requests,
 * expedited jobs and text-classification requests. Each method passes its arguments straight to
 * one framework call and keeps no state. Callers can therefore keep these newer API references in
 * one place and call them only on devices that have them.
 */
package com.cymelia.pdfeditor;

import android.app.job.JobInfo;
import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RenderNode;
import android.graphics.Shader;
import android.os.OutcomeReceiver;
import android.view.RoundedCorner;
import android.view.WindowInsets;
import android.view.textclassifier.TextSelection;

import com.google.android.gms.internal.ads.zzazk;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;
import java.util.List;

public abstract class ApiCompatHelpers {

    /**
     * Builds an offset effect that shifts by nothing, for places that need a RenderEffect but no
     * visible change.
     */
    public static RenderEffect createZeroOffsetEffect() {
        return RenderEffect.createOffsetEffect(0f, 0f);
    }

    public static RenderEffect createBlurRenderEffect(float x, float y, RenderEffect input) {
        return RenderEffect.createBlurEffect(x, y, input, Shader.TileMode.CLAMP);
    }

    public static OutcomeReceiver asOutcomeReceiver(Object monitor) {
        // Plain cast: throws ClassCastException if the object is not an OutcomeReceiver.
        return (OutcomeReceiver) monitor;
    }

    public static RoundedCorner getBottomRightRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT);
    }

    /**
     * false leaves split APKs out of the request, 8 is passed as the required checksum-type mask,
     * and the list is handed over as the trusted-installer list.
     */
    public static void requestChecksumsWithListener(PackageManager pm, String pkg,
                                                    ArrayList list, PackageManager.OnChecksumsReadyListener callback)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(pkg, false, 8, list, callback);
    }

    public static void markJobExpedited(JobInfo.Builder jobBuilder) {
        jobBuilder.setExpedited(true);
    }

    /**
     * Same request as the method above, but results go to the zzazk callback, which must implement
     * the checksum listener type for this call to compile.
     */
    public static void requestChecksumsWithAdsCallback(PackageManager pm, String pkg,
                                                       ArrayList list, zzazk callback)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(pkg, false, 8, list, callback);
    }

    public static void setRenderEffectOnNode(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }

    /**
     * Same request again, but it accepts any List rather than only an ArrayList.
     */
    public static void requestChecksumsFromList(PackageManager pm, String pkg,
                                                List list, PackageManager.OnChecksumsReadyListener callback)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        pm.requestChecksums(pkg, false, 8, list, callback);
    }

    public static void enableTextClassification(TextSelection.Request.Builder builder) {
        builder.setIncludeTextClassification(true);
    }

    public static RoundedCorner getBottomLeftRoundedCorner(WindowInsets insets) {
        return insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT);
    }

    /**
     * Behaves exactly like setRenderEffectOnNode.
     */
    public static void applyRenderEffect(RenderNode node, RenderEffect effect) {
        node.setRenderEffect(effect);
    }
}
