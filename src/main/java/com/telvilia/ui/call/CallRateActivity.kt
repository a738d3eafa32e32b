/*
 * Lets the user pick a country, then shows its call rates in a dialog that is created on first
 * use.
 */
package com.telvilia.ui.call

import com.telvilia.db.data.table.CountryTable
import com.telvilia.ui.country.CountryPickActivity

class CallRateActivity : CountryPickActivity() {

    override fun onCountryPicked(country: CountryTable) {
        rateDialog.showRatesFor(country.locale)
    }

    val rateDialog by lazy { CallRateDialog(this) }

}
