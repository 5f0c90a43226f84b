/*
 * Callback that the picker's dialog calls once with the tapped country before it closes.
 */
package app.chat.core.common.picker.data.listener;

import app.chat.core.common.picker.data.Country;

/**
 * Receives the country chosen in the picker's dialog.
 */
public interface CountryPickerListener {
    void onSelectCountry(Country country);
}
