/*
 * Loads the device's phone contacts through a CursorLoader, sorted by the primary sort key, into
 * an alphabet-sectioned list, and broadcasts the number of a tapped contact. onResume starts the
 * load when READ_CONTACTS is granted, or asks for it once; a grant from the launcher also loads.
 * onLoadFinished hands the same cursor to the AlphabetIndexer and the adapter, so section
 * positions match adapter rows. bindView shows a row's header only on the first row of its
 * section, while onScroll keeps a separate pinned header in sortLayout in step with the top row.
 */
package com.telvilia.ui.main.fragment

import android.Manifest
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.AlphabetIndexer
import android.widget.CursorAdapter

import androidx.activity.result.contract.ActivityResultContracts
import androidx.loader.app.LoaderManager
import androidx.loader.content.CursorLoader
import androidx.loader.content.Loader

import com.telvilia.databinding.FragmentMainContactsBinding
import com.telvilia.databinding.ViewMainContactsContactItemBinding
import com.telvilia.ui.base.BindFragment

import java.util.Locale

import unnamed.BroadcastUtils
import unnamed.PermissionUtils
import unnamed.StatusBarUtils

class ContactsFragment : BindFragment<FragmentMainContactsBinding>(),
    LoaderManager.LoaderCallbacks<Cursor>,
    AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    companion object {
        /**
         * Stored as each row view's tag by newView; bindView fills phoneNumber and onItemClick
         * reads it back.
         */
        class ContactHolder(val binding: ViewMainContactsContactItemBinding) {
            var phoneNumber: String? = null
        }
    }

    /**
     * If the activity is null on first access, the lazy value stays null for the fragment's life
     * and every adapter use below is skipped.
     */
    private val adapter by lazy { activity?.let { ContactsAdapter(it) } }
    /**
     * Picks initLoader for the first load and restartLoader afterwards, so each later resume
     * queries the contacts again.
     */
    private var loaderStarted = false
    /**
     * Set while a query is running so overlapping resumes start no second load; onLoadFinished
     * clears it.
     */
    private var loading = false
    /**
     * The last cursor delivered; onScroll reads it only to make sure it is still open.
     */
    private var cursor: Cursor? = null
    /**
     * The permission is asked once per page: the request itself pauses and resumes the screen, so
     * asking on every resume would repeat forever after a denial.
     */
    private var permissionAsked = false

    override fun shouldApplyPadding(): Boolean {
        return false
    }

    /**
     * Column 3 is SORT_KEY_PRIMARY in the projection from onCreateLoader, and section i is
     * character i of the alphabet string, which onScroll indexes directly, so section 0 is "#" and
     * section 2 is "B".
     */
    private val indexer = AlphabetIndexer(null, 3, "#ABCDEFGHIJKLMNOPQRSTUVWXYZ")

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment starts; a denial does nothing here.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result ->
        if (result == true) {
            loadContacts()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
    }

    private fun setupList() {
        binding?.let {
            it.barView.let { view ->
                view.layoutParams = view.layoutParams.apply {
                    // The bar view is sized to the status bar height, since this fragment opts out
                    // of the base padding.
                    height = StatusBarUtils.getStatusBarHeight(view.context)
                }
            }
            it.listView.apply {
                setOnScrollListener(this@ContactsFragment)
                adapter = this@ContactsFragment.adapter
                onItemClickListener = this@ContactsFragment
            }
        }
    }

    /**
     * Examples: "bob" gives "B", "42 Pizza" gives "#", null or "" gives "#"; uppercasing uses the
     * default locale, so "éric" becomes "É", fails the A–Z test and also gives "#".
     */
    private fun toSectionLabel(name: String?): String {
        if (!TextUtils.isEmpty(name)) {
            val label = name!!.substring(0, 1).uppercase(Locale.getDefault())
            if (label.matches("[A-Z]".toRegex())) {
                return label
            }
        }
        return "#"
    }

    private fun loadContacts() {
        // A second call while a query runs returns here; only onLoadFinished resets the flag.
        if (loading) {
            return
        }
        loading = true
        LoaderManager.getInstance(this).let { manager ->
            if (loaderStarted) {
                manager.restartLoader(
                    0,
                    null,
                    this@ContactsFragment
                )
            } else {
                loaderStarted = true
                manager.initLoader(
                    0,
                    null,
                    this@ContactsFragment
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            if (PermissionUtils.hasPermission(activity, Manifest.permission.READ_CONTACTS)) {
                loadContacts()
            } else if (!permissionAsked) {
                permissionAsked = true
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * Starts at -1 so the first scroll with data always sets the pinned label.
     */
    private var lastFirstVisible = -1

    // Keeps the section header pinned on top and pushes it up when the next section reaches it.
    override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        cursor?.let {
            if (!it.isClosed) {
                adapter?.let { a ->
                    if (a.count != 0) {
                        binding?.let { b ->
                            val section: Int
                            try {
                                section = indexer.getSectionForPosition(firstVisibleItem)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // Returns before lastFirstVisible is updated, so the next scroll
                                // event tries again.
                                return
                            }
                            // The margin and label are reset only when the top row changes;
                            // between changes only the push-up below adjusts the margin.
                            if (firstVisibleItem != lastFirstVisible) {
                                b.sortLayout.root.layoutParams?.let {
                                    if (it is ViewGroup.MarginLayoutParams) {
                                        it.topMargin = 0
                                        b.sortLayout.root.layoutParams = it
                                    }
                                }
                                val label = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ"[section].toString()
                                b.sortLayout.sortText.text = label
                            }
                            // When the next section begins at the row just below the top one, the
                            // top child is the last row of its section and pushes the header up.
                            // Example: header height 48, child bottom 30 gives topMargin -18; once
                            // the bottom is 48 or more the margin returns to 0.
                            val position = indexer.getPositionForSection(section + 1)
                            if (position == firstVisibleItem + 1) {
                                view.getChildAt(0)?.let { child ->
                                    val height = b.sortLayout.root.height
                                    b.sortLayout.root.layoutParams?.let {
                                        if (it is ViewGroup.MarginLayoutParams) {
                                            if (child.bottom < height) {
                                                it.topMargin = child.bottom - height
                                                b.sortLayout.root.layoutParams = it
                                            } else {
                                                if (it.topMargin != 0) {
                                                    it.topMargin = 0
                                                    b.sortLayout.root.layoutParams = it
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Recorded only while the adapter has rows, so an empty list leaves the
                        // previous value.
                        this.lastFirstVisible = firstVisibleItem
                    }
                }

            }
        }
    }

    override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
    }

    override fun onCreateLoader(id: Int, args: Bundle?): Loader<Cursor> {
        // The column order sets the indexes used in bindView (1 name, 2 number, 3 sort key) and
        // the indexer's column 3.
        val projection = arrayOf(
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
        )
        return CursorLoader(
            context!!,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            projection,
            null,
            null,
            ContactsContract.CommonDataKinds.Phone.SORT_KEY_PRIMARY
        )
    }

    override fun onLoadFinished(loader: Loader<Cursor>, data: Cursor?) {
        loading = false
        this.cursor = data
        // The indexer gets the new cursor before the adapter swaps it in, so rows bound from this
        // cursor look up sections in the same data.
        indexer.setCursor(data)
        adapter?.let {
            it.swapCursor(data)
        }
        binding?.let {
            // The empty text shows when the adapter is null, has no rows or the cursor is null.
            it.noText.visibility = if (adapter?.count?.let { c -> c > 0 } == true) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }

    override fun onLoaderReset(loader: Loader<Cursor>) {
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // Only rows with a non-empty number send the broadcast; the number travels in the
        // "base_extras_name" extra.
        val holder = view.tag as? ContactHolder
        holder?.let {
            if (!TextUtils.isEmpty(holder.phoneNumber)) {
                val intent = Intent("action:click_contacts_item")
                intent.putExtra("base_extras_name", holder.phoneNumber)
                BroadcastUtils.send(view.context, intent)
            }
        }
    }

    private inner class ContactsAdapter(context: Context) : CursorAdapter(context, null, true) {
        override fun newView(context: Context, cursor: Cursor, parent: ViewGroup): View =
            ViewMainContactsContactItemBinding.inflate(LayoutInflater.from(context), parent, false)
                .let {
                    it.root.apply {
                        tag = ContactHolder(it)
                    }
                }


        override fun bindView(view: View, context: Context, cursor: Cursor) {
            (view.tag as? ContactHolder)?.let {
                val binding = it.binding
                it.phoneNumber = cursor.getString(2)
                binding.contactsItemName.text = cursor.getString(1)
                // The header text comes from the sort key, not the display name, matching how the
                // indexer groups rows.
                binding.contactsSortLayout.sortText.text = (toSectionLabel(cursor.getString(3)))
                val position = cursor.position
                // Example: rows 0–2 are "A" and row 3 is "B"; row 3 finds section start 3 and
                // shows its header, row 4 finds 3 and hides it. On an exception -1 never matches,
                // so the header is hidden.
                val sectionStart = try {
                    val section = indexer.getSectionForPosition(position)
                    indexer.getPositionForSection(section)
                } catch (e: Exception) {
                    e.printStackTrace()
                    -1
                }
                binding.contactsSortLayout.root.visibility =
                    if (position == sectionStart) View.VISIBLE else View.GONE
            }
        }
    }
}
