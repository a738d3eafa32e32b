/*
 * List type with extra accessors for its items, for adding zzcc elements and for copying itself.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzcc;

import java.util.List;

public interface ItemList extends List {
    List getItems();
    Object getItem(final int position);
    void addItem(final zzcc element);
    ItemList copy();
}
