package com.belbetia.healthysports.goodsleep.ui.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Attaches itself to the EditText, limits it to maxLength characters (spaces included) and keeps
 * the digits grouped as the space type says while the user types or deletes.
 */
public class AddSpaceTextWatcher implements TextWatcher {

    private final EditText editText;
    private SpaceType spaceType = SpaceType.bankCardNumberType;
    private boolean isChanging;

    public AddSpaceTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.addTextChangedListener(this);
    }

    public void setSpaceType(SpaceType spaceType) {
        this.spaceType = spaceType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (isChanging) {
            return;
        }
        String text = s.toString();
        // The cursor keeps its place among the characters that are not spaces.
        int cursor = editText.getSelectionEnd();
        int charsBeforeCursor = 0;
        for (int i = 0; i < Math.min(cursor, text.length()); i++) {
            if (text.charAt(i) != ' ') {
                charsBeforeCursor++;
            }
        }
        String plain = text.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < plain.length(); i++) {
            if (i > 0 && i % spaceType.groupSize == 0) {
                formatted.append(' ');
            }
            formatted.append(plain.charAt(i));
            if (i < charsBeforeCursor) {
                newCursor = formatted.length();
            }
        }
        if (formatted.toString().equals(text)) {
            return;
        }
        isChanging = true;
        s.replace(0, s.length(), formatted);
        editText.setSelection(Math.min(newCursor, s.length()));
        isChanging = false;
    }

    public enum SpaceType {
        /**
         * 银行卡号: a space after every 4 digits, e.g. "6222 0000 1111 2222".
         */
        bankCardNumberType(4);

        private final int groupSize;

        SpaceType(int groupSize) {
            this.groupSize = groupSize;
        }
    }
}
