package com.cymelia.pdfeditor;

/**
 * Dispatches to one of five static w2 calls by kind. Values 0 to 3 each select their own call, and
 * every other value, negatives included, falls to the default.
 */
public final class W2TaskRunnable implements Runnable {
    public final int kind;
    public final com.ironsource.w2 target;

    public W2TaskRunnable(com.ironsource.w2 w2Var, int i) {
        this.kind = i;
        this.target = w2Var;
    }

    @Override
    public final void run() {
        int i = this.kind;
        com.ironsource.w2 w2Var = this.target;
        switch (i) {
            case 0:
                com.ironsource.w2.OooOOOO(w2Var);
                return;
            case 1:
                com.ironsource.w2.OooO(w2Var);
                return;
            case 2:
                com.ironsource.w2.OooOOO(w2Var);
                return;
            case 3:
                com.ironsource.w2.OooOOO0(w2Var);
                return;
            default:
                com.ironsource.w2.OooOO0O(w2Var);
                return;
        }
    }
}
