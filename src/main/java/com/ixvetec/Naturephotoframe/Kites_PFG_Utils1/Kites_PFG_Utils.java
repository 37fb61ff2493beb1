/*
 * Static state shared between screens: which category list to request, which one was loaded, and
 * the image paths the My creations screen lists.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_Utils1;

import java.io.File;
import java.util.ArrayList;

public class Kites_PFG_Utils {
    // The category list to load: 101 picks "get_cat_list", any other value "get_cat_list1".
    public static int categoryListCode;
    // The list the category screen loaded last (101 or 102).
    public static int loadedCategoryListCode;
    // Paths of the saved images that My creations shows.
    public static ArrayList<String> IMAGEALLARY = new ArrayList<>();

    /**
     * Adds the path of each image file in the folder to IMAGEALLARY; a missing folder adds nothing.
     */
    public static void listAllImages(File folder) {
        // listFiles gives null for a missing or unreadable folder, hence the early return.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-casing first lets the extension check match names such as IMG.JPG.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                // Paths are appended and the list is never cleared here, so a second scan of the
                // same folder adds each file again.
                IMAGEALLARY.add(file.getAbsolutePath());
            }
        }
    }
}
