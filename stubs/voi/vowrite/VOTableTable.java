// Stand-in for the voi.vowrite VOTable writer library, which no registry serves.
package voi.vowrite;

import java.util.ArrayList;
import java.util.List;

/** The TABLE element: its fields in the order they were added. */
public class VOTableTable
{
    List<VOTableField> fields = new ArrayList<VOTableField>();

    public void addField(VOTableField field)
    {
        fields.add(field);
    }
}
