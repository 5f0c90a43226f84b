/*
 * Data holder for one picker entry. CountryPicker creates one per ISO code and matches on its
 * public fields.
 */
package app.chat.core.common.picker.data;

import com.dream.magic.groupchat.bts.R;

/**
 * A country of the picker: its ISO 3166 code (e.g. "VN"), English name and flag image.
 */
public class Country {
    public String name;
    public String code;
    /**
     * Every country shows the same placeholder flag.
     */
    public int flag = R.drawable.ic_flag;

    /**
     * The code comes first and the name second.
     */
    public Country(String code, String name) {
        this.code = code;
        this.name = name;
    }
}
