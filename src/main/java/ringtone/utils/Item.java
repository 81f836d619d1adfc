/*
 * Row model for the expandable list; getByCategory uses type 0 for headers and 1 for their hidden
 * child rows.
 */
package ringtone.utils;

import java.util.List;

public class Item {
    public String displayName;
    public String fileName;
    public List<Item> invisibleChildren;
    public int type;

    public Item(int type, String displayName, String fileName) {
        this.type = type;
        this.displayName = displayName;
        this.fileName = fileName;
    }
}
