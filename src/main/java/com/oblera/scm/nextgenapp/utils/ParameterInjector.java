/*
 * Replaces every {name} placeholder in a string with the value a ParameterProvider returns for
 * name, and drops the placeholder when that value is null. For example, "Hi {user}!" gives "Hi
 * Ann!" when user maps to Ann, and "Hi !" when it maps to null.
 */
package com.oblera.scm.nextgenapp.utils;

import java.security.InvalidParameterException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParameterInjector
{
    public interface ParameterProvider
    {
        public String getParameter(String parameter);
    }
    private static final Pattern pattern = Pattern.compile("\\{[^\\}]*\\}");

    public static String process(String input, ParameterProvider replacer)
    {
        if (input == null) {
            throw new InvalidParameterException("input string is null");
        }

        if (replacer == null) {
            throw new InvalidParameterException("replacer is null");
        }

        StringBuffer result = new StringBuffer();

        Matcher matcher = pattern.matcher(input);
        String parameter;
        String split;

        while (matcher.find()) {
            // An empty replacement copies the text before the match; the value is then added with
            // append, so any $ or backslash in it is not read as a group reference.
            matcher.appendReplacement(result, "");
            split = matcher.group();
            parameter = replacer.getParameter(split.substring(1, split.length() - 1));

            if (parameter != null) {
                result.append(parameter);
            }
        }

        matcher.appendTail(result);

        return result.toString();
    }
}
