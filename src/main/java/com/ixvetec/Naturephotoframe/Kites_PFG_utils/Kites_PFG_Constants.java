/*
 * Mutable static settings read across the app: the server address, the category ad-slot switch and
 * the current user.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_utils;

import com.ixvetec.Naturephotoframe.Kites_PFG_item.Kites_PFG_ItemUser;

/**
 * The fields are plain statics rather than constants, so tests can reassign them before a screen
 * loads.
 */
public class Kites_PFG_Constants {
    // Setting: the API server's address; the start command and the tests point it at their server.
    public static String SERVER_URL = "http://localhost:8080/api";
    // "1" puts ad slots into the category list.
    public static String o_mainCategoryActivity = "1";
    // Nothing signs in, so every call goes out as a guest.
    public static Kites_PFG_ItemUser itemUser = new Kites_PFG_ItemUser("");
}
