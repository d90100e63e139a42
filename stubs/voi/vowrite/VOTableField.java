// Stand-in for the voi.vowrite VOTable writer library, which no registry serves.
package voi.vowrite;

/** The FIELD element: an attribute left null is not written. */
public class VOTableField
{
    String name;
    String ucd;
    String unit;
    String dataType;
    String width;
    String precision;
    String arraySize;

    public void setName(String name)
    {
        this.name = name;
    }

    public void setUcd(String ucd)
    {
        this.ucd = ucd;
    }

    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    public void setDataType(String dataType)
    {
        this.dataType = dataType;
    }

    public void setWidth(String width)
    {
        this.width = width;
    }

    public void setPrecision(String precision)
    {
        this.precision = precision;
    }

    public void setArraySize(String arraySize)
    {
        this.arraySize = arraySize;
    }
}
