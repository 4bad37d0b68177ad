package com.raldeno.biblico;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Turns an RTF document into the plain text that a reader sees.
 */
public class CleanRtf {

    // A control word with its argument and one space, \'hh, a control symbol, a brace, the
    // source's own line breaks, or any other character.
    private static final Pattern TOKEN = Pattern.compile(
            "\\\\([a-z]{1,32})(-?\\d{1,10})? ?|\\\\'([0-9a-f]{2})|\\\\([^a-z])|([{}])|[\\r\\n]+|(.)",
            Pattern.CASE_INSENSITIVE);

    // Groups whose text is never shown.
    private static final Set<String> DESTINATIONS = new HashSet<>(Arrays.asList(
            "fonttbl", "colortbl", "stylesheet", "info", "pict", "header", "footer"));

    public static String cleanRtf(String rtf) {
        StackSpecial stack = new StackSpecial();
        // Set by \* or a destination word, and checked before anything is appended.
        boolean ignorable = false;
        int ucskip = 1;
        // Characters still to skip after a \\u character.
        int curskip = 0;
        StringBuilder out = new StringBuilder();

        Matcher m = TOKEN.matcher(rtf);
        // The [\r\n]+ alternative captures no group, so the source's own line breaks match with
        // every group null and fall through all the branches.
        while (m.find()) {
            String word = m.group(1), arg = m.group(2), hex = m.group(3), symbol = m.group(4);
            String brace = m.group(5), text = m.group(6);
            if (brace != null) {
                curskip = 0;
                if (brace.equals("{")) {
                    // The saved values come back on the matching }, which is what makes {\* ...}
                    // or {\fonttbl ...} hide only up to its own closing brace.
                    stack.push(new Special(ucskip, ignorable));
                } else {
                    Special top = stack.pop();
                    ucskip = top.ucskip;
                    ignorable = top.ignorable;
                }
            } else if (symbol != null) {
                curskip = 0;
                if (symbol.equals("*")) {
                    ignorable = true;
                } else if (!ignorable && symbol.equals("~")) {
                    out.append('\u00a0');
                } else if (!ignorable && "{}\\".contains(symbol)) {
                    out.append(symbol);
                }
            } else if (word != null) {
                curskip = 0;
                if (DESTINATIONS.contains(word)) {
                    ignorable = true;
                } else if (ignorable) {
                    continue;
                } else if (word.equals("par") || word.equals("line")) {
                    out.append('\n');
                } else if (word.equals("tab")) {
                    out.append('\t');
                } else if (word.equals("uc") && arg != null) {
                    ucskip = Integer.parseInt(arg);
                } else if (word.equals("u") && arg != null) {
                    int c = Integer.parseInt(arg);
                    out.append((char) (c < 0 ? c + 65536 : c));
                    curskip = ucskip;
                }
            } else if (hex != null || text != null) {
                if (curskip > 0) {
                    curskip--;
                } else if (!ignorable) {
                    // A hex escape becomes the character with that code point, so \'e9 gives é.
                    out.append(hex != null ? (char) Integer.parseInt(hex, 16) : text.charAt(0));
                }
            }
        }
        return out.toString();
    }
}
