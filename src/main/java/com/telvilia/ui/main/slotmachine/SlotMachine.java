/*
 * Runs a three-reel slot machine: three touch-disabled StringScrollPicker reels share one string
 * list, and spin() scrolls each to a target index, picking a random near-miss when the given
 * targets are out of range. Each reel reports its stop through onSelected. After the third stop,
 * the result goes to the SpinListener, which can veto a three-of-a-kind. setData must run before
 * spin, because spin sizes its random picks and bounds check on that list.
 */
package com.telvilia.ui.main.slotmachine;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import freecall.phone.free.call.wifi.calling.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ThreadUtils;

public class SlotMachine extends FrameLayout implements ScrollPickerView.OnSelectedListener<CharSequence> {

    private static final int reelOneIndex = 0;
    private static final int reelTwoIndex = 1;
    private static final int reelThreeIndex = 2;

    /**
     * The durations rise by 500 ms per reel (6000, 6500, 7000), so the reels stop one after
     * another from left to right.
     */
    public static int reelOneDuration = 6000;
    public static int reelTwoDuration = reelOneDuration + 500;
    public static int reelThreeDuration = reelTwoDuration + 500;

    /**
     * The list boxes the three durations once, at class load, so later changes to the public
     * static ints do not reach spin().
     */
    public static final ArrayList<Integer> reelDurations = new ArrayList<>(Arrays.asList(reelOneDuration, reelTwoDuration, reelThreeDuration));

    public final Context context;
    public final Random random = new Random();
    public StringScrollPicker firstPicker;
    public StringScrollPicker secondPicker;
    public StringScrollPicker thirdPicker;
    public CopyOnWriteArrayList<String> data;
    public boolean spinning;

    /**
     * Counts stop callbacks during the current spin; it is reset when a spin starts and when it
     * reaches three.
     */
    public int stopCounter = 0;

    /**
     * Holds the index each reel landed on, in reel order, and is reported to the listener.
     */
    public int[] selectedIndices;
    public SpinListener slotMachineListener;

    public SlotMachine(Context context) {
        this(context, null);
    }

    public SlotMachine(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    @Override
    public void onSelected(ScrollPickerView scrollPickerView, int selectedIndex) {
        // Selection callbacks outside a spin, such as those caused by setData, are ignored.
        if (spinning){
            stopCounter++;

            if (scrollPickerView == firstPicker) {
                selectedIndices[reelOneIndex] = selectedIndex;
            } else if (scrollPickerView == secondPicker) {
                selectedIndices[reelTwoIndex] = selectedIndex;
            } else if (scrollPickerView == thirdPicker) {
                selectedIndices[reelThreeIndex] = selectedIndex;
            }

            // Three callbacks mark the end of the spin; this counts calls and does not check which
            // reel sent each one.
            if (stopCounter >= 3) {
                stopCounter = 0;

                if (slotMachineListener != null) {
                    boolean animate = false;

                    // A three-of-a-kind the listener refuses is turned into a miss by nudging the third reel
                    if (selectedIndices[reelOneIndex] == selectedIndices[reelTwoIndex] && selectedIndices[reelOneIndex] == selectedIndices[reelThreeIndex]) {
                        animate = !slotMachineListener.allowsWin(selectedIndices[0]);
                    }

                    final boolean a = animate;

                    Runnable onFinishAnimationRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (a) {
                                // After the nudge the third reel rests on a different item, so its
                                // current position replaces the vetoed index.
                                selectedIndices[reelThreeIndex] = thirdPicker.getSelectedPosition();
                            }

                            slotMachineListener.onSpinResult(selectedIndices[0], selectedIndices[1], selectedIndices[2]);

                            // spinning is cleared only here, after the result is reported, so
                            // spin() refuses new spins until then.
                            spinning = false;
                        }
                    };

                    if (animate) {
                        animateToStop(selectedIndices[reelThreeIndex]);
                        // The delay equals the 1200 ms nudge animation, so the result is read only
                        // after the third reel has settled.
                        ThreadUtils.postDelayed(onFinishAnimationRunnable, 1200L);
                    } else {
                        onFinishAnimationRunnable.run();
                    }
                }
            }
        }
    }

    public CopyOnWriteArrayList<String> getData() {
        return data;
    }

    public SpinListener getSlotMachineListener() {
        return slotMachineListener;
    }

    @Override
    public void invalidate() {
        super.invalidate();

        firstPicker.invalidate();
        secondPicker.invalidate();
        thirdPicker.invalidate();
    }

    /**
     * Called from the constructor; it inflates the layout into this view and wires the three reels
     * to report their stops here.
     */
    public final void initViews() {
        View v = inflate(context, R.layout.view_slot_machine, this);

        firstPicker = (StringScrollPicker) v.findViewById(R.id.slot_view_01);
        secondPicker = (StringScrollPicker) v.findViewById(R.id.slot_view_02);
        thirdPicker = (StringScrollPicker) v.findViewById(R.id.slot_view_03);

        firstPicker.setOnSelectedListener(this);
        secondPicker.setOnSelectedListener(this);
        thirdPicker.setOnSelectedListener(this);

        // Touch is disabled so the reels move only through spin().
        firstPicker.setDisallowTouch(true);
        secondPicker.setDisallowTouch(true);
        thirdPicker.setDisallowTouch(true);

        firstPicker.setVisibleItemCount(3);
        secondPicker.setVisibleItemCount(3);
        thirdPicker.setVisibleItemCount(3);

        selectedIndices = new int[3];

        setClickable(true);

        final View layout = findViewById(R.id.slot_layout);

        layout.setClipToOutline(true);

        layout.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int height = view.getHeight();
                // Clips the top and bottom 22.5% of the layout. For example, a height of 300 gives
                // periodHeight 67, so only rows 67 to 233 show.
                int periodHeight = (int) (0.45f * (float) height / 2);
                outline.setRect(0, periodHeight, view.getWidth(), height - periodHeight);
            }
        });

        // Item size depends on the measured height, which is 0 until layout, so this waits for the
        // first positive height and then unregisters itself.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = layout.getHeight();

                if (height > 0) {
                    // With three visible items, each item is a third of the layout height; for
                    // example, 300 px gives 100 by 100 items.
                    height /= 3;
                    firstPicker.setItemSize(height, height);
                    secondPicker.setItemSize(height, height);
                    thirdPicker.setItemSize(height, height);

                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * True when any position falls outside 0 to size minus 1. For example, -1 or data.size() makes
     * spin() choose its own random stops.
     */
    public boolean isOutOfBounds(int pos1, int pos2, int pos3) {
        int size = data.size();
        return (pos1 < 0 || pos2 < 0 || pos3 < 0) || (pos1 >= size || pos2 >= size || pos3 >= size);
    }

    public boolean isSpinning(){
        return spinning;
    }

    public void animateToStop(int selectedIndex) {
        int childHeight = thirdPicker.getItemHeight();

        // Scrolls the third reel by one item height over 1200 ms, moving it off the matching
        // symbol.
        thirdPicker.autoScrollTo(childHeight, 1200L, new LinearInterpolator(), false);
    }

    public boolean spin(int position1, int position2, int position3) {
        // Returns false without changes while a spin is running or when the view is not clickable.
        if (isClickable() && !spinning){
            stopCounter = 0;

            spinning = true;

            int duration1 = reelDurations.get(0);
            int duration2 = reelDurations.get(1);
            int duration3 = reelDurations.get(2);

            if (isOutOfBounds(position1, position2, position3)) {
                int index1 = random.nextInt(data.size());
                int index2;
                int index3;

                // With a 1-in-3 chance, reels one and two match. Otherwise, with a 1-in-4 chance,
                // reels one and three match. This often yields a two-of-a-kind.
                if (random.nextInt(3) == 0) {
                    index3 = random.nextInt(data.size());
                    index2 = index1;
                } else {
                    index2 = random.nextInt(data.size());
                    if (random.nextInt(4) == 0) {
                        index3 = index1;
                    } else {
                        index3 = random.nextInt(data.size());
                    }
                }

                // A random three-of-a-kind is broken by moving the first reel one step with
                // wraparound. For example, with 5 entries and all stops at 4, index1 becomes 0.
                if (index1 == index2 && index1 == index3) {
                    index1 = ++index1 % data.size();
                }

                Map<Integer, Integer> map = new HashMap<>();
                // While the reel durations still equal the list entries these keys are 1, 2 and 3, so
                // the positions come out as index1, index2 and index3.
                map.put(reelDurations.indexOf(reelOneDuration) + 1, index1);
                map.put(reelDurations.indexOf(reelTwoDuration) + 1, index2);
                map.put(reelDurations.indexOf(reelThreeDuration) + 1, index3);

                position1 = map.get(1);
                position2 = map.get(2);
                position3 = map.get(3);
            }

            // Any scroll still running is stopped first, so the new target and duration take over
            // from the reel's current position.
            firstPicker.stopAutoScroll();
            firstPicker.autoScrollToPosition(position1, duration1);

            secondPicker.stopAutoScroll();
            secondPicker.autoScrollToPosition(position2, duration2);

            thirdPicker.stopAutoScroll();
            thirdPicker.autoScrollToPosition(position3, duration3);

            return true;
        }

        return false;
    }

    /**
     * All three reels share the same list, so one index means the same symbol on every reel.
     */
    public void setData(CopyOnWriteArrayList<String> data) {
        this.data = data;
        firstPicker.setData(this.data);
        secondPicker.setData(this.data);
        thirdPicker.setData(this.data);

        // Resetting every reel to index 0 gives each spin a known starting point.
        firstPicker.setSelectedPosition(0);
        secondPicker.setSelectedPosition(0);
        thirdPicker.setSelectedPosition(0);

        firstPicker.setSelectedPosition(0);
        secondPicker.setSelectedPosition(0);
        thirdPicker.setSelectedPosition(0);
    }

    public void setSlotMachineListener(SpinListener slotMachineListener) {
        this.slotMachineListener = slotMachineListener;
    }

    /**
     * onSpinResult receives the final index of each reel in order. allowsWin receives the shared
     * index of a three-of-a-kind and returns false to have it turned into a miss.
     */
    public interface SpinListener {
        void onSpinResult(int stop1, int stop2, int stop3);

        boolean allowsWin(int item);
    }
}
