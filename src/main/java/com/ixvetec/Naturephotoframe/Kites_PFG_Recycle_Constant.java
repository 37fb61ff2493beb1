package com.ixvetec.Naturephotoframe;

/**
 * How many list items stand between two ad slots.
 */
public class Kites_PFG_Recycle_Constant {
    // Category screen: an ad slot before every 3 categories.
    public static int MainCategoryActivityCount = 3;
    // My creations: an ad slot before every 4 images.
    public static int Creation_recycle = 4;
}
