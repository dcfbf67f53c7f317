/*
 * Walks a NodeList from its head and then along each node's prev link. The first flag marks that
 * iteration has not yet started or must restart at the head.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends NodeIteratorBase implements Iterator {
   public boolean first;
   public Node current;
   public final NodeList list;

   /**
    * If the node being removed is the current one, the iterator moves to its next node. If there
    * is none, first is set again, so the following next() restarts at the list's head.
    */
   @Override
   public final void remove(Node node) {
      if (node == this.current) {
         this.current = this.current.next;
         this.first = this.current == null;
      }

   }

   @Override
   public final boolean hasNext() {
      if (this.first) {
         return this.list.head != null;
      } else {
         // After the first step, iteration continues only while the current node has a prev link.
         return this.current != null && this.current.prev != null;
      }
   }

   @Override
   public final Object next() {
      if (this.first) {
         this.first = false;
         this.current = this.list.head;
         return this.current;
      } else {
         this.current = this.current != null ? this.current.prev : null;
         return this.current;
      }
   }

   public LinkedNodeIterator(NodeList list) {
      this.list = list;
      this.first = true;
   }
}
