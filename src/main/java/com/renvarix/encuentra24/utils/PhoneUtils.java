package com.renvarix.encuentra24.utils;

import util2.StringUtils;

public class PhoneUtils {

    public static String decodePhone(String phoneEncoded) {

        if (StringUtils.isEmpty(phoneEncoded)) {
            return "";
        }

        if (phoneEncoded.length() < 3) {
            return "";
        }

        char identifier = phoneEncoded.charAt(0);
        if (identifier < '#' || identifier > '-') {
            return "";
        }

        int base = phoneEncoded.charAt(1) - 40;

        // return nothing if base value does not fall between 1 and 10
        if (!(base >= 1 && base <= 10)) {
            return "";
        }

        //crop out identifier and base
        phoneEncoded = phoneEncoded.substring(2);

        StringBuilder stringBuilder = new StringBuilder();

        // iterate across every character
        for (int i = 0; i < phoneEncoded.length(); ++i) {
            // i is the character's index

            //extract decimal ASCII code of current character
            int characterASCII = (int) (phoneEncoded).charAt(i);
            //formula to calculate current phone digit
            int phoneDigit = characterASCII + 28 - (int) identifier - i - 1 + base;

            // convert phone digit to string and append to phone number
            stringBuilder.append(Character.toChars(phoneDigit));
        }

        return stringBuilder.toString();
    }
}
