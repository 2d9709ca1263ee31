/*
 * Implements a search bar that inflates its own layout and keeps the search row hidden until
 * showSearch makes it visible. isSearchOpen reads that same visibility, so the container's
 * visibility is the open or closed state. Each text change goes to an optional
 * OnQueryTextListener, and the clear button is shown only while the field holds text. Closing goes
 * through closeSearch, which empties the field, hides the row, drops focus and the soft keyboard,
 * then notifies an optional OnSearchCloseListener; the close button also reports
 * onQueryTextCleared after that.
 */
package com.cymelia.pdfeditor.allpdf.updfi;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cymelia.pdfeditor.R;

public class MaterialSeaVew extends FrameLayout {

    /**
     * Log tag used when the close button is tapped.
     */
    public final String tag = "MaterialSeaVew";
    public final Context context;
    public final ConstraintLayout searchContainer;
    public final EditText editText;
    public final AppCompatImageView clearButton;
    public final AppCompatImageView closeButton;
    public final View parent;
    public OnQueryTextListener queryTextListener;
    public OnSearchCloseListener searchCloseListener;
    public OnClickListener searchClickListener;
    public View.OnClickListener clickListener;

    public MaterialSeaVew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.material_search_view, this, true);
        searchContainer = findViewById(R.id.material_search_container);
        // Starts hidden; showSearch is the path here that makes it visible.
        searchContainer.setVisibility(View.GONE);
        parent = (View) searchContainer.getParent();
        editText = searchContainer.findViewById(R.id.edit_text_search);
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                EditText view = editText;
                view.requestFocus();
                // The soft keyboard is requested only when the device reports no hardware keyboard
                // (KEYBOARD_NOKEYS); with a physical keyboard, focus alone is enough.
                if (context.getResources().getConfiguration().keyboard == Configuration.KEYBOARD_NOKEYS) {
                    InputMethodManager imm = (InputMethodManager) view.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(view, 0);
                }
            }
        });
        closeButton = searchContainer.findViewById(R.id.action_close_search);
        clearButton = searchContainer.findViewById(R.id.action_clear_search);
        closeButton.setOnClickListener(closeSearchClick);
        clearButton.setOnClickListener(clearSearchClick);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any route that empties the field, including the clear button and closeSearch,
                // passes through this check and hides the clear button.
                if (!TextUtils.isEmpty(editText.getText())) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(GONE);
                }

                // The listener may be unset, and its boolean result is ignored.
                if (queryTextListener != null) {
                    queryTextListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private final View.OnClickListener clearSearchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Setting empty text goes through the text watcher, so the query listener receives an
            // empty string and the watcher already hides the clear button.
            editText.setText("");
            clearButton.setVisibility(View.GONE);
        }
    };
    private final View.OnClickListener closeSearchClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // closeSearch runs first, so onClose reaches its listener before onQueryTextCleared
            // reaches the query listener.
            closeSearch(); // Call the closeSearch method
            if (queryTextListener != null) {
                queryTextListener.onQueryTextCleared();
            }
            Log.d(tag, "Search is closed");
        }
    };

    public final boolean isSearchOpen() {
        // Open means the container is VISIBLE; it is GONE after construction and after
        // closeSearch.
        return searchContainer.getVisibility() == VISIBLE;
    }

    public final void showSearch() {
        editText.setText("");
        editText.requestFocus();
        searchContainer.setVisibility(VISIBLE);
    }

    public final void closeSearch() {
        // Text is cleared only when present; in that case the watcher reports an empty query and
        // hides the clear button.
        if (!editText.getText().toString().isEmpty()) {
            editText.setText("");
        }
        searchContainer.setVisibility(GONE);
        //Clear focus from EditText
        editText.clearFocus();
        /*Hide keyboard*/
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the field's window token, and this happens whether or not a
        // close listener is set.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);

        if (searchCloseListener != null) {
            searchCloseListener.onClose();
        }


    }

    /**
     * Overridden so that clearing focus on the whole bar also dismisses the soft keyboard and then
     * explicitly drops focus from the inner field.
     */
    @Override
    public final void clearFocus() {
        //Clear focus from search view
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        super.clearFocus();

        //Clear focus from EditText
        editText.clearFocus();
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        queryTextListener = listener;
    }


    public void setOnSearchCloseListener(OnSearchCloseListener listener) {
        searchCloseListener = listener;
    }

    /**
     * This class never reads the boolean results; onQueryTextCleared is called only from the close
     * button.
     */
    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextCleared();
    }

    public interface OnSearchCloseListener {
        void onClose();
    }
}
