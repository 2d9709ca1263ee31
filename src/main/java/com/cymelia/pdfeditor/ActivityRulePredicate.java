/*
 * Turns an activity-embedding rule into a reflection Predicate2 that tests whether an Activity
 * (kind 0) or an Intent (any other kind) matches at least one of the rule's activity filters. The
 * kind field picks the branch inside test, and both branches walk the same filter collection read
 * from the rule.
 */
package com.cymelia.pdfeditor;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityFilter;
import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

import java.util.Collection;

public final class ActivityRulePredicate implements Predicate2 {
    /**
     * Selects the branch in test: 0 casts the argument to Activity, and every other value casts it
     * to Intent, so a mismatched kind throws ClassCastException.
     */
    public final int kind;
    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, int i) {
        this.kind = i;
        this.rule = activityRule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        int i = this.kind;
        ActivityRule activityRule = this.rule;
        switch (i) {
            case 0: {
                Activity activity = (Activity) obj;
                String str = EmbeddingAdapter.OooO0o0;
                // getClass is called only so that a null argument throws NullPointerException
                // here, before any filter sees it.
                activity.getClass();
                Iterable<ActivityFilter> iterable = (Iterable) activityRule.OooO00o;
                // A rule with no filters matches nothing, so it returns false without iterating.
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                // Stops at the first filter that matches; false is returned only after every
                // filter has refused the activity.
                for (ActivityFilter activityFilter : iterable) {
                    if (activityFilter.matchesActivity(activity)) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                // Mirrors the activity branch but calls matchesIntent, so the same rule can be
                // checked against an Intent.
                Intent intent = (Intent) obj;
                String str = EmbeddingAdapter.OooO0o0;
                intent.getClass();
                Iterable<ActivityFilter> iterable = (Iterable) activityRule.OooO00o;
                if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
                    return false;
                }
                for (ActivityFilter activityFilter : iterable) {
                    if (activityFilter.matchesIntent(intent)) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
}
