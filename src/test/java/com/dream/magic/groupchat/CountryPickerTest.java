/*
 * Checks CountryPicker's three lookups with default builder settings: by name regardless of case,
 * by the Locale's country, and by code. Each lookup returns null on a miss.
 */
package com.dream.magic.groupchat;

import com.dream.magic.groupchat.library.countrypicker.CountryPicker;

import org.junit.Test;

import java.util.Locale;

import static org.junit.Assert.*;

public class CountryPickerTest {
    @Test
    public void lookupsFindByNameLocaleAndCodeOrMiss() {
        CountryPicker picker = new CountryPicker(new CountryPicker.Builder());
        assertEquals("VN", picker.getCountryByName("vietNAM").code);
        assertNull(picker.getCountryByName("Atlantis"));
        assertEquals("Germany", picker.getCountryByLocale(Locale.GERMANY).name);
        // Locale.ENGLISH has no country part, so this lookup finds nothing.
        assertNull(picker.getCountryByLocale(Locale.ENGLISH));
        assertEquals("France", picker.findCountry("fr").name);
        assertNull(picker.findCountry("ZZ"));
    }
}
