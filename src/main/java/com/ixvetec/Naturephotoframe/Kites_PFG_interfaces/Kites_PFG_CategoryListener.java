/*
 * Callbacks for the category loader: onStart before the request, then onEnd on the main thread
 * with the result and both lists.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_interfaces;

import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemCat;

import java.util.ArrayList;

public interface Kites_PFG_CategoryListener {
    void onStart();

    void onEnd(String success, String verifyStatus, String message, ArrayList<Kites_PFG_ItemCat> arrayListImage, ArrayList<Kites_PFG_ItemCat> arrayListText);
}
