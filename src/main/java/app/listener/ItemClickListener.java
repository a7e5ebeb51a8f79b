/*
 * Single-method callback reporting the position of a clicked item.
 */
package app.listener;

public interface ItemClickListener {
   void  onItemClick(int position);
}
