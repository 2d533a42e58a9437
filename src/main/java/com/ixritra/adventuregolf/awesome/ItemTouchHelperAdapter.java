package com.ixritra.adventuregolf.awesome;

/**
 * List adapter supporting item moves and dismissals.
 */
public interface ItemTouchHelperAdapter {

    /**
     * Called when an item has been moved from one position to another.
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * Called when an item has been dismissed.
     */
    void onItemDismiss(int position);
}
