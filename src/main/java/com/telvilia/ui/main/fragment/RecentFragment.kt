/*
 * Runs the recent-calls screen: a dial panel whose number field is reformatted for the chosen
 * country, and a list of stored call records. Records load from CallRecordDataImpl on a background
 * thread and are applied on the UI thread. Later additions, contact picks, locale changes and
 * countdown ticks arrive through the four receiver actions. A long press enters selection mode.
 * Selection is kept in selectedTimes, keyed by record_time, and rows refresh through adapter
 * payloads (1 for visibility, 2 for check state). Deletion updates the list first and then the
 * database. Dialling builds a CallParam and hands it to the registered CallListener.
 */
package com.telvilia.ui.main.fragment

import android.animation.Animator
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.TelviLiaApp
import com.telvilia.databinding.FragmentMainRecentsBinding
import com.telvilia.databinding.ViewDialCallRecordItemBinding
import com.telvilia.db.data.impl.CallRecordDataImpl
import com.telvilia.db.data.table.CallRecordData
import com.telvilia.db.data.table.CountryTable
import com.telvilia.db.storage.TelviLiaStorage
import com.telvilia.simple.CountryResultContract
import com.telvilia.simple.SimpleRecyclerAnimator
import com.telvilia.ui.base.BindFragment
import com.telvilia.ui.base.BindHolder
import com.telvilia.ui.call.CallCountdown
import com.telvilia.ui.call.CallRecordDetailActivity
import com.telvilia.ui.country.CountryPickActivity
import com.telvilia.ui.login.FirebaseDialog
import com.telvilia.ui.call.bean.CallParam
import com.google.i18n.phonenumbers.PhoneNumberUtil
import freecall.phone.free.call.wifi.calling.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.hypot
import unnamed.AppBootstrap
import unnamed.BroadcastUtils
import unnamed.CallNumberUtils
import unnamed.KeyboardUtils
import unnamed.ListUpdater
import unnamed.OnViewClickListener
import unnamed.ScreenUtils
import unnamed.SimpleAnimatorListener
import unnamed.ThreadUtils

class RecentFragment : BindFragment<FragmentMainRecentsBinding>() {

    /**
     * Receives the CallParam built by dialCall; while no listener is set, a valid number is
     * checked but nothing is dialled.
     */
    interface CallListener {
        fun onCall(param: CallParam)
    }

    companion object {
        /**
         * Only ASCII 0-9 count, matching what trimNonDigits keeps; restoreCursorAt relies on this
         * to count digits in formatted text.
         */
        fun isDigit(c: Char): Boolean {
            return c in '0'..'9'
        }

        /**
         * Posts the record under the same action and extra key that onReceiveAction reads, so any
         * RecentFragment listening appends it to its list.
         */
        @JvmStatic
        fun broadcastRecordAdded(context: Context, table: CallRecordData) {
            val intent = Intent("action:call_record_add")
            intent.putExtra("base_extras_name", table)
            BroadcastUtils.send(context, intent)
        }
    }

    /**
     * Matches every character other than ASCII 0-9; trimNonDigits deletes all matches.
     */
    private val nonDigitPattern = Pattern.compile("[^0-9]")
    private val records = ArrayList<CallRecordData>()
    private val adapter = CallRecordAdapter()
    /**
     * Selection is keyed by record_time, so two records with the same time are selected, shown
     * checked and deleted together.
     */
    private val selectedTimes = HashSet<Long>()
    private var selectionMode = false

    private var layoutManager: LinearLayoutManager? = null
    private var country: CountryTable? = null
    private var callListener: CallListener? = null

    /**
     * A null result, as when the picker returns nothing, leaves the current country unchanged.
     */
    private val countryLauncher = registerForActivityResult(
        CountryResultContract()
    ) { selected ->
        if (selected != null) {
            updateCountry(selected)
        }
    }

    override fun shouldApplyPadding(): Boolean {
        return false
    }

    override fun getReceiverActions(): Array<String> {
        return arrayOf(
            "action:call_record_add",
            "action:click_contacts_item",
            "action:call_countdown",
            "action:locale_changed"
        )
    }

    /**
     * Leaving the screen always drops selection mode, so it never survives a pause.
     */
    override fun onPause() {
        exitSelectionMode()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        KeyboardUtils.hideKeyboard(activity)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view.context)
        // Takes the countdown's current value once at creation; later values arrive through the
        // call_countdown broadcast.
        setCountdown(CallCountdown.companion.getInstance(view.context).remaining)
    }

    override fun onReceiveAction(action: String, intent: Intent) {
        super.onReceiveAction(action, intent)
        when (action) {
            "action:call_record_add" -> {
                // The record is appended as the last position. With reverseLayout that row sits at
                // the visual start, and scrolling to it brings the new call into view and hides
                // the empty-list view.
                val record = CallNumberUtils.getSerializable(
                    intent, "base_extras_name", CallRecordData::class.java
                )
                if (record != null) {
                    val index = records.size
                    records.add(record)
                    adapter.notifyItemInserted(index)
                    binding?.callNull?.visibility = View.GONE
                    layoutManager?.scrollToPosition(index)
                }
            }

            "action:locale_changed" -> {
                // If no country matches the new locale, updateCountry falls back to the stored
                // country table.
                updateCountry(AppBootstrap.findCountryByCode(Locale.getDefault().country))
            }

            "action:click_contacts_item" -> {
                setInputText(intent.getStringExtra("base_extras_name"))
                openDialPanel()
            }

            "action:call_countdown" -> {
                // A missing extra reads as 0, which setCountdown treats as finished and so enables
                // the dial button.
                val seconds = intent.getIntExtra("base_extras_name", 0)
                setCountdown(seconds)
            }
        }
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.country_layout -> {
                activity?.let {
                    countryLauncher.launch(Intent(it, CountryPickActivity::class.java))
                }
            }

            R.id.btn_del -> {
                // Pressing delete with nothing selected just leaves selection mode instead of
                // asking to delete zero records.
                val selectedCount = selectedTimes.size
                if (selectedCount == 0) {
                    exitSelectionMode()
                } else {
                    showDeleteDialog()
                }
            }

            R.id.dial_call -> {
                dialCall()
            }

            R.id.mine_btn -> {
                activity?.let { BroadcastUtils.sendAction(it, "action:click_mine") }
            }
        }
    }

    /**
     * A null table falls back to the stored country. If that is also null, the labels are left as
     * they are and country becomes null. The choice is saved and the current input reformatted
     * only when the country actually changed, compared with equals.
     */
    private fun updateCountry(table: CountryTable?) {
        val binding = binding ?: return
        val context = binding.codeText.context
        val old = country
        val current = table ?: TelviLiaStorage.getCountryTable(context)
        country = current
        if (current != null) {
            binding.codeText.text = String.format(Locale.getDefault(), "+%d", current.code)
            binding.textCountry.text = current.name
            binding.imageCountry.setImageResource(
                AppBootstrap.getFlagResId(context, current.locale)
            )
            if (current != old) {
                TelviLiaStorage.setDialCountryLocal(context, current.locale)
                setInputTextFromNumber(binding.callEdit.text.toString())
            }
        }
    }

    private fun setupViews(context: Context) {
        val binding = binding
        if (binding != null) {
            // Pins the root layout to the full screen height.
            binding.layoutAll.layoutParams?.let {
                it.height = ScreenUtils.getScreenHeight(context)
                binding.layoutAll.layoutParams = it
            }

            binding.countryLayout.setOnClickListener(this)

            // The soft keyboard is suppressed; dialView writes into callEdit instead.
            binding.callEdit.showSoftInputOnFocus = false
            binding.dialView.setupWithEdit(binding.callEdit)

            // Reformats the whole number for the selected country and restores the cursor afterwards
            KeyboardUtils.addInputFilter(binding.callEdit, object : InputFilter {
                // Set to false after a reformat is scheduled, so the next non-empty edit, which is
                // the posted setInputText insert, passes through untouched and resets the flag
                // instead of being reformatted again.
                private var firstFilter = true
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    if (TextUtils.isEmpty(source)) {
                        // Returning null accepts the change as given, so deletions (empty source)
                        // are never reformatted.
                        return null
                    }
                    val select = country
                    if (select == null) {
                        return source
                    }
                    if (!firstFilter) {
                        firstFilter = true
                        return source
                    }
                    // The first character typed into an empty field is accepted without
                    // formatting.
                    if (TextUtils.isEmpty(dest)) {
                        return source
                    }
                    val newText = source.toString()
                    val destText = dest.toString()
                    // Everything before the insertion point plus the new text. index counts its
                    // digits, which is where the cursor should land. Example: dest "555 12",
                    // dstart 6, source "3" gives "555 123" and index 6.
                    var number = destText.substring(0, dstart) + newText
                    val index = trimNonDigits(number).length
                    val cursor = binding.callEdit.selectionEnd
                    // Text after selectionEnd is kept. Anything between dstart and the selection
                    // end is being replaced, so it is dropped.
                    if (cursor < destText.length) {
                        number += destText.substring(cursor)
                    }
                    number = trimNonDigits(number)
                    if (TextUtils.isEmpty(number)) {
                        return source
                    }
                    val formatted = formatForCountry(number)
                    // The rewrite is posted because the field cannot be replaced from inside its
                    // own filter. Returning null lets the keystroke in for now, and the posted
                    // call then replaces the whole text and puts the cursor after the same count
                    // of digits.
                    binding.callEdit.post {
                        setInputText(formatted)
                        restoreCursorAt(index, number)
                    }
                    firstFilter = false
                    return null
                }
            })

            // reverseLayout with stackFromEnd puts position 0 at the bottom, so the last appended
            // record shows at the top.
            layoutManager = LinearLayoutManager(context).apply {
                reverseLayout = true
                stackFromEnd = true
            }
            binding.callRecycler.layoutManager = layoutManager
            binding.callRecycler.setHasFixedSize(true)
            binding.callRecycler.itemAnimator = SimpleRecyclerAnimator()
            binding.callRecycler.adapter = adapter

            // Cancel and select-all use method references; delete, dial and the mine button are
            // routed through onViewClick.
            binding.btnCancel.setOnClickListener(this::onCancelSelectionClick)
            binding.btnAll.setOnClickListener(this::onSelectAllClick)
            binding.imageAll.setOnClickListener(this::onSelectAllClick)
            binding.btnDel.setOnClickListener(this)
            binding.dialCall.setOnClickListener(this)
            binding.mineBtn.setOnClickListener(this)
        }

        // Runs after the views are set up so updateCountry can fill the country labels from
        // storage.
        updateCountry(null)
        startLoadRecords()

        if (TelviLiaApp.isDebuggable() || TelviLiaApp.isDevMode()) {
            showDebugDialog()
        }
    }

    /**
     * Stops early when isInvalidAccount reports true, or when getInputNumber has already shown the
     * number prompt and returned null.
     */
    private fun dialCall() {
        if (isInvalidAccount()) {
            return
        }
        val tel = getInputNumber()
        if (TextUtils.isEmpty(tel)) {
            return
        }
        val param = CallParam(true)
        param.country = country
        param.tel = tel
        callListener?.onCall(param)
    }

    /**
     * Payload 1 makes bound rows hide their check boxes and show arrows again without a full
     * rebind.
     */
    fun exitSelectionMode() {
        if (!selectionMode) {
            return
        }
        selectionMode = false
        binding?.btnPanel?.visibility = View.GONE
        selectedTimes.clear()
        val count = adapter.itemCount
        if (count == 0) {
            return
        }
        adapter.notifyItemRangeChanged(0, count, 1)
    }

    /**
     * An empty list never counts as all selected, so select-all on an empty list stays in its
     * unselected state.
     */
    private fun isAllSelected() = adapter.itemCount > 0 && adapter.itemCount == selectedTimes.size

    /**
     * The button tag remembers the last applied state. The tag starts null, so the first call
     * always applies; later calls skip when nothing changed.
     */
    private fun setSelectAllState(selected: Boolean = isAllSelected()) {
        val old = binding?.btnAll?.tag as? Boolean
        if (selected == old) {
            return
        }
        binding?.btnAll?.tag = selected
        binding?.btnAll?.setText(if (selected) R.string.str_all_cancel else R.string.str_all_select)
        binding?.imageAll?.isSelected = selected
    }

    /**
     * A zero revealCenterX means the dial panel has not been measured yet; open and close then
     * skip the animation.
     */
    private var revealCenterX = 0
    private var revealCenterY = 0
    private var revealRadius = 0F
    private var revealAnimator: Animator? = null

    /**
     * Measures once: the centre is the bottom middle of the panel and the radius reaches its top
     * corners. Example: 1080x900 gives centre (540, 900) and radius about 1049.6. An unmeasured
     * panel of width 0 leaves revealCenterX at 0, so the next call tries again. Any running reveal
     * is cancelled so two animations never run at once.
     */
    private fun resetRevealAnimation() {
        if (revealCenterX == 0) {
            binding?.let { binding ->
                revealCenterX = binding.dialPanel.width / 2
                revealCenterY = binding.dialPanel.height
                revealRadius = hypot(revealCenterX.toDouble(), revealCenterY.toDouble()).toFloat()
            }
        }
        revealAnimator?.cancel()
        revealAnimator = null
    }

    /**
     * dialPanel.isEnabled serves as the open flag, so repeated open calls do nothing. Without a
     * measured size the panel is shown at once.
     */
    fun openDialPanel() {
        resetRevealAnimation()
        val binding = binding ?: return
        if (binding.dialPanel.isEnabled) {
            return
        }
        binding.dialPanel.isEnabled = true
        if (revealCenterX == 0) {
            showDialPanel()
        } else {
            val animator = ViewAnimationUtils.createCircularReveal(
                binding.dialPanel,
                revealCenterX,
                revealCenterY,
                0F,
                revealRadius
            )
            // The open listener makes the panel visible when the reveal starts, so the growing
            // circle can be seen.
            animator.addListener(openListener)
            animator.duration = 300
            animator.start()
            revealAnimator = animator
        }
    }

    /**
     * Mirrors openDialPanel: the circle shrinks from the full radius to 0, and the panel is hidden
     * only when that animation ends.
     */
    fun closeDialPanel() {
        resetRevealAnimation()
        val binding = binding ?: return
        if (!binding.dialPanel.isEnabled) {
            return
        }
        binding.dialPanel.isEnabled = false
        if (revealCenterX == 0) {
            hideDialPanel()
        } else {
            val animator = ViewAnimationUtils.createCircularReveal(
                binding.dialPanel,
                revealCenterX,
                revealCenterY,
                revealRadius,
                0F
            )
            animator.addListener(closeListener)
            animator.duration = 300
            animator.start()
            revealAnimator = animator
        }
    }

    private fun showDialPanel() {
        binding?.dialPanel?.visibility = View.VISIBLE
    }

    private fun hideDialPanel() {
        binding?.dialPanel?.visibility = View.GONE
    }

    /**
     * Created once and reused by every open and close animation; each holds a reference to this
     * fragment.
     */
    private val openListener by lazy { OpenAnimationListener(this) }
    private val closeListener by lazy { CloseAnimationListener(this) }

    private fun onOpenAnimationStart() {
        showDialPanel()
    }

    private fun onCloseAnimationEnd() {
        hideDialPanel()
    }

    private class OpenAnimationListener(val fragment: RecentFragment) : SimpleAnimatorListener() {

        override fun onAnimationStart(animation: Animator) {
            fragment.onOpenAnimationStart()
        }
    }

    private class CloseAnimationListener(val fragment: RecentFragment) : SimpleAnimatorListener() {

        override fun onAnimationEnd(animation: Animator) {
            fragment.onCloseAnimationEnd()
        }
    }

    /**
     * The item count is taken before records change, and ListUpdater gets both old and new counts.
     * exitSelectionMode runs after removal, so its range refresh covers only the remaining rows.
     * Database deletion of the removed records happens in the background after the list is
     * updated.
     */
    private fun deleteSelected() {
        val count = adapter.itemCount
        val list = ArrayList<CallRecordData>()
        val iterator = records.iterator()
        while (iterator.hasNext()) {
            val record = iterator.next()
            if (selectedTimes.contains(record.record_time)) {
                selectedTimes.remove(record.record_time)
                list.add(record)
                iterator.remove()
            }
        }
        exitSelectionMode()
        val newCount = adapter.itemCount
        ListUpdater.notifyRange(adapter, count, newCount)
        if (newCount == 0) {
            binding?.callNull?.visibility = View.VISIBLE
        }

        activity?.let {
            ThreadUtils.runInBackground {
                val impl = CallRecordDataImpl(it)
                impl.delete(list)
            }
        }
    }

    /**
     * index is the number of digits that should precede the cursor. Nothing is done if the field's
     * digit count no longer matches number, since the text changed in the meantime. Example:
     * "(202) 555-01" with index 4 skips "(", "2", "0", "2", ")", " ", "5" and sets the cursor at
     * 7.
     */
    private fun restoreCursorAt(index: Int, number: String?) {
        val binding = binding ?: return
        var targetIndex = index
        val edited = binding.callEdit.text.toString()
        if (TextUtils.isEmpty(edited)) {
            return
        }
        val numberValue = trimNonDigits(edited)
        if (TextUtils.isEmpty(numberValue)) {
            return
        }
        val length = numberValue.length
        if (!TextUtils.isEmpty(number)) {
            if (number!!.length != length) {
                return
            }
        }
        // Text with no separators lets the digit index be used directly as the character position.
        if (edited.length == length) {
            binding.callEdit.setSelection(targetIndex)
            return
        }
        var start = 0
        while (targetIndex > 0) {
            val c = edited[start++]
            if (isDigit(c)) {
                targetIndex--
            }
        }
        binding.callEdit.setSelection(start)
    }

    /**
     * After clear() the selection is at 0, so the text is inserted whole. Both steps pass through
     * callEdit's input filter.
     */
    fun setInputText(text: String?) {
        val binding = binding ?: return
        binding.callEdit.text.clear()
        if (!TextUtils.isEmpty(text)) {
            val start = binding.callEdit.selectionStart
            binding.callEdit.text.insert(start, text)
        }
    }

    /**
     * 0 or less (CallCountdown rests at -1 after its last tick) enables dialling. Any other value
     * disables it and shows the remaining seconds. INVISIBLE keeps the counter's space in the
     * layout.
     */
    private fun setCountdown(seconds: Int) {
        val binding = binding ?: return
        if (seconds <= 0) {
            binding.dialCall.isEnabled = true
            binding.dialCount.visibility = View.INVISIBLE
        } else {
            binding.dialCall.isEnabled = false
            binding.dialCount.visibility = View.VISIBLE
            binding.dialCount.text = seconds.toString()
        }
    }

    /**
     * find() runs off the main thread and the result is swapped in on the UI thread. ListUpdater
     * also receives the empty-list view, which may be null if the view was destroyed.
     */
    private fun startLoadRecords() {
        context?.let { context ->
            ThreadUtils.runInBackground {
                val impl = CallRecordDataImpl(context)
                val list = impl.find()
                ThreadUtils.runOnUiThread {
                    val binding = binding
                    ListUpdater.replaceAll(adapter, records, list, binding?.callNull)
                }
            }
        }
    }

    /**
     * Empty or digit-free input leaves the field unchanged.
     */
    private fun setInputTextFromNumber(number: String) {
        if (TextUtils.isEmpty(number)) {
            return
        }
        val value = trimNonDigits(number)
        if (TextUtils.isEmpty(value)) {
            return
        }
        setInputText(formatForCountry(value))
    }

    /**
     * country must be set. The formatted number is used only if its digits equal the input
     * exactly; otherwise the raw digits are returned, so formatting never adds or drops digits. An
     * empty format result is returned as is.
     */
    private fun formatForCountry(number: String): String {
        val table = country
        val formatted =
            CallNumberUtils.format(table!!.locale, number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        if (TextUtils.isEmpty(formatted)) {
            return formatted
        }
        return if (trimNonDigits(formatted) == number) {
            formatted
        } else {
            number
        }
    }

    /**
     * Returns only the ASCII digits of the input; empty input is returned unchanged.
     */
    private fun trimNonDigits(input: String): String {
        if (TextUtils.isEmpty(input)) {
            return input
        }
        val value = nonDigitPattern.matcher(input).replaceAll("")
        var start = 0
        var end = value.length - 1
        var flag = false
        while (start <= end) {
            val index = if (!flag) start else end
            val trim = value[index].code <= 0x20
            if (!flag) {
                if (!trim) {
                    flag = true
                } else {
                    start++
                }
                continue
            }
            if (!trim) {
                break
            }
            end--
        }
        return value.subSequence(start, end + 1).toString()
    }

    /**
     * Shown only in debuggable or dev builds: pre-fills a number and makes the test view visible.
     */
    private fun showDebugDialog() {
        setInputTextFromNumber("2025550143")
        val binding = binding ?: return
        binding.textTest.visibility = View.VISIBLE
        binding.textTest.setOnClickListener(object : OnViewClickListener() {

            override fun onViewClick(v: View) {
                val dialog = object : FirebaseDialog(activity!!) {
                    override fun onCodeComplete(code: String) {
                        dismiss()
                        TODO("Not yet implemented")
                    }
                }
                dialog.show()
            }
        })
    }

    /**
     * Null text counts as empty. Both an empty number and one that CallNumberUtils rejects for the
     * current country, which must be non-null, show the same prompt and return null.
     */
    private fun getInputNumber(): String? {
        val binding = binding
        var inputText = binding?.callEdit?.text?.toString()?.trim()?.toString()
        if (inputText == null) {
            inputText = ""
        }
        val value = trimNonDigits(inputText)
        if (TextUtils.isEmpty(value)) {
            showNumberTips()
            return null
        }
        if (!CallNumberUtils.isValid(country!!, value)) {
            showNumberTips()
            return null
        }
        return value
    }

    private fun showNumberTips() {
        showPrompt(R.string.call_number_check_tips)
    }

    /**
     * Cancel only dismisses the dialog; confirm runs deleteSelected.
     */
    private fun showDeleteDialog() {
        activity?.let { context ->
            val dialog = AlertDialog.Builder(context)
            dialog.setMessage(R.string.tips_delete_record)
            dialog.setNegativeButton(
                R.string.cancel,
                null
            )
            dialog.setPositiveButton(R.string.confirm) { keyDialog: DialogInterface, button: Int ->
                deleteSelected()
            }
            dialog.show()
        }
    }

    private fun onCancelSelectionClick(v: View) {
        exitSelectionMode()
    }

    /**
     * Toggles between all selected and none. Payload 2 refreshes only the check marks, and the new
     * state is passed explicitly so the button matches.
     */
    private fun onSelectAllClick(v: View) {
        val allSelected = isAllSelected()
        selectedTimes.clear()
        if (!allSelected) {
            for (record in records) {
                selectedTimes.add(record.record_time)
            }
        }
        adapter.notifyItemRangeChanged(0, adapter.itemCount, 2)
        setSelectAllState(!allSelected)
    }

    fun setCallListener(listener: CallListener?) {
        this.callListener = listener
    }

    /**
     * Reads the fragment's records list directly, so callers must notify it after every change to
     * that list.
     */
    inner class CallRecordAdapter : RecyclerView.Adapter<CallRecordHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CallRecordHolder {
            return CallRecordHolder(parent)
        }

        override fun getItemCount(): Int {
            return records.size
        }

        override fun onBindViewHolder(holder: CallRecordHolder, position: Int) {
            bindRecord(holder, position)
        }

        /**
         * Payload 1 refreshes selection-mode visibility and payload 2 the check state. Other
         * payload types are ignored, and an empty payload list means a full bind.
         */
        override fun onBindViewHolder(
            holder: CallRecordHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            if (payloads.isEmpty()) {
                bindRecord(holder, position)
            } else {
                for (payload in payloads) {
                    if (payload !is Int) {
                        continue
                    }
                    val state = payload
                    if (state == 1) {
                        holder.refreshVisibility()
                        continue
                    }
                    if (state == 2) {
                        holder.refreshChecked()
                    }
                }
            }
        }

        /**
         * An unknown country_local hides the country block with INVISIBLE, which keeps the row
         * layout stable. A nonzero tel_out marks an outgoing call, shown selected and rotated 180
         * degrees.
         */
        private fun bindRecord(holder: CallRecordHolder, position: Int) {
            val record = records[position]
            holder.setRecord(record)
            val binding = holder.getBinding()
            binding.textTel.text = record.telFormat
            val country = AppBootstrap.findCountryByCode(record.country_local)
            if (country == null) {
                binding.countryLayout.visibility = View.INVISIBLE
            } else {
                binding.countryLayout.visibility = View.VISIBLE
                binding.textCountry.text = country.name
                binding.imageCountry.setImageResource(
                    AppBootstrap.getFlagResId(
                        binding.imageCountry.context,
                        country.locale
                    )
                )
            }
            binding.textDate.text = DateFormat.getDateInstance(DateFormat.SHORT)
                .format(Date(record.record_time))
            val outCall = record.tel_out != 0
            binding.iconOut.isSelected = outCall
            binding.iconOut.rotation = if (outCall) 180F else 0F
            holder.refreshVisibility()
        }
    }

    /**
     * A tap toggles the row while in selection mode and otherwise opens the record's detail
     * screen, unless isInvalidAccount reports true. A long press starts selection mode with this
     * row selected.
     */
    inner class CallRecordHolder(parent: ViewGroup) :
        BindHolder<ViewDialCallRecordItemBinding>(parent, R.layout.view_dial_call_record_item) {

        private var record: CallRecordData? = null

        fun setRecord(table: CallRecordData?) {
            this.record = table
        }

        init {
            getBinding().root.setOnClickListener {
                val target = record
                if (target != null) {
                    if (selectionMode) {
                        val selected = selectedTimes.contains(target.record_time)
                        if (selected) {
                            selectedTimes.remove(target.record_time)
                        } else {
                            selectedTimes.add(target.record_time)
                        }
                        setChecked(!selected)
                        setSelectAllState()
                    } else if (!isInvalidAccount()) {
                        val intent = Intent(it.context, CallRecordDetailActivity::class.java)
                        intent.putExtra("base_extras_name", target)
                        startActivity(intent)
                    }
                }
            }
            getBinding().root.setOnLongClickListener {
                if (selectionMode) {
                    // Returning false leaves the long press unconsumed, so in selection mode it
                    // falls through to the click listener and toggles the row like a tap.
                    return@setOnLongClickListener false
                }
                selectedTimes.clear()
                selectionMode = true
                val target = record
                if (target != null) {
                    selectedTimes.add(target.record_time)
                }
                this@RecentFragment.binding?.btnPanel?.visibility = View.VISIBLE
                adapter.notifyItemRangeChanged(0, adapter.itemCount, 1)
                setSelectAllState()
                // Asks listeners to close the dial panel while the selection toolbar is shown.
                BroadcastUtils.sendAction(it.context, "action:close_dial")
                true
            }
        }

        /**
         * Sets visibility before refreshChecked, because setChecked ignores rows whose check box
         * is not visible.
         */
        fun refreshVisibility() {
            val binding = getBinding()
            binding.arrow.visibility = if (selectionMode) View.GONE else View.VISIBLE
            binding.select.visibility = if (selectionMode) View.VISIBLE else View.GONE
            refreshChecked()
        }

        fun refreshChecked() {
            val target = record
            if (target != null) {
                setChecked(selectedTimes.contains(target.record_time))
            }
        }

        /**
         * Does nothing while the check box is hidden; refreshVisibility reapplies the state once
         * the box is shown.
         */
        fun setChecked(selected: Boolean) {
            val binding = getBinding()
            if (binding.select.visibility != View.VISIBLE) {
                return
            }
            binding.select.isSelected = selected
        }
    }
}
