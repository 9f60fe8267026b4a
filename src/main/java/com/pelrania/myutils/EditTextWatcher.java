package com.pelrania.myutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches one EditText and hands the field to the listener after each change of its text.
 */
public class EditTextWatcher implements TextWatcher {
    private final EditText editText;
    private OnTextChangeListener listener;
    private String lastText;

    public interface OnTextChangeListener {
        void onTextChange(EditText editText);
    }

    public EditTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Takes the field's current text as the starting point, so only real edits are reported.
     */
    public EditTextWatcher init() {
        lastText = editText.getText().toString();
        return this;
    }

    public EditTextWatcher setListener(OnTextChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.equals(lastText)) return;
        lastText = text;
        if (listener != null) {
            listener.onTextChange(editText);
        }
    }
}
