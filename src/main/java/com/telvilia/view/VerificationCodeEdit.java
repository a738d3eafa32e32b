package com.telvilia.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import freecall.phone.free.call.wifi.calling.R;

/**
 * {@link VerificationCodeEdit} to enter verification code.
 * <p>
 * {@link VerificationCodeEdit#initialize()}:<br/>
 * {@link VerificationCodeEdit#initViews()}: Add some {@link TextView} and
 * {@link View} whose IDs are respectively {@code 100~105} and {@code 1000~1005},
 * then create {@link #editText} dynamically on top of them with transparent text,
 * so that the user feels like only the digits are being operated.<br/>
 * {@link VerificationCodeEdit#updateSizes()}:
 * Iterate through these added {@link TextView} to set text size and dynamic margin.
 *
 * @see #showKeyboard()
 * @see #afterTextChanged(Editable)
 */
public class VerificationCodeEdit extends ConstraintLayout implements TextWatcher {

    /**
     * EditText to manage the input
     */
    public EditText editText;
    /**
     * This sizes both view arrays and the LengthFilter. The filter keeps input no longer than
     * this, so afterTextChanged never indexes past the arrays.
     */
    public final int codeLength = 6;

    public TextView[] digitViews;

    public View[] underlineViews;

    public interface OnCodeCompleteListener {
        /**
         * Callback of {@link VerificationCodeEdit}'s input, called once all
         * digits are entered.
         *
         * @param code User input for this time.
         */
        void onCodeComplete(String code);
    }

    public OnCodeCompleteListener listener;

    public VerificationCodeEdit(Context context) {
        super(context);
        initialize();
    }

    public VerificationCodeEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public VerificationCodeEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Called by each constructor.
     */
    public final void initialize() {
        initViews();
    }

    /**
     * Create some {@code TextView}s and {@code View}s for
     * {@link #editText}. The former is to be shown to user, and the latter is
     * to indicate whether their positions are filled.
     *
     */
    private void initViews() {
        Context context = getContext();
        digitViews = new TextView[codeLength];
        underlineViews = new View[codeLength];

        // showing in the position of TextView that is not filled
        int normalColor = context.getResources().getColor(R.color.primary_text_grey_color);
        // showing in the position of TextView that is filled
        int selectedColor = context.getResources().getColor(R.color.app_main_color);

        // State of View
        int[][] states = new int[][]{
                new int[]{
                    android.R.attr.state_selected
                },
                new int[]{}
        };
        View childView;
        for (int i = 0; i < codeLength; i++) {
            // TextView
            TextView codeView = new TextView(context);
            // IDs 100+i and 1000+i are fixed numbers. The chains below and updateSizes find views
            // by these numbers, so all of them must change together.
            codeView.setId(100 + i);
            codeView.setGravity(Gravity.CENTER);
            codeView.setTextColor(Color.BLACK);
            codeView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            // A size of 0 means match-constraint in ConstraintLayout. The width comes from the
            // horizontal chain, and the height from the vertical chain or from the previous digit.
            LayoutParams codeParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, LayoutParams.MATCH_CONSTRAINT);

            // Underline
            childView = new View(context);
            childView.setId(1000 + i);
            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(states[0], new ColorDrawable(selectedColor));
            drawable.addState(states[1], new ColorDrawable(normalColor));
            childView.setBackground(drawable);
            // The underline is 5 px high and takes its width from its own digit through the start
            // and end constraints below.
            LayoutParams underlineParams = new LayoutParams(LayoutParams.MATCH_CONSTRAINT, 5);

            // Only index 0 is placed by the vertical chain. Every later digit and underline copies
            // the row of the one before it.
            if (i > 0) {
                // Not first: align with the previous digit and underline
                final int prev = codeView.getId() - 1;
                codeParams.topToTop = prev;
                codeParams.bottomToBottom = prev;
                underlineParams.topToTop = childView.getId() - 1;
            }

            underlineParams.startToStart = codeView.getId();
            underlineParams.endToEnd = codeView.getId();
            addView(codeView, codeParams);
            addView(childView, underlineParams);

            digitViews[i] = codeView;
            underlineViews[i] = childView;
        }

        ConstraintSet set = new ConstraintSet();
        // clone must come after the addView calls so it copies the new children's constraints.
        // applyTo then replaces them with the chained set.
        set.clone(this);
        float[] weights = new float[codeLength];
        int[] ids = new int[codeLength];
        for (int i = 0; i < codeLength; i++) {
            ids[i] = 100 + i;
            weights[i] = 1f;
        }
        set.createHorizontalChain(ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                ids, weights, ConstraintSet.CHAIN_PACKED);
        // Only the digit gets a weight. The second entry stays 0, and the underline keeps its 5 px
        // height.
        float[] verticalWeights = new float[2];
        int[] verticalIds = new int[2];
        verticalIds[0] = 100;
        verticalIds[1] = 1000;
        verticalWeights[0] = 1;

        set.createVerticalChain(ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                verticalIds, verticalWeights, ConstraintSet.CHAIN_PACKED);
        set.applyTo(this);

        // EditText
        editText = new EditText(context);
        editText.setId(View.generateViewId());
        editText.setFilters(new InputFilter[]{
            new InputFilter.LengthFilter(codeLength)
        });
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        // Hide the typed text; the digits are shown by the TextViews
        editText.setTextColor(Color.TRANSPARENT);
        // The EditText is added last and matches the parent, so it lies over the digits and
        // receives the touches while its text stays transparent.
        LayoutParams editParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(editText, editParams);
        editText.addTextChangedListener(this);

        // Forbid users from selecting text
        editText.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            // Returning false here cancels the action mode, so no selection toolbar appears.
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });

        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // Sizes depend on the measured size, so apply them after the first layout
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                relayout(VerificationCodeEdit.this);
                // The listener is removed after the first pass. updateSizes applies a
                // ConstraintSet, which requests another layout and would otherwise run this again
                // each time. Later size changes are not picked up.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public static void relayout(VerificationCodeEdit verificationCodeEdit) {
        verificationCodeEdit.updateSizes();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Upon user input:
     * 1. show each typed digit in its {@code digitViews} entry.
     * 2. select the underline of each filled position.
     * 3. Make callback when all positions are filled.
     *
     * Upon user delete:
     * 1. clear the text of the emptied {@code digitViews}.
     * 2. deselect the underline of each emptied position.
     *
     * @param s
     */
    @Override
    public void afterTextChanged(Editable s) {
        String input = s.toString();
        // len is at most codeLength because of the LengthFilter. Positions from len onward are
        // reset by the second loop.
        int len = TextUtils.isEmpty(input) ? 0 : input.length();
        int i = 0;
        while (i < len) {
            digitViews[i].setText(String.valueOf(input.charAt(i)));
            underlineViews[i].setSelected(true);
            i++;
        }
        // i == len
        while (i < codeLength) {
            digitViews[i].setText("");
            underlineViews[i].setSelected(false);
            i++;
        }
        // This fires each time the text reaches exactly codeLength characters, including a replace
        // that keeps it full. A null listener skips it.
        if (len == codeLength) {
            if (listener != null) {
                listener.onCodeComplete(input);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Sets the digit text size to a third of the measured height and the gap
     * between digits to a 24th of the measured width.
     */
    public final void updateSizes() {
        // For example, a measured size of 480 × 90 px gives 30 px digits and a 20 px start margin
        // on digits 2 to 6. The first digit gets no margin. Integer division truncates.
        int textSize = getMeasuredHeight() / 3;
        for (TextView textView : digitViews) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        int margin = getMeasuredWidth() / 24;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        for (int i = 1; i < codeLength; i++) {
            constraintSet.setMargin(100 + i, ConstraintSet.START, margin);
        }
        constraintSet.applyTo(this);
    }

    public String getVerificationCode() {
        // This may return fewer than codeLength digits.
        return editText.getText().toString();
    }

    /**
     * Shows the soft keyboard for the input after a short delay.
     */
    public void showKeyboard() {
        Context context = getContext();
        final InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The call runs 200 ms later through the EditText's message queue. When imm is null,
            // no keyboard is requested.
            editText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    imm.showSoftInput(editText, 0);
                }
            }, 200);
        }
    }

    public void setOnInputListener(OnCodeCompleteListener listener) {
        // Only one listener is kept. A new call replaces it, and null stops the callbacks.
        this.listener = listener;
    }

    /**
     * Clear User Inputs
     */
    public void clearCode() {
        // Clearing triggers afterTextChanged, which blanks every digit and deselects every
        // underline.
        editText.getText().clear();
    }
}
