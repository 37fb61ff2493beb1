/*
 * Callbacks for the quotes loader: onStart before the request, then onEnd with the result, one
 * page of quotes and the total.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_interfaces;

import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemQuotes;

import java.util.ArrayList;

public interface Kites_PFG_QuotesListener {
    void onStart();

    void onEnd(String success, String verifyStatus, String message, ArrayList<Kites_PFG_ItemQuotes> arrayListQuotesByCat, int totalSize);
}
