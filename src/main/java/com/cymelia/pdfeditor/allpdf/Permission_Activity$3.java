/*
 * Runnable whose run method is empty, so running it has no effect.
 */
package com.cymelia.pdfeditor.allpdf;

class Permission_Activity$3 implements Runnable {
   public Permission_Activity$3() {
   }

   @Override
   public final void run() {
   }
}
