// Stand-in for whinc's RatingBar widget: a row of star ImageViews; with click rating on, tapping star n
// sets the count to n. Each change of the count is reported to the listener.
package com.whinc.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private int maxCount = 5;
    private int count;
    private int fillDrawableRes;
    private int emptyDrawableRes;
    private int space;
    private boolean clickRating = true;
    private boolean touchRating = true;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        buildStars();
    }

    private void buildStars() {
        removeAllViews();
        for (int i = 0; i < maxCount; i++) {
            final int starCount = i + 1;
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.leftMargin = i == 0 ? 0 : space;
            star.setOnClickListener(v -> {
                if (clickRating) {
                    changeCount(starCount, true);
                }
            });
            addView(star, params);
        }
        showCount();
    }

    private void showCount() {
        for (int i = 0; i < getChildCount(); i++) {
            int res = i < count ? fillDrawableRes : emptyDrawableRes;
            if (res != 0) {
                ((ImageView) getChildAt(i)).setImageResource(res);
            }
        }
    }

    private void changeCount(int newCount, boolean fromUser) {
        int preCount = count;
        count = Math.max(0, Math.min(newCount, maxCount));
        showCount();
        if (listener != null && preCount != count) {
            listener.onChange(this, preCount, count);
            listener.a(this);
            listener.onRatingChange(this, count, fromUser);
        }
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        changeCount(count, false);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        count = Math.min(count, maxCount);
        buildStars();
    }

    public void setFillDrawableRes(int res) {
        fillDrawableRes = res;
        showCount();
    }

    public void setEmptyDrawableRes(int res) {
        emptyDrawableRes = res;
        showCount();
    }

    public void setSpace(int space) {
        this.space = space;
        buildStars();
    }

    public void setClickRating(boolean clickRating) {
        this.clickRating = clickRating;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    /** Kept as set; stars are rated by tapping (click rating). */
    public void setTouchRating(boolean touchRating) {
        this.touchRating = touchRating;
    }

    /**
     * onChange is the library's callback; a(view) and onRatingChange(view, count, fromUser) are the other
     * forms the app's listeners implement. Each is called once per change.
     */
    public interface OnRatingChangeListener {
        default void onChange(RatingBar view, int preCount, int curCount) {
        }

        default void a(RatingBar view) {
        }

        default void onRatingChange(RatingBar view, int count, boolean fromUser) {
        }
    }
}
