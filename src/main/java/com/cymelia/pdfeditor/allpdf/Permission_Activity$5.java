/*
 * Runnable with an empty run method; posting or running it changes nothing.
 */
package com.cymelia.pdfeditor.allpdf;

class Permission_Activity$5 implements Runnable {
   public Permission_Activity$5() {
   }

   @Override
   public final void run() {
   }
}
