/*
 * Serves as a Play Services task listener. On completion it treats the target as a PDFViewerAct
 * and, for a successful task with a ReviewInfo result, starts the in-app review flow. On success
 * it treats the target as a one-argument function and passes it the result.
 */
package com.cymelia.pdfeditor;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cymelia.pdfeditor.allpdf.PDFViewerAct;

import kotlin.jvm.functions.Function1;

public final class TaggedCallback implements OnSuccessListener, OnCompleteListener {
   // Selects which callback body runs
   public final int kind;
   // Object the selected callback body works on
   public final Object target;

   public TaggedCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public void onComplete(Task task) {
      PDFViewerAct activity = (PDFViewerAct)this.target;
      AdView adView = PDFViewerAct.adView;
      if (task.isSuccessful()) {
         ReviewInfo reviewInfo = (ReviewInfo)task.getResult();
         // A successful task with a null result launches nothing.
         if (reviewInfo != null) {
            activity.reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener(new CompositeCallback(15));
         }
      }

   }

   @Override
   public void onSuccess(Object result) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      // The switch has only a default, so every kind takes this path and the target must be a
      // Function1.
      default:
         Function1 action = (Function1)target;
         FirebaseAnalytics analytics = MyApplication.firebaseAnalytics;
         action.invoke(result);
         break;
      }

   }
}
