package com.telvilia.view;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.StringRes;

import com.telvilia.databinding.ViewDialCellBinding;
import com.telvilia.databinding.ViewDialLayoutBinding;

import freecall.phone.free.call.wifi.calling.R;

/**
 * Number pad of the dial screen (keys 1-9, clear, 0, delete). It types the pressed digit into an
 * attached EditText at the cursor; clear empties the field and delete removes the selection or
 * the character before the cursor.
 */
public class DialView extends GridLayout implements View.OnClickListener {
    public ViewDialLayoutBinding layoutBinding;

    public EditText targetEditText;

    public DialView(Context context) {
        super(context);
        init();
    }

    public DialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Three columns give the 4x3 layout of the twelve inflated cells.
        setColumnCount(3);
        // Inflating with this as parent attaches the cells straight into the grid.
        layoutBinding = ViewDialLayoutBinding.inflate(LayoutInflater.from(getContext()), this);
        setupCells();
    }

    public final void setupCell(ViewDialCellBinding cellBinding, char digit, @StringRes int cellLetterResId) {
        cellBinding.cellNumber.setText(String.valueOf(digit));
        cellBinding.cellLetter.setText(getContext().getString(cellLetterResId));
        // The digit travels in the tag, so one handler serves every key.
        cellBinding.getRoot().setTag(digit);
        cellBinding.getRoot().setOnClickListener(this);
    }

    public final void setupCells() {
        setupCell(layoutBinding.cell1, '1', R.string.dial_cell_letter_2);
        // INVISIBLE keeps the letter's space so this cell lines up with its row.
        layoutBinding.cell1.cellLetter.setVisibility(INVISIBLE);
        setupCell(layoutBinding.cell2, '2', R.string.dial_cell_letter_2);
        setupCell(layoutBinding.cell3, '3', R.string.dial_cell_letter_3);
        setupCell(layoutBinding.cell4, '4', R.string.dial_cell_letter_4);
        setupCell(layoutBinding.cell5, '5', R.string.dial_cell_letter_5);
        setupCell(layoutBinding.cell6, '6', R.string.dial_cell_letter_6);
        setupCell(layoutBinding.cell7, '7', R.string.dial_cell_letter_7);
        setupCell(layoutBinding.cell8, '8', R.string.dial_cell_letter_8);
        setupCell(layoutBinding.cell9, '9', R.string.dial_cell_letter_9);
        setupCell(layoutBinding.cell0, '0', R.string.dial_cell_letter_0);
        layoutBinding.cellClear.setOnClickListener(this);
        layoutBinding.cellDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == layoutBinding.cellClear) {
            clear();
        } else if (v == layoutBinding.cellDelete) {
            deleteChar();
        } else if (v.getTag() instanceof Character) {
            inputChar((Character) v.getTag());
        }
    }

    public final void inputChar(char ch) {
        if (targetEditText == null) {
            return;
        }
        // The digit goes in at the selection start; the edit's input filters then see it as typed.
        int cursorPos = Math.max(targetEditText.getSelectionStart(), 0);
        targetEditText.getText().insert(cursorPos, String.valueOf(ch));
    }

    public final void deleteChar() {
        if (targetEditText == null) {
            return;
        }
        Editable text = targetEditText.getText();
        int start = targetEditText.getSelectionStart();
        int end = targetEditText.getSelectionEnd();
        if (start < 0 || end < 0) {
            // No cursor: the last character goes.
            start = end = text.length();
        }
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
        } else if (start > 0) {
            text.delete(start - 1, start);
        }
    }

    public final void clear() {
        if (targetEditText != null) {
            targetEditText.getText().clear();
        }
    }

    /**
     * The field the keys type into.
     */
    public void setupWithEdit(EditText editText) {
        targetEditText = editText;
    }
}
