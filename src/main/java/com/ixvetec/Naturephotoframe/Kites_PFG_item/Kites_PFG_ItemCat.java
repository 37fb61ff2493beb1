package com.ixvetec.Naturephotoframe.Kites_PFG_item;

public class Kites_PFG_ItemCat {
    private final String id, name;

    public Kites_PFG_ItemCat(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
