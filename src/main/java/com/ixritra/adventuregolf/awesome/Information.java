package com.ixritra.adventuregolf.awesome;

/**
 * Represents more detailed information about a specific item, consisting of a title and an icon.
 */
public class Information {

    /**
     * Title text of the item.
     */
    String title;

    /**
     * The resource ID of the icon, encoded as an integer.
     */
    int iconID;
}
