/*
 * Immutable category entry holding only the name parsed from the server's answer.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_item;

public class Kites_PFG_ItemCat {
    private final String name;

    public Kites_PFG_ItemCat(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
