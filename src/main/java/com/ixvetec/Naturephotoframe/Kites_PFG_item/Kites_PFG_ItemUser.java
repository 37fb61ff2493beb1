/*
 * Immutable user record holding only an id string.
 */
package com.ixvetec.Naturephotoframe.Kites_PFG_item;

public class Kites_PFG_ItemUser {
    private final String id;

    public Kites_PFG_ItemUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
