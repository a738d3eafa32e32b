/*
 * Builds a 3-column phone keypad of twelve inflated cells. A tap inserts the key's character into
 * an attached EditText, reports it to a listener, and plays the matching DTMF tone. init inflates
 * the cell layout, labels each cell and routes every cell root's click to onClick, which maps the
 * view id to a character and a ToneGenerator tone. The tone generator is created on construction,
 * released on detach and recreated on reattach. toneLock serializes those changes against the
 * short-lived threads that play each tone.
 */
package com.telvilia.view;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;

import androidx.annotation.StringRes;

import com.telvilia.databinding.ViewDialCellBinding;
import com.telvilia.databinding.ViewDialLayout1Binding;

import freecall.phone.free.call.wifi.calling.R;

public class DTMFDialView extends GridLayout implements View.OnClickListener{
    public ViewDialLayout1Binding layoutBinding;

    public EditText targetEditText;
    public OnDialListener dialListener;

    public DTMFDialView(Context context) {
        super(context);
        init();
    }

    public DTMFDialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DTMFDialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        setColumnCount(3);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        // Inflates the cell layout as children of this grid, so the cells fall into the three
        // columns set above.
        layoutBinding = ViewDialLayout1Binding.inflate(inflater, this);

        setupCells();

        initToneGenerator();
    }

    public final void setupCell(ViewDialCellBinding cellBinding, String cellNumber, @StringRes int cellLetterResId) {
        cellBinding.cellNumber.setText(cellNumber);
        cellBinding.cellLetter.setText(getContext().getString(cellLetterResId));

        // Clicks land on the cell's root view, so onClick must match on the root's id rather than
        // on the digit or letter text views.
        cellBinding.getRoot().setOnClickListener(this);
    }

    public final void setupCells() {
        //cell 1
        setupCell(layoutBinding.cell1, "1", R.string.dial_cell_letter_2);
        // INVISIBLE rather than GONE keeps the letter's space, so the digit sits at the same
        // height as in cells that show letters. The letter text given for this cell and for * and
        // # is never seen.
        layoutBinding.cell1.cellLetter.setVisibility(INVISIBLE);

        //cell 2
        setupCell(layoutBinding.cell2, "2", R.string.dial_cell_letter_2);

        //cell 3
        setupCell(layoutBinding.cell3, "3", R.string.dial_cell_letter_3);

        //cell 4
        setupCell(layoutBinding.cell4, "4", R.string.dial_cell_letter_4);

        //cell 5
        setupCell(layoutBinding.cell5, "5", R.string.dial_cell_letter_5);

        //cell 6
        setupCell(layoutBinding.cell6, "6", R.string.dial_cell_letter_6);

        //cell 7
        setupCell(layoutBinding.cell7, "7", R.string.dial_cell_letter_7);

        //cell 8
        setupCell(layoutBinding.cell8, "8", R.string.dial_cell_letter_8);

        //cell 9
        setupCell(layoutBinding.cell9, "9", R.string.dial_cell_letter_9);

        //cell 10
        setupCell(layoutBinding.cell0, "0", R.string.dial_cell_letter_0);

        //cell 11
        setupCell(layoutBinding.cellMi, "*", R.string.dial_cell_letter_0);
        layoutBinding.cellMi.cellLetter.setVisibility(INVISIBLE);

        //cell 12
        setupCell(layoutBinding.cellJin, "#", R.string.dial_cell_letter_0);
        layoutBinding.cellJin.cellLetter.setVisibility(INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Ids with no case, such as a view that is not a cell, do nothing.
        switch (v.getId()) {
            case R.id.cell_0: //0
                inputChar('0');
                playTone(ToneGenerator.TONE_DTMF_0);
                break;

            case R.id.cell_1: //1
                inputChar('1');
                playTone(ToneGenerator.TONE_DTMF_1);
                break;

            case R.id.cell_2: //2
                inputChar('2');
                playTone(ToneGenerator.TONE_DTMF_2);
                break;

            case R.id.cell_3: //3
                inputChar('3');
                playTone(ToneGenerator.TONE_DTMF_3);
                break;

            case R.id.cell_4: //4
                inputChar('4');
                playTone(ToneGenerator.TONE_DTMF_4);
                break;

            case R.id.cell_5: //5
                inputChar('5');
                playTone(ToneGenerator.TONE_DTMF_5);
                break;

            case R.id.cell_6: //6
                inputChar('6');
                playTone(ToneGenerator.TONE_DTMF_6);
                break;

            case R.id.cell_7: //7
                inputChar('7');
                playTone(ToneGenerator.TONE_DTMF_7);
                break;

            case R.id.cell_8: //8
                inputChar('8');
                playTone(ToneGenerator.TONE_DTMF_8);
                break;

            case R.id.cell_9: //9
                inputChar('9');
                playTone(ToneGenerator.TONE_DTMF_9);
                break;

            case R.id.cell_mi://*
                inputChar('*');
                playTone(ToneGenerator.TONE_DTMF_S);
                break;

            case R.id.cell_jin://#
                inputChar('#');
                // TONE_DTMF_S and TONE_DTMF_P are the ToneGenerator tones for the star and pound
                // keys.
                playTone(ToneGenerator.TONE_DTMF_P);
                break;

            default:
                break;
        }
    }

    public final void inputChar(char ch) {
        if (null != targetEditText) {
            // Inserts at the selection start without removing a selected range, so with text
            // selected the digit goes in front of it.
            int cursorPos = targetEditText.getSelectionStart();

            targetEditText.getText().insert(cursorPos, String.valueOf(ch));
        }

        // The listener hears every key even when no EditText is attached.
        if (dialListener != null) {
            dialListener.onDigit(ch);
        }
    }

    //添加音效

    public AudioManager audioManager;
    public ToneGenerator toneGenerator;
    public final Object toneLock = new Object();

    public final void initToneGenerator() {
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Initialize ToneGenerator
        synchronized (toneLock) {
            // Volume 80 on the 0 to 100 ToneGenerator scale, on the music stream. If the generator
            // cannot be created it stays null and key taps play no sound.
            try {
                // Initialize the ToneGenerator
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            } catch (Exception e) {
                e.printStackTrace();
                toneGenerator = null;
            }
        }
    }

    /**
     * A pad shown again after it was detached gets a new generator.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check stops the first attach after construction from creating a second
        // generator on top of the one init made.
        if (toneGenerator == null) {
            initToneGenerator();
        }
    }

    /**
     * The generator holds native audio resources, so it is released when the pad leaves the
     * screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        synchronized (toneLock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
        super.onDetachedFromWindow();
    }

    //播放按键声音
    public void playTone(final int tone) {

        // Silent and vibrate ringer modes suppress only the sound; the digit is still entered
        // because onClick calls inputChar first.
        int ringerMode = audioManager.getRingerMode();
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT) ||
                (ringerMode == AudioManager.RINGER_MODE_VIBRATE)) {
            return;
        }

        // Early exit without the lock, so no thread is started when there is no generator.
        if (toneGenerator == null) return;

        // A new thread per tap keeps startTone off the UI thread that calls playTone; the 150 ms
        // duration makes the tone stop by itself.
        Thread thread = new Thread(new Runnable() {
            public void run() {
                synchronized (toneLock) {
                    // Released meanwhile when the pad left the screen.
                    if (toneGenerator != null) {
                        toneGenerator.startTone(tone, 150);
                    }
                }
            }
        });
        thread.start();
    }

    public void setOnDialClickListener(OnDialListener listener) {
        dialListener = listener;
    }

    public void setupWithEdit(EditText editText) {
        targetEditText = editText;
    }

    public interface OnDialListener {
        public void onDigit(char c);
    }
}
