/*
 * Robolectric tests drive the main screen's home tabs from a registered account, using
 * registered() from the base class. Each test builds TelviLiaMainActivity and reaches the recents
 * and contacts pages through the home fragment held in R.id.frame. The helpers advance the main
 * looper so posted work runs. click lets a second of looper time pass before each tap, type
 * presses digit keys, and layout gives views fixed bounds so list rows exist. The tests then check
 * bound views, started intents, dialogs, toasts and stored data, and poll with waitUntil for
 * results that one idle does not finish.
 */
package com.telvilia.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.AppTestBase;
import com.telvilia.TelviLiaApp;
import com.telvilia.databinding.FragmentMainRecentsBinding;
import com.telvilia.databinding.ViewDialCallRecordItemBinding;
import com.telvilia.databinding.ViewMainContactsContactItemBinding;
import com.telvilia.db.data.impl.CallRecordDataImpl;
import com.telvilia.db.data.table.CallRecordData;
import com.telvilia.db.data.table.CountryTable;
import com.telvilia.db.storage.TelviLiaStorage;
import com.telvilia.ui.call.CallRecordDetailActivity;
import com.telvilia.ui.call.CallTipsDialog;
import com.telvilia.ui.country.CountryPickActivity;
import com.telvilia.ui.main.TelviLiaMainActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import freecall.phone.free.call.wifi.calling.R;

/**
 * The home tabs: the dial pad and the call it starts, the country picker, recent calls and contacts.
 */
public class HomeTabsTest extends AppTestBase {

    /**
     * Moves the main looper's clock forward by millis and runs every task due within that span,
     * including delayed ones that a plain idle() leaves pending.
     */
    private static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static TelviLiaMainActivity main() {
        // The account is registered before the activity is built. The idle after setup lets tasks
        // posted during creation run before the caller reads any views.
        registered();
        TelviLiaMainActivity main = Robolectric.buildActivity(TelviLiaMainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static HomeFragment home(TelviLiaMainActivity main) {
        // The cast throws ClassCastException if R.id.frame holds a fragment other than
        // HomeFragment.
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Types on the dial pad's keys (digits 0-9). */
    private static void type(FragmentMainRecentsBinding b, String digits) {
        // Slot i holds key i, so c - '0' turns a digit character into its key. For example '2'
        // gives 50 - 48 = 2, which is cell2. Any non-digit character gives an index outside 0..9
        // and throws ArrayIndexOutOfBoundsException.
        View[] keys = {b.dialView.layoutBinding.cell0.getRoot(), b.dialView.layoutBinding.cell1.getRoot(),
                b.dialView.layoutBinding.cell2.getRoot(), b.dialView.layoutBinding.cell3.getRoot(),
                b.dialView.layoutBinding.cell4.getRoot(), b.dialView.layoutBinding.cell5.getRoot(),
                b.dialView.layoutBinding.cell6.getRoot(), b.dialView.layoutBinding.cell7.getRoot(),
                b.dialView.layoutBinding.cell8.getRoot(), b.dialView.layoutBinding.cell9.getRoot()};
        for (char c : digits.toCharArray()) {
            keys[c - '0'].performClick();
        }
        // One idle after all presses runs whatever the presses posted before callers read the edit
        // text.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        // Each tap comes at least a second of looper time after anything before it, even when taps
        // follow each other directly.
        pass(1000);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View v) {
        // Zero is an UNSPECIFIED measure spec, so the view measures at its wanted size. The
        // 600x2000 bounds then let list views create child rows, which getChildAt and
        // findViewHolderForAdapterPosition need.
        v.measure(0, 0);
        v.layout(0, 0, 600, 2000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void dialingAValidNumberStartsTheCallFlowAndAnInvalidOneShowsTheTip() {
        TelviLiaMainActivity main = main();
        FragmentMainRecentsBinding b = home(main).recentFragment.getBinding();
        assertEquals("+1", b.codeText.getText().toString());
        type(b, "2025550143");
        // The ten typed digits are stored in the edit text in formatted US style, not as raw
        // digits.
        assertEquals("(202) 555-0143", b.callEdit.getText().toString());
        click(b.dialCall);
        // A valid number opens CallTipsDialog, which repeats the formatted number and shows a
        // call-time text that begins with the country locale "US ".
        Dialog tips = ShadowDialog.getLatestDialog();
        assertTrue(tips instanceof CallTipsDialog);
        assertEquals("(202) 555-0143", ((TextView) tips.findViewById(R.id.call_number)).getText().toString());
        assertTrue(((TextView) tips.findViewById(R.id.call_time)).getText().toString().startsWith("US "));
        // Dismissing here means the last check below sees this same dialog no longer showing,
        // which shows that the short number opened no new one.
        tips.dismiss();

        // Clearing first keeps the earlier ten digits from prefixing the two new ones.
        b.callEdit.getText().clear();
        type(b, "12");
        click(b.dialCall);
        // Two digits fail the number check, so a toast with R.string.call_number_check_tips
        // appears instead of a dialog.
        assertEquals(main.getString(R.string.call_number_check_tips), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** After a recreation (a rotation) the pager's restored recents page still dials. */
    @Test
    public void aRecreatedMainScreenStillDials() {
        registered();
        ActivityController<TelviLiaMainActivity> screen = Robolectric.buildActivity(TelviLiaMainActivity.class)
                .setup().visible();
        // recreate destroys and rebuilds the activity as a rotation would. The binding is then
        // read from the new activity, because the first instance's views are gone.
        screen.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentMainRecentsBinding b = home(screen.get()).recentFragment.getBinding();
        type(b, "2025550143");
        click(b.dialCall);
        assertTrue(ShadowDialog.getLatestDialog() instanceof CallTipsDialog);
    }

    @Test
    public void aPickedCountryIsReturnedAndKept() {
        TelviLiaMainActivity main = main();
        RecentFragment recent = home(main).recentFragment;
        click(recent.getBinding().countryLayout);
        // Tapping the country row starts CountryPickActivity for a result. The same intent is kept
        // both to build the picker and to match the result back to the request.
        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        CountryPickActivity pick = Robolectric.buildActivity(CountryPickActivity.class, open).setup().visible().get();
        // searchFrom matches "49" against dialing codes, and Germany comes first in the filtered
        // list.
        pick.searchFrom("49");
        assertEquals("Germany", pick.displayedCountries.get(0).name);
        ((TextView) pick.findViewById(R.id.et_search)).setText("germ");
        // Typing "germ" into the search field filters the list again. After layout, the row at
        // adapter position 1 is tapped, which finishes the picker with Germany's CountryTable
        // under "base_extras_name".
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = pick.findViewById(R.id.rv_pick);
        layout(list);
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(pick.isFinishing());
        Intent result = shadowOf(pick).getResultIntent();
        assertEquals("DE", ((CountryTable) result.getSerializableExtra("base_extras_name")).locale);

        // receiveResult hands the picker's intent to the main activity as the reply to the
        // original request, with RESULT_OK.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+49", recent.getBinding().codeText.getText().toString());
        // The choice is persisted: storage returns DE, and a newly built main screen starts with
        // +49.
        assertEquals("DE", TelviLiaStorage.Companion.getCountryTable(main).locale);
        TelviLiaMainActivity again = main();
        assertEquals("+49", home(again).recentFragment.getBinding().codeText.getText().toString());
    }

    @Test
    public void recentCallsAreListedOpenADetailAndSelectedOnesAreDeleted() {
        registered();
        // One record is stored in the database before the screen starts, so the recents list loads
        // it when created.
        CallRecordData saved = new CallRecordData();
        saved.tel = "2025550143";
        saved.country_local = "US";
        saved.country_code = 1;
        saved.tel_out = 1;
        new CallRecordDataImpl(TelviLiaApp.instance).insert(Collections.singletonList(saved));
        TelviLiaMainActivity main = main();
        RecentFragment recent = home(main).recentFragment;
        FragmentMainRecentsBinding b = recent.getBinding();
        waitUntil("records", () -> b.callRecycler.getAdapter().getItemCount() == 1);
        CallRecordData added = new CallRecordData();
        // The broadcast record gets a later record_time than the stored one. Row 0 is checked only
        // for "555", which both numbers contain, so the check holds whichever record sorts first.
        added.record_time = saved.record_time + 5;
        added.tel = "4155552671";
        added.country_local = "US";
        // The broadcast adds the record to the list already showing, giving two rows after layout.
        // The country text "United States" comes from country_local "US".
        RecentFragment.broadcastRecordAdded(main, added);
        shadowOf(Looper.getMainLooper()).idle();
        layout(b.callRecycler);
        assertEquals(2, b.callRecycler.getChildCount());
        ViewDialCallRecordItemBinding row = ViewDialCallRecordItemBinding.bind(b.callRecycler.getChildAt(0));
        assertTrue(row.textTel.getText().toString().contains("555"));
        assertEquals("United States", row.textCountry.getText().toString());

        // A short tap opens CallRecordDetailActivity. A long press instead enters selection mode
        // and shows btnPanel.
        click(b.callRecycler.getChildAt(0));
        assertEquals(CallRecordDetailActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        b.callRecycler.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, b.btnPanel.getVisibility());
        // Select-all then delete opens an AlertDialog, and its positive button confirms the
        // deletion.
        click(b.btnAll);
        click(b.btnDel);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter empties at once, while the database rows are polled for because their
        // removal may finish later.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, b.callRecycler.getAdapter().getItemCount());
        waitUntil("rows deleted", () -> new CallRecordDataImpl(main).find().isEmpty());
    }

    /** The contacts provider the test fills. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * query ignores the uri, selection and sort order, and always returns the same four rows.
         * Their names are already in alphabetical order: two under A, one under B and one under C.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                String sortOrder) {
            // The cursor takes the caller's projection as its columns, and each row gives four
            // values in that order. MatrixCursor.addRow throws IllegalArgumentException if the
            // projection has a different column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1, "Alice", "2025550143", "Alice"});
            cursor.addRow(new Object[]{2, "Anna", "2025550144", "Anna"});
            cursor.addRow(new Object[]{3, "Bob", "4155552671", "Bob"});
            cursor.addRow(new Object[]{4, "Carl", "4155552672", "Carl"});
            return cursor;
        }
        /**
         * getType and the write methods do nothing, because the screen under test only queries.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A denied contacts permission is asked for once, not again on every resume it causes. */
    @Test
    public void deniedContactsAreAskedForOnce() {
        registered();
        ActivityController<TelviLiaMainActivity> screen = Robolectric.buildActivity(TelviLiaMainActivity.class)
                .setup().visible();
        // Page 1 is the contacts page. With READ_CONTACTS not granted, opening it requests that
        // permission.
        home(screen.get()).getBinding().mainPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(screen.get());
        assertEquals(Manifest.permission.READ_CONTACTS, shadow.getLastRequestedPermission().requestedPermissions[0]);
        // ShadowActivity has no public reset for its last request, so the field is cleared by
        // reflection. Any later request would then make it non-null again.
        ReflectionHelpers.setField(shadow, "lastRequestedPermission", null);
        // the system's prompt pauses and resumes the screen
        screen.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Still null after the pause and resume, so the resume made no second request.
        assertNull(shadow.getLastRequestedPermission());
    }

    @Test
    public void contactsAreGroupedByLetterAndATapFillsTheDialPad() {
        // Registering under the "com.android.contacts" authority routes contact queries to
        // Contacts. Granting READ_CONTACTS on the app lets the page query without asking first.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new Contacts());
        shadowOf(TelviLiaApp.instance).grantPermissions(Manifest.permission.READ_CONTACTS);
        TelviLiaMainActivity main = main();
        HomeFragment home = home(main);
        home.getBinding().mainPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        ContactsFragment contacts = (ContactsFragment) home.pageFragments[1];
        ListView list = contacts.getBinding().listView;
        // The count reaches 4 once the page has loaded all four rows.
        waitUntil("contacts", () -> list.getCount() == 4);
        layout(list);
        // Builds one line from every laid-out row: a bracketed letter where the row's section
        // header is visible, then the name. For example, Alice shows "[A]" and Anna, the second A,
        // shows no header.
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewMainContactsContactItemBinding item = ViewMainContactsContactItemBinding.bind(list.getChildAt(i));
            if (item.contactsSortLayout.getRoot().getVisibility() == View.VISIBLE) {
                shown.append('[').append(item.contactsSortLayout.sortText.getText()).append(']');
            }
            shown.append(item.contactsItemName.getText()).append(' ');
        }
        assertEquals("[A]Alice Anna [B]Bob [C]Carl ", shown.toString());
        // The floating header above the list shows the letter of the first visible row.
        assertEquals("A", contacts.getBinding().sortLayout.sortText.getText().toString());
        // Position 2 is Bob's row, whose id from the cursor is 3. The tap switches back to page 0
        // and puts Bob's number on the dial pad.
        list.performItemClick(list.getChildAt(2), 2, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, home.getBinding().mainPager.getCurrentItem());
        // Removing non-digits compares only the digits, whatever formatting the dial pad applies.
        assertEquals("4155552671", home.recentFragment.getBinding().callEdit.getText().toString().replaceAll("\\D", ""));
    }
}
