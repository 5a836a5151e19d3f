/*
 * Pairs an item source with a list of items as a CallbackHub listener. The list is stored by
 * reference, not copied.
 */
package util.dimens;

import java.util.List;

import callbacks.CallbackHub;

public final class PendingItemsHolder implements CallbackHub.Listener {
   public final ItemQueue.Source source;
   public final List items;

   public PendingItemsHolder(ItemQueue.Source source, List items) {
      this.source = source;
      this.items = items;
   }
}
