/*
 * Immutable holder for one quote's text; since its only field is a String, serializing it writes
 * just that text.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_item;

import java.io.Serializable;

/**
 * Serializable: the quotes screen hands the list to the quote viewer in an Intent extra.
 */
public class Kites_PFG_ItemQuotes implements Serializable {
    private final String quote;

    public Kites_PFG_ItemQuotes(String quote) {
        this.quote = quote;
    }

    public String getQuote() {
        return quote;
    }
}
