package com.raldeno.biblico;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CleanRtfTest {

    @Test
    public void skipsDestinationsAndStarredGroupsKeepingTheTextAround() {
        // The tables and the \* group vanish, \'e9 gives é, the space after \fs20 is eaten as its
        // delimiter, and \par plus the source's \r\n give one newline.
        assertEquals("Antes despu\u00e9s\nfin", CleanRtf.cleanRtf(
                "{\\rtf1\\ansi\\deff0{\\fonttbl{\\f0\\fswiss Arial;}}{\\colortbl;\\red0\\green0\\blue0;}"
                + "{\\*\\generator Writer;}\\pard\\f0\\fs20 Antes {\\b despu\\'e9s}\\par\r\nfin}"));
    }

    @Test
    public void unicodeSkipsItsFallbackCharacters() {
        assertEquals("a\u2014b", CleanRtf.cleanRtf("{\\rtf1 a\\u8212?b}"));
        assertEquals("a\u2014b", CleanRtf.cleanRtf("{\\rtf1\\uc2 a\\u8212\\'97?b}"));
        assertEquals("\uffe1x", CleanRtf.cleanRtf("{\\rtf1\\u-31\\'3fx}"));
    }

    @Test
    public void escapedSymbolsGiveThemselves() {
        assertEquals("{a}\\b\u00a0c\td", CleanRtf.cleanRtf("{\\rtf1 \\{a\\}\\\\b\\~c\\tab d}"));
    }
}
