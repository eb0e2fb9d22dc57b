/*
 * Keeps the clear icon in step with the text by listening to its own changes, and catches a lifted
 * finger over the icon to empty the field. Emptying the field fires afterTextChanged again, which
 * removes the icon.
 */
package com.dalvavan.shoppingguide.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText that shows a clear icon at its end while it holds text; a tap on the icon empties
 * it.
 */
public class CleanableEditText extends EditText implements TextWatcher {
    private final Drawable clearIcon;

    public CleanableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearIcon = context.getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        // Drawn at half its intrinsic size; onTouchEvent uses this same bounds width as its tap
        // zone, so changing the size here also moves the hit area.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth() / 2, clearIcon.getIntrinsicHeight() / 2);
        addTextChangedListener(this);
        // Applies the icon rule to any text the layout set before the listener was added.
        afterTextChanged(getText());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The end drawable slot (index 2) is non-null only while there is text, so an empty field
        // passes touches on. The hit zone is measured in from the right padding: with width 400,
        // right padding 20 and an icon 30 wide, any x above 350 clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clearIcon.getBounds().width()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable text) {
        setCompoundDrawables(null, null, text.length() > 0 ? clearIcon : null, null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
